/*
 * Stand-in for the Pangle SDK's TTAdManager (com.bytedance.sdk.openadsdk): makes the ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /**
     * The context (an Application or an Activity) is the one the placeholder views are built with.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
