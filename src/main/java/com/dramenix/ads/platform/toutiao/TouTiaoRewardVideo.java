/*
 * Loads a ByteDance rewarded video and shows it in an activity, reporting load, show, reward and
 * close to mAdListener. The ad native is passed in and kept. doRequest() stores the loaded ad,
 * reports success, and then attaches an interaction listener. That listener records the reward
 * check result. On close, it reports the reward if it was verified, clears the ad, and starts the
 * next request before reporting the close.
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dramenix.ads.core.platform.AbsAd;

public class TouTiaoRewardVideo extends AbsAd{
    private AdSlot mAdSlot;

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mRewardVideoAd;

    public TouTiaoRewardVideo(TTAdNative ttAdNative, String blockId){
        super(blockId);
        mTTAdNative = ttAdNative;

        // The slot asks for 2 ads, images at 1080 by 1920, a reward amount of 3, orientation 1,
        // and an empty user id and media extra.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(blockId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                //奖励的名称
                .setRewardName("金币")
                //奖励的数量
                .setRewardAmount(3)
                .setUserID("")
                //视频播放方向
                .setOrientation(1)
                .setMediaExtra("")
                .build();
    }

    @Override
    public void doRequest() {
        if (isRequesting()) return;
        super.doRequest();
        mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                markRequestFinish();

                if (mAdListener != null){
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Success is reported as soon as the ad object arrives. The listener is attached
                // right after that, before any show().
                mRewardVideoAd = ttRewardVideoAd;

                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }

                mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    // Per-ad state, set by onRewardVerify and read and reset in onAdClose. Each
                    // loaded ad gets its own listener, so a verification on one ad never carries
                    // over to another.
                    private boolean isReward;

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
                        // Cleared first so isReady() stays false until the next load. onReward
                        // fires only if the last onRewardVerify passed true; a close without
                        // verification reports onAdClose alone.
                        mRewardVideoAd = null;

                        if (mAdListener != null && isReward){
                            mAdListener.onReward();
                        }

                        isReward = false;
                        // Runs before onAdClose is reported, so unless a request is already in
                        // flight, the next load is under way when the listener hears of the close.
                        doRequest();
                        if (mAdListener != null) {
                            mAdListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        //奖励校验结果
                        isReward = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

            }

            // Caching is not tracked; readiness depends only on onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    @Override
    public boolean isReady() {
        return mRewardVideoAd != null;
    }

    @Override
    public void show(Activity activity) {
        if (!isReady() || activity == null){
            return;
        }
        mRewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped, so isReady() turns false; no SDK release call is made
        // here.
        mRewardVideoAd = null;
    }
}
