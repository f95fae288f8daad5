/*
 * Contract that each ad platform implements: initialise its SDK with the shared parameters, build
 * an ad for a placement and unit, and report its platform name.
 */
package com.dramenix.ads.core.platform;

import android.app.Application;

import com.dramenix.ads.core.model.config.AdPlacement;
import com.dramenix.ads.core.model.config.AdPlatformParams;
import com.dramenix.ads.core.model.config.AdUnit;

/**
 * 广告平台调用的SDK
 */
public interface AbsSDKManager {
    void init(Application application, AdPlatformParams params);

    AbsAd createAbsAd(AdPlacement adPlacement, AdUnit unit);

    String getPlatform();
}
