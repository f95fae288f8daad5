/*
 * Stand-in for the TopOn SDK's native banner view (com.anythink.nativead.banner.api.ATNativeBannerView),
 * not published in any registry here. loadAd() answers on the main looper (a post, no delay): the
 * view then holds a placeholder child (a solid block reading "AD") sized by the local extra's
 * key_width / key_height (pixels; the view's full size where missing) and reports onAdLoaded, then
 * onAdShow as soon as it is in a window. A click reports onAdClick. An empty unit id is answered
 * with onAdError. There is no auto refresh and no close button.
 */
package com.anythink.nativead.banner.api;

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

import java.util.Map;

public class ATNativeBannerView extends FrameLayout {

    private static final int COLOR_PLACEHOLDER = 0xFF4CAF50;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUnitId;
    private ATNativeBannerListener mListener;
    private int mWidth = LayoutParams.MATCH_PARENT;
    private int mHeight = LayoutParams.MATCH_PARENT;
    private boolean mShowPending;

    public ATNativeBannerView(Context context) {
        super(context);
    }

    /**
     * The only size is BANNER_SIZE_AUTO, which takes its size from setLocalExtra.
     */
    public void setBannerConfig(ATNativeBannerConfig config) {
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    public void setAdListener(ATNativeBannerListener listener) {
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        if (localExtra == null) {
            return;
        }
        if (localExtra.get("key_width") instanceof Integer) {
            mWidth = (Integer) localExtra.get("key_width");
        }
        if (localExtra.get("key_height") instanceof Integer) {
            mHeight = (Integer) localExtra.get("key_height");
        }
    }

    /**
     * The request extras (may be null) carry nothing a placeholder uses.
     */
    public void loadAd(Map<String, String> requestExtra) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mUnitId)) {
                    if (mListener != null) {
                        mListener.onAdError("unit id is empty");
                    }
                    return;
                }
                removeAllViews();
                addView(createPlaceholder(), new LayoutParams(mWidth, mHeight, Gravity.CENTER));
                if (mListener != null) {
                    mListener.onAdLoaded();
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
                    mListener.onAdClick(new ATAdInfo(mUnitId));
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
            mListener.onAdShow(new ATAdInfo(mUnitId));
        }
    }
}
