/*
 * Wraps an AdMob rewarded ad that is built lazily from the SDK's current Activity, loaded by
 * doRequest, and shown with callbacks that map opening, reward and closing to the listener. Each
 * RewardedAd serves one show: closing it drops the ad and requests a new one.
 */
package com.dramenix.ads.platform.admob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.platform.AbsAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobRewardVideo extends AbsAd {
    public AdmobRewardVideo(String id) {
        super(id);
    }

    private RewardedAd mRewardVideoAd;

    @Override
    public void doRequest() {
        if (isRequesting()) {
            return;
        }

        // A new RewardedAd is made only when none is held, and it needs an Activity; without one
        // the request is dropped before super.doRequest, so no request is left marked as pending.
        if (mRewardVideoAd == null) {
            Activity activity = DramenixAdSDK.getInstance().getActivity();
            if (activity == null) {
                return;
            }
            mRewardVideoAd = new RewardedAd(activity, id);
        }

        // Marked as requesting only after the ad object exists, so the early return above cannot
        // leave a request stuck.
        super.doRequest();

        mRewardVideoAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return mRewardVideoAd != null && mRewardVideoAd.isLoaded();
    }

    @Override
    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }

        mRewardVideoAd.show(activity, new RewardedAdCallback() {

            // Set when the user earns the reward and read on close, so onReward comes before
            // onAdClose and only after a reward was earned.
            private boolean isReward;

            @Override
            public void onRewardedAdOpened() {
                if (mAdListener != null) {
                    mAdListener.onAdShow();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                // Clearing the ad makes the doRequest below build a new RewardedAd instead of
                // reusing the one just shown.
                mRewardVideoAd = null;

                if (mAdListener != null && isReward) {
                    mAdListener.onReward();
                }
                // Reset so that a later close of this same callback cannot grant the reward twice.
                isReward = false;
                doRequest();
                if (mAdListener != null) {
                    mAdListener.onAdClose();
                }
            }

            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                isReward = true;
            }

            // Nothing is forwarded to the listener when showing fails.
            @Override
            public void onRewardedAdFailedToShow(int errorCode) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the ad means the next doRequest builds a new one from the current Activity.
        mRewardVideoAd = null;
    }
}
