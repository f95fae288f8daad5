/*
 * Stand-in for the TopOn (AnyThink) SDK entry point (com.anythink.core.api.ATSDK), not published in
 * any registry here. There is no account or network behind it; the ad classes answer every load
 * with a placeholder. It stands in for the China build of the SDK (the app's topon_cn module).
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }

    public static boolean isChinaSDK() {
        return true;
    }
}
