/*
 * Loads and shows one rewarded video at a time through TTAdSdk and forwards SDK events to the
 * inherited mAdListener. doRequest starts a load. onRewardVideoAdLoad stores the ad and
 * onRewardVideoCached marks it ready, so isReady needs both callbacks. show plays the ad once.
 * onAdClose reports the close, then the reward if onRewardVerify confirmed one, then clears the
 * listener and preloads the next ad.
 */
package com.dramenix.ads.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.platform.AbsAd;

/**
 * 类说明：头条平台激励视频
 */
public class TouTiaoRewardVideo extends AbsAd implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * True only between onRewardVideoCached and the next onRewardVideoAdLoad or onError.
     */
    private boolean isLoaded;
    /**
     * Set by onRewardVerify during playback and reset in onAdClose, so a reward never carries over
     * to the next ad.
     */
    private boolean isReward;
    private TTAdNative mAdNative;
    private TTRewardVideoAd mRewardVideoAd;
    private AdSlot mAdSlot;

    public TouTiaoRewardVideo(String id) {
        super(id);

        // Built once per instance and reused for every reload in doRequest.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("") //用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1)
                .build();
    }

    @Override
    public boolean isReady() {
        return mRewardVideoAd != null && isLoaded;
    }

    @Override
    public void doRequest() {
        // Stops loads from overlapping; markRequestFinish in onRewardVideoCached or onError
        // reopens this gate.
        if (isRequesting()) return;

        super.doRequest();

        if (mAdNative == null) {
            // Created lazily from the application of the activity held by DramenixAdSDK, so that
            // activity must be set before the first request.
            mAdNative = TTAdSdk.getAdManager().createAdNative(DramenixAdSDK.getInstance().getActivity().getApplication());
        }

        mAdNative.loadRewardVideoAd(mAdSlot, this);
    }

    @Override
    public void show(Activity activity) {
        if (isReady() && activity != null) {
            mRewardVideoAd.setRewardAdInteractionListener(this);
            mRewardVideoAd.showRewardVideoAd(activity);
            // Dropping the reference makes isReady false at once, so the same ad cannot be shown
            // twice; the listener set above still gets the playback callbacks.
            mRewardVideoAd = null;
        }
    }

    // 激励视频的广告活动
    @Override
    public void onAdShow() {
        if (mAdListener != null) mAdListener.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        if (mAdListener != null) mAdListener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        if (mAdListener != null) mAdListener.onAdClose();
        mRewardVideoAd = null;

        // The reward is reported only after onAdClose, so listeners always see the close first.
        if (mAdListener != null && isReward) {
            mAdListener.onReward();
        }
        isReward = false;

        // 清除缓存，执行下次缓存
        setAdListener(null); // 清除listener
        // The listener is already null here, so the load result of this preload reaches no one
        // until a caller sets a new listener.
        doRequest();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        isReward = rewardVerify;
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onSkippedVideo() {
    }

    // 广告加载回调
    @Override
    public void onRewardVideoCached() {
        isLoaded = true;
        markRequestFinish();
        if (mAdListener != null) mAdListener.onAdLoaded();
    }

    @Override
    public void onError(int code, String message) {
        markRequestFinish();
        isLoaded = false;
        if (mAdListener != null) mAdListener.onAdLoadFailed();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The new ad counts as ready only once onRewardVideoCached has run for it.
        isLoaded = false;
        mRewardVideoAd = ad;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRewardVideoAd = null;
    }
}
