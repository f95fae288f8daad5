/*
 * Stand-in for the TopOn SDK's native banner listener (com.anythink.nativead.banner.api.ATNativeBannerListener).
 */
package com.anythink.nativead.banner.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeBannerListener {
    void onAdLoaded();

    void onAdError(String errorMsg);

    void onAdClick(ATAdInfo adInfo);

    void onAutoRefresh(ATAdInfo adInfo);

    void onAutoRefreshFail(String errorMsg);

    void onAdClose();

    void onAdShow(ATAdInfo adInfo);
}
