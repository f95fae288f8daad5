/*
 * Base ad callback class whose methods all do nothing, so subclasses override only the events they
 * need.
 */
package com.dramenix.ads.core.model.listener;

public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdSkip() {
    }

    public void onAdTimeOver() {
    }

    public void onReward() {
    }

    public void onAdLoadFailed() {
    }

    public void onAdClose() {
    }
}
