/*
 * Stand-in for the Pangle SDK's banner ad (com.bytedance.sdk.openadsdk.TTBannerAd): one
 * placeholder view.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTBannerAd {

    private final View mBannerView;

    TTBannerAd(Context context) {
        mBannerView = Placeholder.create(context, Placeholder.COLOR_BANNER);
    }

    /**
     * A placeholder banner has a single creative, so there is nothing to switch between.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public View getBannerView() {
        return mBannerView;
    }
}
