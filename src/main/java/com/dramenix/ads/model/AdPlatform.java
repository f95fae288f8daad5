package com.dramenix.ads.model;

import android.app.Application;

/**
 * 广告平台信息
 */
public class AdPlatform {
    public static final String PLATFORM_TOUTIAO = "toutiao";
    public static final String PLATFORM_ADMOB = "admob";

    public static final String[] SUPPORT_PLATFORM = {PLATFORM_TOUTIAO, PLATFORM_ADMOB};

    private String platform;
    private String appID;

    private AbsSDKManager mSDKManager;

    /**
     * Any failure, including an unknown platform whose class name is null, is printed and returns
     * false, and the platform is then left out.
     */
    public boolean init(Application application) {
        try {
            AbsSDKManager sdkManager = (AbsSDKManager) Class.forName(getClassName()).newInstance();
            if (sdkManager != null) {
                sdkManager.init(application, this);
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
     * Copies appID from the config entry with the same platform name. If several entries match,
     * the last one wins. With no match, appID stays null.
     */
    public static AdPlatform createFrom(String platform, AdConfig adConfig) {
        AdPlatform adPlatform = new AdPlatform();
        adPlatform.platform = platform;

        for (AdPlatform platformCfg : adConfig.getPlatformCfg()) {
            if (platform.equals(platformCfg.platform)) {
                adPlatform.appID = platformCfg.appID;
            }
        }

        return adPlatform;
    }

    public String getAppID() {
        return appID;
    }

    /**
     * These names must match the SDK manager classes exactly, since they are loaded by reflection.
     */
    private String getClassName() {
        switch (platform) {
            case PLATFORM_TOUTIAO:
                return "com.dramenix.ads.platform.toutiao.TouTiaoSDKManager";
            case PLATFORM_ADMOB:
                return "com.dramenix.ads.platform.admob.AdMobSDKManager";
            default:
                return null;
        }
    }
}
