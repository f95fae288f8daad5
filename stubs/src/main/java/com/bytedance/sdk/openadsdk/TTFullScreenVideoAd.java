/*
 * Stand-in for the Pangle SDK's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd):
 * no video is played. showFullScreenVideoAd reports onAdShow, onVideoComplete, then onAdClose, each
 * posted in turn on the main looper.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        /**
         * This stub never calls onAdVideoBarClick or onSkippedVideo.
         */
        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener mListener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * The activity is ignored and nothing is displayed, unlike Pangle, which opens a full-screen
     * player; with no listener set, this stub does nothing.
     */
    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener listener = mListener;
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClose();
            }
        });
    }
}
