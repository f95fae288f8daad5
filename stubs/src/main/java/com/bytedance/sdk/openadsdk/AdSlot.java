/*
 * Stand-in for the Pangle SDK's AdSlot (com.bytedance.sdk.openadsdk): the request for one ad
 * position. The placeholder ads use the code id (the ad's identity), the ad count, the express
 * view size and the reward name and amount; the other options only tune real creatives.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String mCodeId;
    private int mAdCount = 1;
    private float mExpressWidth;
    private float mExpressHeight;
    private String mRewardName;
    private int mRewardAmount;

    private AdSlot() {
    }

    String getCodeId() {
        return mCodeId;
    }

    int getAdCount() {
        return mAdCount;
    }

    float getExpressWidth() {
        return mExpressWidth;
    }

    float getExpressHeight() {
        return mExpressHeight;
    }

    String getRewardName() {
        return mRewardName;
    }

    int getRewardAmount() {
        return mRewardAmount;
    }

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mSlot.mAdCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Size in dp that the express view reports when it has rendered. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressWidth = width;
            mSlot.mExpressHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.mRewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
