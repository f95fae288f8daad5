/*
 * Plugs TopOn into the ad core as an AbsSDKManager. init starts the AnyThink SDK with the
 * configured TopOn app id, and createAbsAd builds the wrapper that matches a placement's ad type,
 * for units whose platform is "topon".
 */
package com.dramenix.ads.topon;

import android.app.Application;

import com.anythink.core.api.ATSDK;
import com.dramenix.ads.core.model.config.AdPlacement;
import com.dramenix.ads.core.model.config.AdPlatformParams;
import com.dramenix.ads.core.model.config.AdUnit;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.platform.AbsSDKManager;

public class ToponPlatform implements AbsSDKManager {

    private Application mApp;

    @Override
    public void init(Application app, AdPlatformParams adPlatformParams) {

        mApp = app;
        ATSDK.init(app, adPlatformParams.getToponAppID(), "YOUR_TOPON_APP_KEY");
    }

    @Override
    public AbsAd createAbsAd(AdPlacement adPlacement, AdUnit adUnit) {
        try {
            // Units from another platform, and ad types other than the four handled here, fall
            // through to the null return, so callers must check for null.
            if (getPlatform().equals(adUnit.getPlatform())) {
                switch (adPlacement.getAdType()) {
                    case "interstitial":
                        return new TopInterstitialAd(adUnit.getId());

                    case "reward":
                        return new TopRewardVideoAd(adUnit.getId());

                    case "native":
                        return new TopNativeAd(adUnit.getId());

                    case "banner":
                        return new TopBannerAd(adUnit.getId());

                }
            }
        } catch (Throwable t) {
            // Any exception while reading the placement or unit is printed and also ends in null;
            // for example, a null ad type makes the string switch throw.
            t.printStackTrace();
        }
        return null;
    }

    @Override
    public String getPlatform() {
        return "topon";
    }
}
