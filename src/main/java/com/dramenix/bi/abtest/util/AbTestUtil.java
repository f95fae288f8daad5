/*
 * Reads and writes int, long and string values in one private SharedPreferences file, and passes
 * version and country queries on to the app's AppUtil and DevicesUtil. Each setter commits with
 * apply, so later reads in the process see the value at once while the disk write happens in the
 * background.
 */
package com.dramenix.bi.abtest.util;

import android.content.Context;
import android.content.SharedPreferences;

import kitty.one.stroke.cute.util.base.AppUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;

/**
 * ABTest 的本地记录（SharedPreferences）和设备信息
 */
public class AbTestUtil {
    /**
     * All keys share this one file name. Changing it starts from an empty store, so values saved
     * under the old name would no longer be read.
     */
    private static final String SP_NAME = "abtest_v4";

    public static int getVersionCode(Context context) {
        return AppUtil.getVersionCode();
    }

    public static String getVersionName(Context context) {
        return AppUtil.getVersionName();
    }

    /**
     * 国家code（大写），SIM卡国家优先，否则取系统语言设置的国家
     */
    public static String getCountry(Context context) {
        return DevicesUtil.getCountry(context);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void setIntValue(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return getSp(context).getLong(key, defValue);
    }

    public static void setLongValue(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * Null when the key was never set.
     */
    public static String getStringValue(Context context, String key) {
        // Only a missing key gives null; a key stored with an empty string returns that empty
        // string.
        return getSp(context).getString(key, null);
    }

    public static void setStringValue(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * Android caches SharedPreferences by name, so repeated calls get the same store instance
     * rather than reopening the file.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
