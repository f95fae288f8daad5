/*
 * Stand-in for the Pangle SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk), not published in
 * any registry here. There is no account or network behind it: the manager hands out loaders that
 * answer every request with a placeholder ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdManager sAdManager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        return getAdManager();
    }

    public static synchronized TTAdManager getAdManager() {
        if (sAdManager == null) {
            sAdManager = new TTAdManager();
        }
        return sAdManager;
    }
}
