package kitty.one.stroke.cute.common.ads;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.model.listener.SimpleAdListener;

import kitty.one.stroke.cute.util.io.AssetsUtil;

/**
 * App-side entry to the ads SDK: each call names a placement of the ad config (assets/ad_config.json).
 * Before init every call does nothing and canShow is false.
 */
public class AdsManager {
    private static final String AD_CONFIG_FILE = "ad_config.json";
    private static final String PLACEMENT_SPLASH = "splash";

    /**
     * 读取assets中的广告配置并初始化广告SDK
     */
    public static void init(Application application) {
        String json = AssetsUtil.getContentByPath(application, AD_CONFIG_FILE);
        DramenixAdSDK.getInstance().init(application, json);
    }

    public static void showSplashAd(Activity activity, SimpleAdListener listener) {
        DramenixAdSDK.getInstance().showOrRequestSplash(PLACEMENT_SPLASH, activity, listener);
    }

    public static void showBannerAd(Activity activity, String placementId) {
        DramenixAdSDK.getInstance().showOrRequestBanner(placementId, activity, null);
    }

    public static void showInterstitial(Activity activity, String placementId) {
        DramenixAdSDK.getInstance().showOrRequestInterstitial(placementId, activity, null);
    }

    public static void showNativeAd(ViewGroup adParent, String placementId) {
        DramenixAdSDK.getInstance().showOrRequestNative(placementId, adParent, null);
    }

    /**
     * @return true if a loaded video was shown; false means loads were started instead
     */
    public static boolean showRewardVideo(Activity activity, String placementId, SimpleAdListener listener) {
        return DramenixAdSDK.getInstance().showOrRequestRewardVideo(placementId, activity, listener);
    }

    /**
     * Like the SDK's isLoaded, this drops the placement's listener and starts loads when nothing
     * is ready.
     */
    public static boolean canShow(String placementId) {
        return DramenixAdSDK.getInstance().isLoaded(placementId);
    }

    public static void requestAdBackground(String placementId) {
        DramenixAdSDK.getInstance().requestAdBackground(placementId);
    }

    public static void closeAd(String placementId) {
        DramenixAdSDK.getInstance().clearPlacement(placementId);
    }
}
