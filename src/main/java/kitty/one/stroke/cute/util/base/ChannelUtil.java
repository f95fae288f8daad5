/*
 * Answers which distribution channel the app came from. getChannel reads
 * AppSetting.getFirstInstallChannel on first use and caches the value in channelName. Each isX
 * method compares its constant against that cached value, so a stored channel that changes later
 * is not seen during the same process.
 */
package kitty.one.stroke.cute.util.base;

import kitty.one.stroke.cute.common.AppSetting;

public class ChannelUtil {

    private static final String CHANNEL_GOOGLE = "gp";
    private static final String CHANNEL_OPPO = "oppo";
    private static final String CHANNEL_HUAWEI = "huawei";
    private static final String CHANNEL_TENCENT = "tencent";
    private static final String CHANNEL_XIAOMI = "xiaomi";
    public static final String CHANNEL_UNKNOW = "other";
    public static final String CHANNEL_VIVO = "vivo";
    private static String channelName;


    public static boolean isGoogle() {
        return CHANNEL_GOOGLE.equals(getChannel());
    }


    public static boolean isOppo() {
        return CHANNEL_OPPO.equals(getChannel());
    }

    public static boolean isHuaWei() {
        return CHANNEL_HUAWEI.equals(getChannel());
    }


    public static boolean isTencent() {
        return CHANNEL_TENCENT.equals(getChannel());
    }


    public static boolean isXiaomi() {
        return CHANNEL_XIAOMI.equals(getChannel());
    }


    public static boolean isVivo() {
        return CHANNEL_VIVO.equals(getChannel());
    }




    /**
     * A null result is not cached, so the setting is read again on the next call.
     */
    public static String getChannel() {
        if (channelName != null) {
            return channelName;
        }
        channelName = AppSetting.getFirstInstallChannel();
        return channelName;
    }
}
