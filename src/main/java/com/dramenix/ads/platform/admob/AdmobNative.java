/*
 * Shows an AdMob view of medium-rectangle size in a container the caller supplies, in the same way
 * as the banner. The constructor wires the load listener, doRequest starts a load unless one is
 * pending, and show moves the loaded view into the container. A private isLoaded flag decides
 * readiness.
 */
package com.dramenix.ads.platform.admob;

import android.app.Application;
import android.view.ViewGroup;

import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.util.AdUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobNative extends AbsAd {
    private AdView mBannerAd;

    public AdmobNative(Application application, String id) {
        super(id);

        mBannerAd = new AdView(application);
        // A medium rectangle is 300x250 dp, which is why show reserves a height of 250 dp.
        mBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mBannerAd.setAdUnitId(id);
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
                // A failure clears readiness even after an earlier success, so isReady stays false
                // until a later load succeeds.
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

    private boolean isLoaded;

    @Override
    public void doRequest() {
        // Ignores the call while a load is pending, so one AdView never runs two loads at once.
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

    /**
     * Takes the container directly instead of looking up adParent in an Activity; a null container
     * or an ad that is not loaded makes this call do nothing.
     */
    @Override
    public void show(ViewGroup viewGroup) {
        if (!isReady() || viewGroup == null) {
            return;
        }
        // Leaves any earlier container empty, because detach removes all of its children, not only
        // this view.
        detach();
        viewGroup.removeAllViews();
        viewGroup.addView(mBannerAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdUtil.dip2px(viewGroup.getContext(), 250)));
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
            // The AdView is kept, and only its readiness is reset.
            detach();
            isLoaded = false;
        }
    }
}
