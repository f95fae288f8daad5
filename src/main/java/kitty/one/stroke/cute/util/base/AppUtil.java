/*
 * Static helpers tied to the running app: deciding whether an intent is a launcher start, reading
 * the version, opening a URL, and finding the Activity behind a View. getVersionName and
 * getVersionCode both call initPackageInfo, which fills the shared sPackageInfo cache from
 * App.getInstance(). A failed lookup leaves the cache null, so the next call tries again.
 */
package kitty.one.stroke.cute.util.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import java.util.Set;

import kitty.one.stroke.cute.App;

public class AppUtil {
    private static PackageInfo sPackageInfo;

    /**
     * A null intent counts as a launcher start. Only the first category the set's iterator yields
     * is compared, so an intent that has ACTION_MAIN and several categories can return false.
     */
    public static boolean isSplashLaunchFromLogo(Intent intent) {
        if (intent == null) return true;
        String action = intent.getAction();
        Set<String> categories = intent.getCategories();
        String intentCategory = "";
        if (categories != null && categories.size() > 0) {
            intentCategory = categories.iterator().next();
        }
        return (Intent.ACTION_MAIN.equals(action) && Intent.CATEGORY_LAUNCHER.equals(intentCategory));
    }

    public static String getVersionName() {
        initPackageInfo();
        // Returns an empty string when the package lookup failed, and getVersionCode returns 0 in
        // the same case.
        if (sPackageInfo == null) {
            return "";
        } else {
            return sPackageInfo.versionName;
        }
    }

    public static int getVersionCode() {
        initPackageInfo();
        if (sPackageInfo == null) {
            return 0;
        } else {
            return sPackageInfo.versionCode;
        }
    }

    private static void initPackageInfo() {
        if (sPackageInfo != null) return;
        try {
            // Looks up this app's own package with no extra flags; any exception leaves the cache
            // empty.
            sPackageInfo = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
        } catch (Exception e) {
            sPackageInfo = null;
        }
    }

    public static void jumpUrl(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Checks the view's context, then one level of base context; any deeper chain of wrappers
     * yields null.
     */
    public static Activity getActivityFromView(View view) {
        if (view.getContext() instanceof Activity) {
            return (Activity) view.getContext();
        }
        return ((ContextWrapper) view.getContext()).getBaseContext() instanceof Activity ? (Activity) ((ContextWrapper) view.getContext()).getBaseContext() : null;

    }
}
