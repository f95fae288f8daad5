/*
 * Loads a ByteDance express banner, renders it, and places the rendered view into the activity's
 * adParent container. doRequest() creates the ad native lazily from DramenixAdSDK's activity and
 * calls loadBannerExpressAd. On load, the first ad is kept, given an interaction listener and
 * rendered. The request only finishes and reports success once rendering succeeds; a render
 * failure runs onDestroy() and then the load listener's onError. show() detaches the express view
 * from any old parent and adds it at wrap-content size.
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dramenix.ads.R;
import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.util.AdUtil;

import java.util.List;

public class TouTiaoBannerExpress extends AbsAd {
    private AdSlot mAdSlot;

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mBannerAd;

    public TouTiaoBannerExpress(Application app, String blockId) {
        super(blockId);
        // The express view size is the screen width from AdUtil by 50. This is the only place the
        // app argument is read.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(blockId)
                .setAdCount(2)
                .setImageAcceptedSize(600, 90)
                .setExpressViewAcceptedSize(AdUtil.getScreenWidth(app), 50)
                .setSupportDeepLink(true)
                .build();
    }

    @Override
    public void doRequest() {
        if (isRequesting()) return;

        // With no activity available, no request starts and the ad native stays null, so the next
        // call tries again.
        if (mTTAdNative == null){
            Activity activity = DramenixAdSDK.getInstance().getActivity();
            if (activity == null){
                return;
            }
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }

        // Reached only after the in-flight check and once the ad native exists.
        super.doRequest();
        mTTAdNative.loadBannerExpressAd(mAdSlot,
                new TTAdNative.NativeExpressAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        markRequestFinish();

                        if (mAdListener != null) {
                            mAdListener.onAdLoadFailed();
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty list goes through onError with code 0, so it ends like
                        // an SDK error: the request finishes and onAdLoadFailed is reported.
                        if (ads == null || ads.size() == 0) {
                            onError(0, null);
                            return;
                        }

                        // The ad that this one replaces is released. isReady() reports true from
                        // here on, before render() has finished.
                        if (mBannerAd != null) {
                            mBannerAd.destroy();
                        }
                        // Only the first ad is used, although the slot asks for 2.
                        mBannerAd = ads.get(0);
                        mBannerAd.setSlideIntervalTime(30 * 1000);//每30秒切换一次广告

                        //设置广告互动监听回调
                        mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                            // Clicks and impressions are not forwarded to mAdListener.
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // A render failure releases the ad and goes through the load
                                // listener's onError with code 1111. That finishes the request and
                                // reports onAdLoadFailed.
                                onDestroy();
                                onError(1111, "adkit：内部错误");
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Success is reported only here, after rendering, not when the ad
                                // list arrives.
                                markRequestFinish();

                                if (mAdListener != null) {
                                    mAdListener.onAdLoaded();
                                }
                            }
                        });
                        // The outcome comes back through onRenderSuccess or onRenderFail above.
                        mBannerAd.render();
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

        // Detaching first lets the same view move to another container, because a View that has a
        // parent cannot be added to a second one.
        View bannerView = detach();
        ViewGroup parent = activity.findViewById(R.id.adParent);
        if (parent == null) {
            throw new RuntimeException("Activity中必须存在一个id为adParent的ViewGroup才能显示Banner广告");
        } else {
            parent.removeAllViews();
            parent.addView(bannerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Needs mBannerAd to be non-null, which show() and onDestroy() check before calling. The old
     * parent loses all of its children, not just this view.
     */
    private View detach() {
        View bannerView = mBannerAd.getExpressAdView();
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
            // Detach and release the ad, then drop the reference so isReady() becomes false.
            detach();
            mBannerAd.destroy();
            mBannerAd = null;
        }
        // The ad native holds the activity it was made from; the next request makes a new one.
        mTTAdNative = null;
    }
}
