/*
 * Loads a platform's SDK manager by reflection from the platform name and delegates ad creation to
 * it. createFrom sets the name and the parameters, and init must then succeed before createAbsAd
 * returns anything other than null.
 */
package com.dramenix.ads.core.platform;

import android.app.Application;

import com.dramenix.ads.core.model.config.AdConfig;
import com.dramenix.ads.core.model.config.AdPlacement;
import com.dramenix.ads.core.model.config.AdPlatformParams;
import com.dramenix.ads.core.model.config.AdUnit;

/**
 * 广告平台信息
 */
public class AdPlatform {
    public static final String PLATFORM_TOPON = "topon";
    public static final String PLATFORM_TOUTIAO = "toutiao";
    public static final String PLATFORM_ADMOB = "admob";

    /**
     * Lists only topon and toutiao; getClassName has no case for admob, so init returns false for
     * that name.
     */
    public static final String[] SUPPORT_PLATFORM = {PLATFORM_TOPON, PLATFORM_TOUTIAO};

    private String platform;
    private AdPlatformParams params;

    private AbsSDKManager mSDKManager;

    /**
     * Returns true once the manager is created and initialised. Any failure is caught and returns
     * false, leaving mSDKManager unset; this includes a null class name from an unknown platform
     * and a class that cannot be found.
     */
    public boolean init(Application application) {
        try {
            AbsSDKManager sdkManager = (AbsSDKManager) Class.forName(getClassName()).newInstance();
            if (sdkManager != null) {
                sdkManager.init(application, params);
                // Stored only after init succeeds, so createAbsAd never delegates to a manager
                // whose init threw.
                mSDKManager = sdkManager;
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public AbsAd createAbsAd(AdPlacement adPlacement, AdUnit adUnit) {
        if (mSDKManager != null) {
            return mSDKManager.createAbsAd(adPlacement, adUnit);
        }
        return null;
    }

    /**
     * Takes the platform parameters of the config, which hold the app ID of every platform.
     */
    public static AdPlatform createFrom(String platform, AdConfig adConfig) {
        AdPlatform adPlatform = new AdPlatform();
        adPlatform.platform = platform;
        adPlatform.params = adConfig.getPlatformCfg();

        return adPlatform;
    }

    private String getClassName() {
        // A switch on a null String throws NullPointerException, and init catches it and returns
        // false.
        switch (platform) {
            case PLATFORM_TOPON:
                return "com.dramenix.ads.topon.ToponPlatform";
            case PLATFORM_TOUTIAO:
                return "com.dramenix.ads.toutiao.TouTiaoPlatform";
            default:
                return null;
        }
    }
}
