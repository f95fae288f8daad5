/*
 * Stand-in for the MMKV library (com.tencent:mmkv), whose native library does not load on the JVM:
 * only the members the app calls, kept in one SharedPreferences file named "mmkv.default".
 * Every write is committed at once, so values survive a restart of the app.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /**
     * Keeps the application context for defaultMMKV() and returns the folder the values are kept in.
     */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        sDefault = null;
        // SharedPreferences files live in <data dir>/shared_prefs
        return new File(sContext.getFilesDir().getParentFile(), "shared_prefs").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public boolean encode(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    /**
     * Returns null when the key was never written.
     */
    public String decodeString(String key) {
        return mPrefs.getString(key, null);
    }

    public int decodeInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }
}
