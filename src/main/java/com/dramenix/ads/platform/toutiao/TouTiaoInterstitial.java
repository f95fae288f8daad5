/*
 * Loads a ByteDance interaction express ad, renders it, and shows it over an activity. The ad
 * native is passed in and kept for the object's whole life. doRequest() loads one ad, stores it
 * and renders it; success is reported only after rendering, and a render failure releases the ad
 * and reports failure. When the user dismisses a shown ad, the ad is released and a new request
 * starts at once, so the next ad loads ahead of the next show().
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dramenix.ads.core.platform.AbsAd;

import java.util.List;

public class TouTiaoInterstitial extends AbsAd {
    private AdSlot mAdSlot;

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mInteractionAd;

    public TouTiaoInterstitial(TTAdNative ttAdNative, String blockId) {
        super(blockId);

        mTTAdNative = ttAdNative;

        // Each request asks for one ad at an express size of 320 by 320.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(blockId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 320)
                .setImageAcceptedSize(640, 320)
                .build();
    }

    @Override
    public void doRequest() {
        if (isRequesting()) return;

        super.doRequest();
        mTTAdNative.loadInteractionExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                markRequestFinish();

                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list goes through onError with code 0, so the request finishes
                // and onAdLoadFailed is reported.
                if (ads == null || ads.size() == 0) {
                    onError(0, null);
                    return;
                }
                mInteractionAd = ads.get(0);
                mInteractionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        // The ad is released first so isReady() turns false, and only then is the
                        // next ad requested.
                        onDestroy();
                        doRequest();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The show event and the render results are forwarded; clicks are not.
                        if (mAdListener != null) {
                            mAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // The failed ad is released, so isReady() is false again.
                        onDestroy();
                        onError(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // A load counts as successful only at this point.
                        markRequestFinish();
                        if (mAdListener != null) {
                            mAdListener.onAdLoaded();
                        }
                    }

                });
                mInteractionAd.render();
            }
        });
    }

    @Override
    public boolean isReady() {
        return mInteractionAd != null;
    }

    @Override
    public void show(Activity activity) {
        // isReady() is already true once onNativeExpressAdLoad stores the ad, even before
        // rendering succeeds.
        if (!isReady() || activity == null) {
            return;
        }
        mInteractionAd.showInteractionExpressAd(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy() runs only when an ad is held, but the field is cleared either way.
        if (mInteractionAd != null) {
            mInteractionAd.destroy();
        }
        mInteractionAd = null;
    }
}
