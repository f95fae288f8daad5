/*
 * Stand-in for the Pangle SDK's self-rendered ad (com.bytedance.sdk.openadsdk.TTNativeAd): a
 * placeholder in video mode, i.e. its media is the placeholder view from getAdView(); title "AD",
 * no description, button text, icon image or image list. registerViewForInteraction reports
 * onAdShow once the container is in a window (posted on the main looper) and clicks on the given
 * views as onAdClicked / onAdCreativeClick.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd {

    private static final int IMAGE_MODE_VIDEO = 5;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mAdView;
    private Bitmap mAdLogo;

    TTNativeAd(Context context) {
        mAdView = Placeholder.create(context, Placeholder.COLOR_FEED);
    }

    /**
     * This stub always gives an image whose url is null, where Pangle gives the ad's icon.
     */
    public TTImage getIcon() {
        return new TTImage(null);
    }

    /** A small solid mark in the placeholder colour. */
    public Bitmap getAdLogo() {
        if (mAdLogo == null) {
            mAdLogo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
            mAdLogo.eraseColor(Placeholder.COLOR_FEED);
        }
        return mAdLogo;
    }

    public String getTitle() {
        return "AD";
    }

    /**
     * This stub gives empty text here and for getButtonText, where Pangle returns the creative's
     * text.
     */
    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    /**
     * This stub gives 5 for every ad, where Pangle returns the loaded creative's mode.
     */
    public int getImageMode() {
        return IMAGE_MODE_VIDEO;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public View getAdView() {
        return mAdView;
    }

    public void registerViewForInteraction(final ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, final AdInteractionListener listener) {
        bindClicks(clickViews, listener, false);
        bindClicks(creativeViews, listener, true);
        if (listener == null) {
            return;
        }
        final Runnable shown = new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(TTNativeAd.this);
            }
        };
        if (container.getWindowToken() != null) {
            mHandler.post(shown);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    mHandler.post(shown);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void bindClicks(List<View> views, final AdInteractionListener listener, final boolean creative) {
        if (views == null || listener == null) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (creative) {
                        listener.onAdCreativeClick(v, TTNativeAd.this);
                    } else {
                        listener.onAdClicked(v, TTNativeAd.this);
                    }
                }
            });
        }
    }
}
