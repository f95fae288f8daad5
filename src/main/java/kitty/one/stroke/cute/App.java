package kitty.one.stroke.cute;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mmkv.MMKV;

import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.ads.AdsManager;
import kitty.one.stroke.cute.common.model.base.ActivityLifeCallbacks;
import kitty.one.stroke.cute.common.union.UnionManager;
import kitty.one.stroke.cute.util.base.AppUtil;
import kitty.one.stroke.cute.util.base.ChannelUtil;

public class App extends Application {

    private static App sInstance;

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        MMKV.initialize(this);
        // 首次安装时记录渠道和版本号。Must come before UnionManager, which picks its channel from
        // the recorded one.
        AppSetting.recordFirstInstallInfo(getManifestChannel(), AppUtil.getVersionCode());
        // Counts visible activities and starts the server time check that the splash waits for.
        registerActivityLifecycleCallbacks(ActivityLifeCallbacks.getInstance());
        UnionManager.getInstance().onApplicationCreate(this);
        AdsManager.init(this);
    }

    /**
     * The manifest meta-data CHANNEL of this build, or "other" when it has none.
     */
    private String getManifestChannel() {
        String channel = null;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                channel = info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel == null ? ChannelUtil.CHANNEL_UNKNOW : channel;
    }
}
