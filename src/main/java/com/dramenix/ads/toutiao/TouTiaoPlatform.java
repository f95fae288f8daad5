/*
 * Sets up the TTAdSdk ad network for the app and builds its ad objects. init must run first: it
 * keeps the Application and configures TTAdSdk with the app id from the platform params.
 * createAbsAd then maps a placement's ad type to a TouTiaoSplash or TouTiaoRewardVideo for the
 * unit's id, but only for units whose platform string matches getPlatform().
 */
package com.dramenix.ads.toutiao;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dramenix.ads.core.model.config.AdPlacement;
import com.dramenix.ads.core.model.config.AdPlatformParams;
import com.dramenix.ads.core.model.config.AdUnit;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.platform.AbsSDKManager;

/**
 * 类说明：头条平台管理
 */
public class TouTiaoPlatform implements AbsSDKManager {
    /**
     * Set by init but not read anywhere in this class.
     */
    private Application mApp;

    @Override
    public void init(Application app, AdPlatformParams params) {
        mApp = app;

        // 初始化头条
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(params.getToutiaoAppID())
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("huye")
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .build());
    }

    @Override
    public AbsAd createAbsAd(AdPlacement adPlacement, AdUnit adUnit) {
        try {
            // A unit configured for another platform, or one with a null platform, fails this
            // check and gets null.
            if (!getPlatform().equals(adUnit.getPlatform())) {
                return null;
            }
            // Only "splash" and "reward" are built; any other type leaves the switch and reaches
            // the final null. A null ad type throws in the switch, and the catch below turns that
            // into a null result too.
            switch (adPlacement.getAdType()) {
                case "splash":
                    return new TouTiaoSplash(adUnit.getId());
                case "reward":
                    return new TouTiaoRewardVideo(adUnit.getId());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return null;
    }

    @Override
    public String getPlatform() {
        // Compared with AdUnit.getPlatform() in createAbsAd, so the ad config must use exactly
        // this lowercase string.
        return "toutiao";
    }
}
