/*
 * Requests and displays a splash ad on demand. Nothing is preloaded, so isReady is always true and
 * show itself starts the load. show marks the request as started, loads with a 3000 ms timeout and
 * keeps the activity's adParent container. onSplashAdLoad then wires the interaction callbacks and
 * puts the splash view into that container. A load error and a timeout both end the request and
 * report onAdLoadFailed; onDestroy empties the container and drops the SDK objects.
 */
package com.dramenix.ads.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dramenix.ads.core.platform.AbsAd;

public class TouTiaoSplash extends AbsAd implements TTAdNative.SplashAdListener {
    private TTAdNative mAdNative;
    private TTSplashAd mSplashAd;
    private ViewGroup mAdParent;

    public TouTiaoSplash(String id) {
        super(id);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show(Activity activity) {
        // isRequesting blocks a second show while a load is still pending.
        if (isReady() && activity != null && !isRequesting()) {
            // Only marks the base class as requesting; the real load is the loadSplashAd call
            // below.
            doRequest();

            if (mAdNative == null) {
                mAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplication());
            }

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id) //广告位id
                    .setImageAcceptedSize(1080, 1920) //这个参数设置即可，不影响
                    .setSupportDeepLink(true)
                    .setAdCount(2) //请求广告数量
                    .setOrientation(1) //期望视频的播放方向
                    .build();

            mAdNative.loadSplashAd(adSlot, this, 3000); //传入广告请求参数和自定义的开屏广告listener

            // If the activity has no view with this id, the ad still loads but is never attached.
            mAdParent = activity.findViewById(R.id.adParent);
        }
    }

    @Override
    public void onError(int code, String message) {
        markRequestFinish();
        if (mAdListener != null) mAdListener.onAdLoadFailed();
    }

    @Override
    public void onTimeout() {
        markRequestFinish();
        if (mAdListener != null) mAdListener.onAdLoadFailed();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        mSplashAd = ad;
        markRequestFinish();
        if (mAdListener != null) mAdListener.onAdLoaded();

        // Without a container only the load is reported: no view is added, and click, show and
        // close events are not forwarded.
        if (mAdParent == null) return;

        mSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (mAdListener != null) mAdListener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                if (mAdListener != null) mAdListener.onAdShow();
            }

            @Override
            public void onAdSkip() {
                // A skip and a time-out both reach the listener as the same close event.
                if (mAdListener != null) mAdListener.onAdClose();
            }

            @Override
            public void onAdTimeOver() {
                if (mAdListener != null) mAdListener.onAdClose();
            }
        });
        // Anything already in the container is removed so only this splash view is shown.
        mAdParent.removeAllViews();
        mAdParent.addView(mSplashAd.getSplashView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAdParent != null) {
            mAdParent.removeAllViews();
            mAdParent = null;
        }
        
        mAdNative = null;
        mSplashAd = null;
    }
}
