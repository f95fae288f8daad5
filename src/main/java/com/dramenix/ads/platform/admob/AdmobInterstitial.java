/*
 * Wraps an AdMob interstitial: doRequest loads it, show displays it once loaded, and closing it
 * starts the next load. Readiness comes from the SDK's own isLoaded rather than from a local flag.
 */
package com.dramenix.ads.platform.admob;

import android.app.Activity;
import android.app.Application;

import com.dramenix.ads.core.platform.AbsAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial extends AbsAd {

    private InterstitialAd mInteractionAd;

    public AdmobInterstitial(Application application, String id) {
        super(id);

        mInteractionAd = new InterstitialAd(application);
        mInteractionAd.setAdUnitId(id);
    }

    @Override
    public void doRequest() {
        if (isRequesting()) {
            return;
        }
        // Marks the request as pending so that repeated calls return early until a load callback
        // calls markRequestFinish.
        super.doRequest();

        AdRequest adRequest = new AdRequest.Builder().build();
        mInteractionAd.loadAd(adRequest);
        // A new listener is attached on every accepted request; it forwards load results through
        // markRequestFinish to mAdListener.
        mInteractionAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            // Opening the interstitial is reported as onAdShow.
            @Override
            public void onAdOpened() {
                if (mAdListener != null) {
                    mAdListener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Loads the next interstitial before telling the listener about the close, so a
                // later show can find one ready.
                doRequest();
                if (mAdListener != null) {
                    mAdListener.onAdClose();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return mInteractionAd.isLoaded();
    }

    @Override
    public void show(Activity activity) {
        // Does nothing when no ad is loaded or the activity is null; the activity itself is not
        // passed to the SDK.
        if (!isReady() || activity == null) {
            return;
        }
        mInteractionAd.show();
    }
}
