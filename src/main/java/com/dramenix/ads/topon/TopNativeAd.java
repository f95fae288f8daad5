/*
 * Shows a TopOn native banner inside a ViewGroup supplied by the caller, as an AbsAd with no
 * separate request step; isReady always reports true. The first show builds an ATNativeBannerView
 * with auto size, the unit id and this object as listener, and passes the target width and height
 * as local extras. Every show then reloads it and moves it into the given parent as that parent's
 * only child. The parent is remembered so that onDestroy can empty it.
 */
package com.dramenix.ads.topon;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.banner.api.ATNativeBannerConfig;
import com.anythink.nativead.banner.api.ATNativeBannerListener;
import com.anythink.nativead.banner.api.ATNativeBannerSize;
import com.anythink.nativead.banner.api.ATNativeBannerView;
import com.dramenix.ads.core.platform.AbsAd;
import com.dramenix.ads.core.util.AdUtil;

import java.util.HashMap;
import java.util.Map;

public class TopNativeAd extends AbsAd implements ATNativeBannerListener {

    private ATNativeBannerView mBannerView;
    /**
     * Parent from the most recent show; onDestroy clears its children.
     */
    private ViewGroup mAdParent;

    public TopNativeAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public void doRequest() {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show(ViewGroup adParent) {
        if (mBannerView == null) {
            Context context = adParent.getContext();
            mBannerView = new ATNativeBannerView(context);
            ATNativeBannerConfig config = new ATNativeBannerConfig();
            config.bannerSize = ATNativeBannerSize.BANNER_SIZE_AUTO;
            mBannerView.setBannerConfig(config);
            mBannerView.setUnitId(id);
            mBannerView.setAdListener(this);

            // The width is the screen width minus a 10dp margin on each side; if dip2px gives 30
            // on a 1080-pixel screen, the width is 1080 - 60 = 1020.
            int margin = AdUtil.dip2px(context, 10f);
            int width = context.getResources().getDisplayMetrics().widthPixels - margin * 2;
            // The parent's layout height is used only when it is a fixed positive size.
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not positive, so those fall back to
            // 260dp.
            int height = adParent.getLayoutParams().height;
            if (height <= 0) {
                height = AdUtil.dip2px(context, 260f);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("key_width", width);
            map.put("key_height", height);
            mBannerView.setLocalExtra(map);
        }
        // The load runs on every show, including shows that reuse the view built earlier.
        mBannerView.loadAd(null);

        this.mAdParent = adParent;
        try {
            // The view is first removed from any earlier parent, because Android refuses to add a
            // view that already has one; removeAllViews also clears that old parent's other
            // children.
            if (mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).removeAllViews();
            }
            mAdParent.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdParent.addView(mBannerView);
    }

    @Override
    public void onAdLoaded() {
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    @Override
    public void onAdError(String errorMsg) {
        if (mAdListener != null) {
            mAdListener.onAdLoadFailed();
        }
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }

    @Override
    public void onAutoRefresh(ATAdInfo adInfo) {

    }

    @Override
    public void onAutoRefreshFail(String errorMsg) {

    }

    @Override
    public void onAdClose() {
        if (mAdListener != null) {
            mAdListener.onAdClose();
        }
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    /**
     * Empties the last parent and drops the view, so the next show builds a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdParent != null) {
            mAdParent.removeAllViews();
            mAdParent = null;
        }
        mBannerView = null;
    }
}
