/*
 * Stand-in for the Pangle SDK's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): a TTNativeAd as
 * returned by TTAdNative.loadFeedAd.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {

    TTFeedAd(Context context) {
        super(context);
    }
}
