/*
 * Wraps a TopOn rewarded video as an AbsAd that loads ahead of time and reports the reward only
 * when the ad closes. doRequest creates the ATRewardVideoAd once, bound to the activity held by
 * DramenixAdSDK, and loads it; show plays it only after loading. The SDK's onReward callback only
 * sets the isReward flag. onRewardedVideoAdClosed then reports close and reward to mAdListener,
 * resets the flag, drops the listener and starts the next load.
 */
package com.dramenix.ads.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.platform.AbsAd;

public class TopRewardVideoAd extends AbsAd implements ATRewardVideoListener {

    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Set when the SDK grants the reward during playback and read when the ad closes, so the
     * caller hears onReward after onAdClose and at most once per showing.
     */
    private boolean isReward;


    public TopRewardVideoAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void doRequest() {
        // There is no in-flight check, so every call reaches load even while a load is pending.
        super.doRequest();
        if (mRewardVideoAd == null) {
            Activity activity = DramenixAdSDK.getInstance().getActivity();
            mRewardVideoAd = new ATRewardVideoAd(activity, id);
            mRewardVideoAd.setAdListener(this);
        }
        mRewardVideoAd.load();
    }

    @Override
    public boolean isReady() {
        return mRewardVideoAd != null && mRewardVideoAd.isAdReady();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }
        mRewardVideoAd.show(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRewardVideoAd = null;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        markRequestFinish();
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        markRequestFinish();
        if (mAdListener != null) {
            mAdListener.onAdLoadFailed();
        }
    }

    /**
     * Playback progress events are not forwarded.
     */
    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

    }

    /**
     * onAdClose is delivered before onReward. The flag is reset even when no listener is set, so a
     * reward never carries over to the next showing.
     */
    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        if (mAdListener != null) {
            mAdListener.onAdClose();
            if (isReward) {
                mAdListener.onReward();
            }
        }
        isReward = false;
        // Clearing the listener before the reload keeps the next load's callbacks away from this
        // caller, who must set a listener again before the next show.
        setAdListener(null);
        doRequest();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        isReward = true;
    }
}
