/*
 * Stand-in for the Pangle SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd): a placeholder
 * view. When the view is first attached to a window it reports onAdShow and starts a countdown of
 * COUNTDOWN_MS on the main looper that ends with onAdTimeOver (dropped if the view is detached
 * first). A click on it reports onAdClicked.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {

    static final long COUNTDOWN_MS = 2000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mSplashView;
    private AdInteractionListener mListener;
    private boolean mShown;

    private final Runnable mTimeOver = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onAdTimeOver();
            }
        }
    };

    TTSplashAd(Context context) {
        mSplashView = Placeholder.create(context, Placeholder.COLOR_SPLASH);
        mSplashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAdClicked(v, Placeholder.INTERACTION_TYPE_NONE);
                }
            }
        });
        mSplashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mShown) {
                    return;
                }
                mShown = true;
                if (mListener != null) {
                    mListener.onAdShow(v, Placeholder.INTERACTION_TYPE_NONE);
                }
                mHandler.postDelayed(mTimeOver, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacks(mTimeOver);
            }
        });
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        return mSplashView;
    }
}
