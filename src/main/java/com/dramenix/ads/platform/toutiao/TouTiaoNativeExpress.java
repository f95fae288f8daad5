/*
 * Loads a ByteDance native express ad, renders it, and places the rendered view into the container
 * passed to show(). The ad native is passed in and kept. doRequest() keeps the first ad, sets an
 * interaction listener on it and calls render(). Success is reported only from onRenderSuccess,
 * and a render failure releases the ad and reports a failed load. isReady() turns true as soon as
 * the ad is stored, which happens before rendering finishes.
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dramenix.ads.core.platform.AbsAd;

import java.util.List;

public class TouTiaoNativeExpress extends AbsAd {
    private AdSlot mAdSlot;

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mNativeAd;

    public TouTiaoNativeExpress(Application app, TTAdNative ttAdNative, String blockId) {
        super(blockId);
        mTTAdNative = ttAdNative;

        // Each request asks for one ad at an express size of 320 by 200.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(blockId)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 200)
                .setOrientation(2)
                .build();
    }

    @Override
    public void doRequest() {
        if (isRequesting()) return;

        super.doRequest();
        mTTAdNative.loadNativeExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                markRequestFinish();

                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list goes through onError with code 0, so the request finishes
                // and onAdLoadFailed is reported.
                if (list == null || list.size() == 0) {
                    onError(0, null);
                    return;
                }
                // Only the first ad of the list is kept.
                mNativeAd = list.get(0);

                mNativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    // Clicks and impressions are not forwarded to mAdListener.
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure releases the ad and goes through the load listener's
                        // onError with code 1111. That finishes the request and reports onAdLoadFailed.
                        onDestroy();
                        onError(1111, "adkit：内部错误");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                        // Success is reported only here, after rendering, not when the ad list
                        // arrives.
                        markRequestFinish();

                        if (mAdListener != null) {
                            mAdListener.onAdLoaded();
                        }
                    }
                });
                // The result of rendering arrives in onRenderSuccess or onRenderFail.
                mNativeAd.render();
            }
        });
    }

    @Override
    public boolean isReady() {
        return mNativeAd != null;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (!isReady() || viewGroup == null) {
            return;
        }

        // A View that has a parent cannot be added to another ViewGroup, so the express view is
        // detached first. This lets one ad move between containers across show() calls.
        View adView = detach();
        viewGroup.removeAllViews();
        viewGroup.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Called only from show(), after isReady() has confirmed that mNativeAd is set. The old parent
     * loses all of its children, not just this view.
     */
    private View detach() {
        View view = mNativeAd.getExpressAdView();
        if (view != null) {
            //将ADView从旧的容器中脱离
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeAllViews();
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy() releases the SDK ad, as in TouTiaoInterstitial.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        mNativeAd = null;
    }
}
