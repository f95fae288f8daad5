/*
 * Queries about the device and its display. getScreenWidth and getScreenHeight read the default
 * display through getMetrics, while getRealHeight uses getRealMetrics on API 17 and later, and
 * isLowHeightDevice compares the two. hideNavigationBar sets full-screen flags on a window, and
 * getCountry reads the SIM country, falling back to the default locale.
 */
package kitty.one.stroke.cute.util.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

public class DevicesUtil {

    /**
     * 获取手机屏幕高，单位是像素
     */
    public static int getScreenHeight(Context context) {
        // A null context gives 0 rather than throwing.
        if (context == null) {
            return 0;
        }
        return getScreenMetric(context).heightPixels;
    }

    /**
     * 获取手机屏幕宽，单位是像素
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        return getScreenMetric(context).widthPixels;
    }

    private static DisplayMetrics getScreenMetric(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager winMgr =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If no window manager or display is available, the metrics keep their zero defaults, so
        // width and height come back as 0.
        if (winMgr != null && winMgr.getDefaultDisplay() != null) {
            Display display = winMgr.getDefaultDisplay();
            display.getMetrics(dm);
        }
        return dm;
    }


    public static void hideNavigationBar(Window window) {
        int uiOption;
        // IMMERSIVE_STICKY exists only from KitKat; older versions get just the full-screen and
        // hide-navigation flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOption = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            uiOption = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        window.getDecorView().setSystemUiVisibility(uiOption);

    }

    public static boolean isTabletDevice(Context context) {
        // Masks out the size bits of screenLayout, so both LARGE and XLARGE count as tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLowHeightDevice(Context context) {
        int realHeight = getRealHeight(context);
        // True when the width exceeds half the real height. For example, 1080 wide with a real
        // height of 1920 gives 1080 > 960, which is true; 720 by 1600 gives 720 > 800, which is
        // false.
        return getScreenWidth(context) > realHeight / 2;
    }


    public static int getRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics covers the whole display, including system bars; before API 17 only
        // getMetrics is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealMetrics(dm);
        } else {
            defaultDisplay.getMetrics(dm);
        }
        return dm.heightPixels;
    }


    public static String getCountry(Context context) {
        String country = "";
        try {
            TelephonyManager telManager =
                    (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
            if (telManager != null) {
                String result = telManager.getSimCountryIso();
                if (!TextUtils.isEmpty(result)) {
                    country = result.toUpperCase();
                }

            }
        } catch (Exception | Error e) {
            // Catching Error as well as Exception lets any failure while reading the SIM fall
            // through to the locale.
            e.printStackTrace();
        }
        // An empty SIM country falls back to the locale's country, which can itself be empty.
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry().toUpperCase();
        }
        return country;
    }

    public static boolean isChinaLanguage() {
        String language = Locale.getDefault().getLanguage().toUpperCase();
        // Compares the uppercased language code, so ZH matches Chinese locales of any region.
        return "ZH".equals(language) || "TW".equals(language);
    }

}
