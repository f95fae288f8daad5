/*
 * Stand-in for the TopOn SDK's reward video (com.anythink.rewardvideo.api.ATRewardVideoAd), not
 * published in any registry here. No video is played. load() answers on the main looper (a post,
 * no delay) with onRewardedVideoAdLoaded, after which isAdReady() is true; an empty placement id is
 * answered with onRewardedVideoAdFailed. show() uses up the loaded ad and reports
 * onRewardedVideoAdPlayStart, onRewardedVideoAdPlayEnd, onReward, then onRewardedVideoAdClosed,
 * each posted in turn.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    private ATRewardVideoListener mListener;
    private boolean mReady;

    /**
     * The context may be null (the app passes its current activity); the stand-in does not need it.
     */
    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        mListener = listener;
    }

    public void load() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPlacementId)) {
                    if (mListener != null) {
                        mListener.onRewardedVideoAdFailed(new AdError("placement id is empty"));
                    }
                    return;
                }
                mReady = true;
                if (mListener != null) {
                    mListener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        final ATAdInfo info = new ATAdInfo(mPlacementId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoAdPlayStart(info);
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoAdPlayEnd(info);
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onReward(info);
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoAdClosed(info);
                }
            }
        });
    }
}
