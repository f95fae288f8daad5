/*
 * Wraps an AdMob banner view. The constructor configures the view and its load listener, doRequest
 * starts a load, and show attaches the loaded view to the activity's adParent container. The
 * private isLoaded flag, set by the listener and cleared on destroy, decides isReady.
 */
package com.dramenix.ads.platform.admob;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.dramenix.ads.R;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.util.AdUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner extends AbsAd {
    private AdView mBannerAd;

    public AdmobBanner(Application application, String id) {
        super(id);

        mBannerAd = new AdView(application);
        mBannerAd.setAdSize(AdSize.BANNER);
        mBannerAd.setAdUnitId(id);
        // Each load callback first ends the pending request through markRequestFinish, which lets
        // the next doRequest through, and then notifies mAdListener if one is set.
        mBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isLoaded = true;
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                isLoaded = false;
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Set only when a load succeeds; show does not clear it, so the same loaded view can be shown
     * again.
     */
    private boolean isLoaded;

    @Override
    public void doRequest() {
        // A call made while a load is pending is ignored, so loads never overlap.
        if (isRequesting()) {
            return;
        }
        super.doRequest();

        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
    }

    @Override
    public boolean isReady() {
        return mBannerAd != null && isLoaded;
    }

    @Override
    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }
        // Removes the banner from any earlier container, which empties that container entirely,
        // because a view cannot be added to a second parent.
        detach();
        ViewGroup viewGroup = activity.findViewById(R.id.adParent);
        if (viewGroup == null) {
            // Thrown rather than skipped, so a layout without R.id.adParent fails at the first
            // show of a loaded banner.
            throw new RuntimeException("Activity中必须存在一个id为adParent的ViewGroup才能显示Banner广告");
        }
        viewGroup.removeAllViews();
        // The height is a fixed 50 dp converted to pixels for this activity, and the width fills
        // the container.
        viewGroup.addView(mBannerAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdUtil.dip2px(activity, 50)));
    }

    private void detach() {
        ViewGroup parent = (ViewGroup) mBannerAd.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mBannerAd != null) {
            detach();
            // The AdView is kept, and only its readiness is reset.
            isLoaded = false;
        }
    }
}
