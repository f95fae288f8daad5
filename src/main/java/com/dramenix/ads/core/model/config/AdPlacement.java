/*
 * Describes one ad placement: its id, an ad type string compared against the TYPE_ constants, and
 * the ad units that can fill it.
 */
package com.dramenix.ads.core.model.config;

import java.util.List;

public class AdPlacement {

    /**
     * These are the values expected in adType; the AdMob manager maps interstitial, reward, banner
     * and native to ad classes and returns null for the others.
     */
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_NATIVE_EXPRESS = "nativeExpress";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_BANNER_EXPRESS = "bannerExpress";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_REWARD = "reward";
    public static final String TYPE_SPLASH = "splash";

    private String placementId;
    private String adType;
    /**
     * Candidate units for this placement, each naming a platform, a unit id and a priority.
     */
    private List<AdUnit> idList;

    public String getAdType() {
        return adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public List<AdUnit> getIdList() {
        return idList;
    }
}
