/*
 * Stand-in for the TopOn SDK's banner view (com.anythink.banner.api.ATBannerView), not published in
 * any registry here. loadAd() answers on the main looper (a post, no delay): the view then holds a
 * placeholder child filling it (a solid block reading "AD") and reports onBannerLoaded, then
 * onBannerShow as soon as it is in a window. A click reports onBannerClicked. An empty placement id
 * is answered with onBannerFailed. There is no auto refresh and no close button.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {

    private static final int COLOR_PLACEHOLDER = 0xFF2196F3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPlacementId;
    private ATBannerListener mListener;
    private boolean mShowPending;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    /**
     * Adaptive-size settings for the overseas SDK; the placeholder simply fills this view.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mPlacementId)) {
                    if (mListener != null) {
                        mListener.onBannerFailed(new AdError("placement id is empty"));
                    }
                    return;
                }
                removeAllViews();
                addView(createPlaceholder(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (mListener != null) {
                    mListener.onBannerLoaded();
                }
                mShowPending = true;
                if (getWindowToken() != null) {
                    reportShow();
                }
            }
        });
    }

    private View createPlaceholder() {
        TextView view = new TextView(getContext());
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(COLOR_PLACEHOLDER);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBannerClicked(new ATAdInfo(mPlacementId));
                }
            }
        });
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mShowPending) {
            reportShow();
        }
    }

    private void reportShow() {
        mShowPending = false;
        if (mListener != null) {
            mListener.onBannerShow(new ATAdInfo(mPlacementId));
        }
    }

    /**
     * Drops the listener, any answer still pending and the placeholder.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mShowPending = false;
        removeAllViews();
    }
}
