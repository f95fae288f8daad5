package com.dramenix.ads.core.util;

import android.content.Context;

import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DpPxUtil;

/**
 * The ads' names for the app's own display helpers.
 */
public class AdUtil {

    public static int dip2px(Context context, float dpValue) {
        return DpPxUtil.dp2px(context, dpValue);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return DevicesUtil.getScreenWidth(context);
    }
}
