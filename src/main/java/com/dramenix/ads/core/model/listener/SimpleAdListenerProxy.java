/*
 * Forwards every ad event to a wrapped listener and drops the event when that listener is null, so
 * callers can fire callbacks without checking for null themselves.
 */
package com.dramenix.ads.core.model.listener;

public class SimpleAdListenerProxy extends SimpleAdListener {
    /**
     * Target of all forwarded calls; when null, each override does nothing, which matches the base
     * class.
     */
    private SimpleAdListener real;

    public SimpleAdListenerProxy(SimpleAdListener real) {
        this.real = real;
    }

    @Override
    public void onReward() {
        if (real !=null) {
            real.onReward();
        }
    }

    @Override
    public void onAdLoaded() {
        if (real !=null) {
            real.onAdLoaded();
        }
    }

    @Override
    public void onAdShow() {
        if (real !=null) {
            real.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (real !=null) {
            real.onAdClicked();
        }
    }

    @Override
    public void onAdSkip() {
        if (real !=null) {
            real.onAdSkip();
        }
    }

    @Override
    public void onAdTimeOver() {
        if (real !=null) {
            real.onAdTimeOver();
        }
    }

    @Override
    public void onAdLoadFailed() {
        if (real !=null) {
            real.onAdLoadFailed();
        }
    }

    @Override
    public void onAdClose() {
        if (real !=null) {
            real.onAdClose();
        }
    }
}
