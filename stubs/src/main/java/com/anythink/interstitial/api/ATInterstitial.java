/*
 * Stand-in for the TopOn SDK's interstitial (com.anythink.interstitial.api.ATInterstitial), not
 * published in any registry here. Nothing is drawn. load() answers on the main looper (a post, no
 * delay) with onInterstitialAdLoaded, after which isAdReady() is true; an empty placement id is
 * answered with onInterstitialAdLoadFail. show() uses up the loaded ad and reports
 * onInterstitialAdShow, then onInterstitialAdClose, each posted in turn.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPlacementId;
    private ATInterstitialListener mListener;
    private boolean mReady;

    /**
     * The context may be null (the app passes its current activity); the stand-in does not need it.
     */
    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPlacementId)) {
                    if (mListener != null) {
                        mListener.onInterstitialAdLoadFail(new AdError("placement id is empty"));
                    }
                    return;
                }
                mReady = true;
                if (mListener != null) {
                    mListener.onInterstitialAdLoaded();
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
                    mListener.onInterstitialAdShow(info);
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onInterstitialAdClose(info);
                }
            }
        });
    }
}
