/*
 * Loads a full-screen video ad through the shared loader, plays it on request and starts a new
 * load after each close. doRequest skips while a load is pending. On success it stores the ad,
 * notifies mAdListener and attaches the interaction listener. show plays the stored ad in the
 * given activity. Closing clears the ad and calls doRequest, so the next ad loads without the
 * caller asking.
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dramenix.ads.core.platform.AbsAd;

public class TouTiaoVideoInterstitial extends AbsAd {

    private TTFullScreenVideoAd mInteractionAd;
    private TTAdNative mTTAdNative;
    private AdSlot mAdSlot;


    public TouTiaoVideoInterstitial(TTAdNative ttAdNative, String codeId) {
        super(codeId);

        mTTAdNative = ttAdNative;
        // Unlike the splash slot, this one sets no ad count.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
    }

    @Override
    public void doRequest() {
        // This guard also covers the reload started from onAdClose: if a load is already pending
        // then, that call returns without a new request.
        if (isRequesting()) {
            return;
        }
        super.doRequest();

        mTTAdNative.loadFullScreenVideoAd(mAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is stored before onAdLoaded fires, so the listener can show it straight
                // away.
                mInteractionAd = ad;
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
                mInteractionAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mAdListener != null) {
                            mAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        mInteractionAd = null;
                        // The ad is cleared before the reload, so isReady stays false until the
                        // next onFullScreenVideoAdLoad. The reload also starts before the listener
                        // hears onAdClose.
                        doRequest();
                        if (mAdListener != null) {
                            mAdListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (mAdListener != null) {
                            mAdListener.onAdSkip();
                        }
                    }
                });
            }

            // Cache notifications are ignored, so readiness depends only on the load callback
            // above.
            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    @Override
    public boolean isReady() {
        return mInteractionAd != null;
    }

    @Override
    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }
        // Playing does not clear the ad. Only onAdClose and onDestroy do, so isReady stays true
        // while the video is on screen.
        mInteractionAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, show does nothing until a later load succeeds.
        mInteractionAd = null;
    }
}
