/*
 * Wraps a TopOn interstitial as an AbsAd that loads ahead of time and shows only after loading.
 * doRequest creates the ATInterstitial once, bound to the activity held by DramenixAdSDK, and
 * calls load. Both load callbacks call markRequestFinish, which pairs with the super.doRequest
 * call in doRequest. After the ad closes, the listener is dropped and a new load starts, so a
 * fresh ad is pending for the next show.
 */
package com.dramenix.ads.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.platform.AbsAd;

public class TopInterstitialAd extends AbsAd implements ATInterstitialListener {

    private ATInterstitial mInterstitialAd;


    public TopInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void doRequest() {
        // If a load is already in flight, this call returns without starting another.
        if (isRequesting()) {
            return;
        }
        super.doRequest();

        // The ATInterstitial is created lazily and reused for later loads, and stays tied to
        // whatever activity DramenixAdSDK returned when it was first created.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(DramenixAdSDK.getInstance().getActivity(), id);
            mInterstitialAd.setAdListener(this);
        }
        mInterstitialAd.load();
    }

    @Override
    public boolean isReady() {
        return mInterstitialAd != null && mInterstitialAd.isAdReady();
    }

    @Override
    public void show(Activity activity) {
        // Does nothing when the ad has not loaded or no activity is given, and the caller gets no
        // callback in that case.
        if (!isReady() || activity == null) {
            return;
        }
        mInterstitialAd.show(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped, so the next doRequest builds a new ATInterstitial.
        mInterstitialAd = null;
    }

    @Override
    public void onInterstitialAdLoaded() {
        markRequestFinish();
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        markRequestFinish();
        if (mAdListener != null) {
            mAdListener.onAdLoadFailed();
        }
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
        // The listener is cleared before reloading, so the next load's callbacks do not reach the
        // caller of the ad that just closed; that caller must set a listener again.
        setAdListener(null);
        doRequest();
    }

    /**
     * Video progress events are not forwarded.
     */
    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {

    }
}
