/*
 * Loads a ByteDance banner ad for one code id and places its view into the activity's adParent
 * container. doRequest() creates the ad native lazily from the activity that DramenixAdSDK holds,
 * then loadBannerAd stores the loaded banner and reports to mAdListener. isReady() is simply
 * whether a banner is held. show() pulls the banner view out of any earlier parent before adding
 * it. onDestroy() drops both the banner and the ad native, so a later request starts from scratch.
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.dramenix.ads.R;
import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.util.AdUtil;

public class TouTiaoBanner extends AbsAd {
    private AdSlot mAdSlot;

    private TTAdNative mTTAdNative;
    private TTBannerAd mBannerAd;

    public TouTiaoBanner(Application app, String blockId) {
        super(blockId);
        // The slot is built once and reused for every request: up to 2 ads, with images at 600 by
        // 90. The app argument is not read here.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(blockId)
                .setAdCount(2)
                .setImageAcceptedSize(600, 90)
                .build();
    }

    @Override
    public void doRequest() {
        if (isRequesting()) return;

        // The ad native is created on the first request and then kept. With no activity available,
        // the call returns before any request starts, so a later call can try again.
        if (mTTAdNative == null){
            Activity activity = DramenixAdSDK.getInstance().getActivity();
            if (activity == null){
                return;
            }
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }

        // Reached only after the in-flight check and once mTTAdNative exists.
        super.doRequest();
        mTTAdNative.loadBannerAd(mAdSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                markRequestFinish();

                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A new load replaces any banner held before.
                mBannerAd = ad;
                mBannerAd.setSlideIntervalTime(30 * 1000);//每30秒切换一次广告

                markRequestFinish();

                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return mBannerAd != null;
    }

    @Override
    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }

        // A View that already has a parent cannot be added to another ViewGroup, so detaching
        // first lets the same banner move between activities.
        View bannerView = detach();
        ViewGroup parent = activity.findViewById(R.id.adParent);
        if (parent == null) {
            throw new RuntimeException("Activity中必须存在一个id为adParent的ViewGroup才能显示Banner广告");
        } else {
            parent.removeAllViews();
            // Width fills the container, and height is fixed at 50dp, converted to pixels by
            // AdUtil.dip2px.
            parent.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdUtil.dip2px(activity, 50)));
        }
    }

    /**
     * Needs mBannerAd to be non-null, which show() and onDestroy() check before calling. The old
     * parent loses all of its children, not just this view.
     */
    private View detach() {
        View bannerView = mBannerAd.getBannerView();
        if (bannerView != null) {
            //将ADView从旧的容器中脱离
            ViewGroup oldParent = (ViewGroup) bannerView.getParent();
            if (oldParent != null) {
                oldParent.removeAllViews();
            }
        }
        return bannerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBannerAd != null) {
            detach();
            mBannerAd = null;
        }
        // The ad native holds the activity it was made from; the next request makes a new one.
        mTTAdNative = null;
    }
}
