/*
 * Wraps a TopOn (AnyThink SDK) banner as an AbsAd. Nothing is requested ahead of time and isReady
 * always reports true, so all loading happens in show. The first show builds the ATBannerView for
 * the placement, sizes it to the screen width and 60dp tall, and makes it the only child of the
 * activity's view with id adParent. Every show then calls loadAd on that same view. Banner events
 * reach this object as listener and are forwarded to mAdListener, and onDestroy destroys the view
 * so a later show builds a fresh one.
 */
package com.dramenix.ads.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.util.AdUtil;
import com.dramenix.ads.topon_cn.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the listener for its own banner view, and forwards each event only when mAdListener is
 * set.
 */
public class TopBannerAd extends AbsAd implements ATBannerListener {

    private ATBannerView mBannerView;

    public TopBannerAd(String placementId) {
        super(placementId);
    }

    /**
     * Left empty because the banner loads itself inside show, so an early request has no effect.
     */
    @Override
    public void doRequest() {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show(Activity activity) {
        if (mBannerView == null) {
            mBannerView = new ATBannerView(activity);
            mBannerView.setPlacementId(id);
            mBannerView.setBannerAdListener(this);

            // Full screen width in pixels, used for both the adaptive width extra and the layout
            // width; on a 1080-pixel-wide screen both are 1080.
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            // The adaptive extras are set only outside the China build of the SDK; in that build
            // the banner keeps just the fixed layout size below.
            if (!ATSDK.isChinaSDK()) {
                // adaptive banner sized to the full screen width
                Map<String, Object> localMap = new HashMap<>();
                localMap.put("adaptive_type", 0);
                localMap.put("adaptive_orientation", 0);
                localMap.put("adaptive_width", widthPixels);
                mBannerView.setLocalExtra(localMap);
            }

            // The height is a fixed 60dp, converted to pixels by AdUtil.dip2px.
            mBannerView.setLayoutParams(new ViewGroup.LayoutParams(widthPixels, AdUtil.dip2px(activity, 60f)));
            ViewGroup container = activity.findViewById(R.id.adParent);
            try {
                if (mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeAllViews();
                }
                // Emptying the container first makes the banner its only child.
                container.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(mBannerView);
        }
        // This runs on every show, so a repeated show reloads the existing banner instead of
        // creating a new view.
        mBannerView.loadAd();
    }

    @Override
    public void onBannerLoaded() {
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    @Override
    public void onBannerFailed(AdError adError) {
        if (mAdListener != null) {
            mAdListener.onAdLoadFailed();
        }
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
    }

    /**
     * Auto-refresh results are not forwarded to mAdListener.
     */
    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }

    /**
     * Destroying and nulling the view makes the next show rebuild it from scratch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
    }
}
