package com.dramenix.ads.model;

import android.app.Application;

/**
 * 广告平台调用的SDK
 */
public interface AbsSDKManager {
    /**
     * Instantiated by reflection in AdPlatform, so a public no-argument constructor is required.
     */
    void init(Application application, AdPlatform adPlatform);

    AbsAd createAbsAd(AdPlacement adPlacement, AdUnit unit);

    String getPlatform();
}
