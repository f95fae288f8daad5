/*
 * Starts the Google Mobile Ads SDK and builds AdMob-backed ads. init keeps the Application for
 * later ad construction, so createAbsAd must run after init for the banner, native and
 * interstitial types. Units for another platform, or ad types that are not supported, give null.
 */
package com.dramenix.ads.platform.admob;

import android.app.Application;

import com.dramenix.ads.core.model.config.AdPlacement;
import com.dramenix.ads.core.model.config.AdPlatformParams;
import com.dramenix.ads.core.model.config.AdUnit;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.platform.AbsSDKManager;
import com.dramenix.ads.core.platform.AdPlatform;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdMobSDKManager implements AbsSDKManager {

    /**
     * The platform parameters are not read, and the completion callback is empty, so ads can be
     * created without waiting for initialisation to finish.
     */
    @Override
    public void init(Application application, AdPlatformParams params) {
        mApp = application;
        MobileAds.initialize(mApp, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private Application mApp;

    @Override
    public AbsAd createAbsAd(AdPlacement adPlacement, AdUnit unit) {
        // Units that belong to another platform are rejected here; a null adType makes the String
        // switch throw NullPointerException.
        if (getPlatform().equals(unit.getPlatform())) {
            switch (adPlacement.getAdType()) {
                case AdPlacement.TYPE_INTERSTITIAL:
                    return new AdmobInterstitial(mApp, unit.getId());
                case AdPlacement.TYPE_REWARD:
                    // Reward ads are built without the Application and obtain an Activity later,
                    // when first requested.
                    return new AdmobRewardVideo(unit.getId());
                case AdPlacement.TYPE_BANNER:
                    return new AdmobBanner(mApp, unit.getId());
                case AdPlacement.TYPE_NATIVE:
                    return new AdmobNative(mApp, unit.getId());
            }
        }
        return null;
    }

    @Override
    public String getPlatform() {
        return AdPlatform.PLATFORM_ADMOB;
    }
}
