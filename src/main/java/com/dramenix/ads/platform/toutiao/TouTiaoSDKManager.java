/*
 * Sets up the ad SDK for this application, then builds ad objects for units that belong to this
 * platform. init must run before createAbsAd. It stores the Application and creates the shared
 * TTAdNative that most ad types are given, so calling createAbsAd first would pass them null.
 * createAbsAd picks the AbsAd subclass from the placement's ad type string.
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dramenix.ads.core.model.config.AdPlacement;
import com.dramenix.ads.core.model.config.AdPlatformParams;
import com.dramenix.ads.core.model.config.AdUnit;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.platform.AbsSDKManager;

public class TouTiaoSDKManager implements AbsSDKManager {
    private Application mApp;
    private TTAdNative mTTAdNative;

    @Override
    public void init(Application app, AdPlatformParams params) {
        mApp = app;
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(params.getToutiaoAppID())
                .useTextureView(false)
                .appName("huye")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build());

        // The loader is taken from the ad manager after TTAdSdk.init has run. This one instance is
        // shared by every ad this manager creates that takes a TTAdNative.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(app);
    }

    @Override
    public AbsAd createAbsAd(AdPlacement adPlacement, AdUnit adUnit) {
        // A unit tagged with any other platform string gives null, so a caller can offer each unit
        // to every manager and keep the result that is not null.
        if (!getPlatform().equals(adUnit.getPlatform())) {
            return null;
        }
        switch (adPlacement.getAdType()) {
            case "splash":
                return new TouTiaoSplash(mTTAdNative, adUnit.getId());
            case "interstitial":
                return new TouTiaoInterstitial(mTTAdNative, adUnit.getId());
            case "reward":
                return new TouTiaoRewardVideo(mTTAdNative, adUnit.getId());
            case "banner":
                // The banner and bannerExpress types get the Application instead of the shared
                // loader.
                return new TouTiaoBanner(mApp, adUnit.getId());
            case "native":
                return new TouTiaoNative(getPlatform(), adPlacement.getPlacementId(), mTTAdNative, adUnit.getId());
            case "nativeExpress":
                return new TouTiaoNativeExpress(mApp, mTTAdNative, adUnit.getId());
            case "bannerExpress":
                return new TouTiaoBannerExpress(mApp, adUnit.getId());
        }
        // Any ad type outside these seven strings also gives null.
        return null;
    }


    @Override
    public String getPlatform() {
        return "toutiao";
    }
}
