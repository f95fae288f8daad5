/*
 * Loads a JSON ad config, keeps the ad platforms whose init succeeds, and builds for each
 * placement a list of that placement's ads, highest priority first. Each show or request call
 * looks up the placement and shows its first ready ad. When none is ready, it sets one shared
 * listener on every ad of the placement and starts a load on each ad that is not already loading.
 * The class is a lazily created singleton, and init takes effect once.
 */
package com.dramenix.ads.core;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.dramenix.ads.core.model.config.AdConfig;
import com.dramenix.ads.core.model.config.AdPlacement;
import com.dramenix.ads.core.model.config.AdUnit;
import com.dramenix.ads.core.model.listener.SimpleAdListener;
import com.dramenix.ads.core.model.listener.SimpleAdListenerProxy;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.platform.AdPlatform;
import com.google.gson.Gson;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DramenixAdSDK {
    /**
     * 平台信息
     */
    private Map<String, AdPlatform> mPlatforms = new HashMap<>();
    /**
     * 广告位信息 <AdPlacement的ID, AbsAd>
     */
    private Map<String, List<AbsAd>> mPlacementAds = new HashMap<>();

    /**
     * 请使用广告位信息中的ID，而不是广告ID
     */
    public void init(Application application, String json) {
        // The flag is set only after the whole setup has run, so a call that throws part way
        // leaves it false and the next call runs the setup again.
        if (mInitFinished) {
            return;
        }

        AdConfig adConfig = new Gson().fromJson(json, AdConfig.class);

        for (String platformID : AdPlatform.SUPPORT_PLATFORM) {
            AdPlatform platform = AdPlatform.createFrom(platformID, adConfig);
            // A platform whose init returns false gets no entry, so its units are skipped at the
            // null check below.
            if (platform.init(application)) {
                mPlatforms.put(platformID, platform);
            }
        }

        for (AdPlacement adPlacement : adConfig.getPlacements()) {
            List<AbsAd> absAdList = new ArrayList<>();

            // This sorts the config's own list in place, by priority descending: priorities 3, 10,
            // 5 become 10, 5, 3, and the loop tries them in that order.
            Collections.sort(adPlacement.getIdList(), new Comparator<AdUnit>() {
                @Override
                public int compare(AdUnit o1, AdUnit o2) {
                    return o2.getPriority() - o1.getPriority();
                }
            });
            for (AdUnit unit : adPlacement.getIdList()) {
                AdPlatform adPlatform = mPlatforms.get(unit.getPlatform());
                if (adPlatform == null) {
                    continue;
                }
                AbsAd ad = adPlatform.createAbsAd(adPlacement, unit);
                if (ad != null) {
                    absAdList.add(ad);
                }
            }

            // A placement with no created ads gets no entry, so calls for it return null and start
            // no load.
            if (absAdList.size() > 0) {
                mPlacementAds.put(adPlacement.getPlacementId(), absAdList);
            }
        }
        mInitFinished = true;
    }

    public void showOrRequestInterstitial(String adPlacementID, Activity activity, SimpleAdListener listener) {
        AbsAd absAd = findCanShowAdBy(adPlacementID, listener);
        if (absAd != null) {
            absAd.show(activity);
        }
    }

    /**
     * Returns true only when a ready ad was shown; false means loads were started (or the
     * placement is unknown), and the listener hears about the outcome.
     */
    public boolean showOrRequestRewardVideo(String adPlacementID, Activity activity, SimpleAdListener listener) {
        AbsAd absAd = findCanShowAdBy(adPlacementID, listener);
        if (absAd != null) {
            absAd.show(activity);
            return true;
        }
        return false;
    }

    public void showOrRequestBanner(String adPlacementID, Activity activity, SimpleAdListener listener) {
        AbsAd absAd = findCanShowAdBy(adPlacementID, listener);
        if (absAd != null) {
            absAd.show(activity);
        }
    }

    public void showOrRequestSplash(String adPlacementID, Activity activity, SimpleAdListener listener) {
        AbsAd absAd = findCanShowAdBy(adPlacementID, listener);
        if (absAd != null) {
            absAd.show(activity);
        }
    }

    public void showOrRequestNative(String adPlacementID, ViewGroup viewGroup, final SimpleAdListener listener) {
        AbsAd absAd = findCanShowAdBy(adPlacementID, listener);
        if (absAd != null) {
            // Native ads draw into the given container rather than an activity.
            absAd.show(viewGroup);
        }
    }

    /**
     * The first ready ad, in priority order, gets the caller's listener and is returned. Otherwise
     * every ad gets the proxy, and the method returns null.
     */
    private AbsAd findCanShowAdBy(String adPlacementID, SimpleAdListener listener) {
        List<AbsAd> placementAds = mPlacementAds.get(adPlacementID);
        if (null != placementAds) {
            for (AbsAd absAd : placementAds) {
                if (absAd.isReady()) {
                    absAd.setAdListener(listener);
                    return absAd;
                }
            }
            SimpleAdListenerProxy proxy = new SimpleAdListenerProxy(listener) {
                // One counter serves every ad of the placement in this call. If three ads load,
                // only the first reaches the proxy's onAdLoaded handling, and the count ends at 3.
                int loadedCount;

                @Override
                public void onAdLoaded() {
                    if (loadedCount == 0) {
                        super.onAdLoaded();
                    }
                    loadedCount++;
                }
            };
            for (AbsAd absAd : placementAds) {
                absAd.setAdListener(proxy);
                // This skips ads already loading, so a repeated call does not start a second load.
                if (!absAd.isRequesting()) {
                    absAd.doRequest();
                }
            }
        }

        return null;
    }

    public boolean isLoaded(String adPlacementID) {
        // Passing null replaces the ready ad's listener with null, or sets a proxy around null on
        // every ad when nothing is ready.
        return findCanShowAdBy(adPlacementID, null) != null;
    }

    public void requestAdBackground(String adPlacementID) {
        findCanShowAdBy(adPlacementID, null);
    }

    private Map<String, Integer> mNativeLayouts = new HashMap<>();

    public void addNativeAdLayout(String adPlacementID, String nativeType, int adLayout) {
        // The key is the two strings joined, so "home" with "big" is stored under "homebig".
        mNativeLayouts.put(adPlacementID + nativeType, adLayout);
    }

    public int getNativeAdLayout(String adPlacementID, String nativeType) {
        // Stays -1 when no layout was added for the pair.
        int ret = -1;
        String key = adPlacementID + nativeType;
        if (mNativeLayouts.containsKey(key)) {
            ret = mNativeLayouts.get(key);
        }
        return ret;
    }

    /**
     * Each ad loses its listener and is destroyed, but the list stays in mPlacementAds, so later
     * calls for this placement still reach these ads.
     */
    public void clearPlacement(String adPlacementID) {
        List<AbsAd> placementAds = mPlacementAds.get(adPlacementID);
        if (placementAds != null && placementAds.size() > 0) {
            for (AbsAd absAd : placementAds) {
                absAd.setAdListener(null);
                absAd.onDestroy();
            }
        }
    }

    //region 内部
    private DramenixAdSDK() {
    }

    /**
     * A soft reference lets the activity be collected, so getActivity may return null even after
     * setActivity.
     */
    private SoftReference<Activity> mSoftReference;

    public void setActivity(Activity activity) {
        mSoftReference = new SoftReference<>(activity);
    }

    private boolean mInitFinished;

    public Activity getActivity() {
        if (mSoftReference == null) {
            return null;
        }
        return mSoftReference.get();
    }

    private static DramenixAdSDK inst;

    /**
     * The lock and second check ensure that only one instance is created when threads race on the
     * first call.
     */
    public static DramenixAdSDK getInstance() {
        if (inst == null) {
            synchronized (DramenixAdSDK.class) {
                if (inst == null) {
                    inst = new DramenixAdSDK();
                }
            }
        }
        return inst;
    }
    //endregion
}
