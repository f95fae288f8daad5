package kitty.one.stroke.cute.common;

import com.tencent.mmkv.MMKV;

import kitty.one.stroke.cute.util.base.DateUtil;

/**
 * App settings and flags, kept in the default MMKV. MMKV.initialize must have run (App.onCreate)
 * before any of these is called.
 */
public class AppSetting {

    private static final String KEY_FIRST_OPEN = "key_first_open";
    private static final String KEY_OPEN_SOUND = "key_open_sound";
    private static final String KEY_OPEN_LOCAL_PUSH = "key_open_local_push";
    private static final String KEY_SHOWED_RATE_US = "key_showed_rate_us";
    /**
     * The day of the last local push, as yyyy-MM-dd in the device's time zone.
     */
    private static final String KEY_LAST_PUSH_DAY = "key_last_push_day";
    private static final String KEY_FIRST_INSTALL_CHANNEL = "key_first_install_channel";
    private static final String KEY_FIRST_INSTALL_VERSION_CODE = "key_first_install_version_code";

    private static final String DAY_FORMAT = "yyyy-MM-dd";

    public static MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }

    /**
     * True until markNotFirstOpen is called.
     */
    public static boolean isFirstOpen() {
        return getMMKV().decodeBool(KEY_FIRST_OPEN, true);
    }

    public static void markNotFirstOpen() {
        getMMKV().encode(KEY_FIRST_OPEN, false);
    }

    /**
     * 音效开关，默认打开
     */
    public static boolean isOpenSound() {
        return getMMKV().decodeBool(KEY_OPEN_SOUND, true);
    }

    public static void setOpenSound(boolean open) {
        getMMKV().encode(KEY_OPEN_SOUND, open);
    }

    /**
     * 本地推送开关，默认打开
     */
    public static boolean isOpenLocalPush() {
        return getMMKV().decodeBool(KEY_OPEN_LOCAL_PUSH, true);
    }

    public static void setOpenLocalPush(boolean open) {
        getMMKV().encode(KEY_OPEN_LOCAL_PUSH, open);
    }

    public static boolean isShowedRateUs() {
        return getMMKV().decodeBool(KEY_SHOWED_RATE_US, false);
    }

    public static void markShowedRateUs() {
        getMMKV().encode(KEY_SHOWED_RATE_US, true);
    }

    /**
     * 今天是否已经弹出过本地推送
     */
    public static boolean isTodayForLastPush() {
        return getToday().equals(getMMKV().decodeString(KEY_LAST_PUSH_DAY));
    }

    public static void setTodayForLastPush() {
        getMMKV().encode(KEY_LAST_PUSH_DAY, getToday());
    }

    /**
     * Stores the channel and version code of the first install. Only the first call ever stores
     * them; later calls, e.g. after an update, keep the first values.
     */
    public static void recordFirstInstallInfo(String channel, int versionCode) {
        if (getMMKV().decodeString(KEY_FIRST_INSTALL_CHANNEL) != null) {
            return;
        }
        getMMKV().encode(KEY_FIRST_INSTALL_VERSION_CODE, versionCode);
        getMMKV().encode(KEY_FIRST_INSTALL_CHANNEL, channel);
    }

    /**
     * 首次安装时的渠道，null until recordFirstInstallInfo has run
     */
    public static String getFirstInstallChannel() {
        return getMMKV().decodeString(KEY_FIRST_INSTALL_CHANNEL);
    }

    /**
     * 首次安装时的版本号，0 until recordFirstInstallInfo has run
     */
    public static int getFirstInstallVersionCode() {
        return getMMKV().decodeInt(KEY_FIRST_INSTALL_VERSION_CODE, 0);
    }

    private static String getToday() {
        return DateUtil.getDateStringWithFormat(System.currentTimeMillis(), DAY_FORMAT);
    }
}
