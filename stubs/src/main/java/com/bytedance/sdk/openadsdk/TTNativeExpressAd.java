/*
 * Stand-in for the Pangle SDK's express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd), used
 * for express banners, natives and interstitials: a placeholder view.
 * render() answers onRenderSuccess with the slot's express size (posted on the main looper);
 * the view reports onAdShow when attached to a window and onAdClicked when clicked;
 * showInteractionExpressAd reports onAdShow, then onAdDismiss (for an AdInteractionListener),
 * each posted in turn. destroy() drops the listener and any answer still pending.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AdSlot mSlot;
    private final View mExpressView;
    private ExpressAdInteractionListener mListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        mSlot = slot;
        mExpressView = Placeholder.create(context, Placeholder.COLOR_EXPRESS);
        mExpressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAdClicked(v, Placeholder.INTERACTION_TYPE_NONE);
                }
            }
        });
        mExpressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mListener != null) {
                    mListener.onAdShow(v, Placeholder.INTERACTION_TYPE_NONE);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * A placeholder has a single creative, so there is nothing to switch between.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRenderSuccess(mExpressView, mSlot.getExpressWidth(), mSlot.getExpressHeight());
                }
            }
        });
    }

    public View getExpressAdView() {
        return mExpressView;
    }

    public void showInteractionExpressAd(Activity activity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdShow(mExpressView, Placeholder.INTERACTION_TYPE_NONE);
                }
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener instanceof AdInteractionListener) {
                    ((AdInteractionListener) mListener).onAdDismiss();
                }
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }
}
