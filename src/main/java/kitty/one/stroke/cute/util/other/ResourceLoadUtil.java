/*
 * Looks up resources of a given package by name and type, turning each name into a numeric id
 * through getIdentifier and then loading the string, color or drawable with it. Fonts load by id
 * through the compat library. Each loader catches any exception, prints it and returns a fallback
 * value.
 */
package kitty.one.stroke.cute.util.other;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public class ResourceLoadUtil {
    public static final String ID = "id";
    public static final String DIMEN = "dimen";
    public static final String STRING = "string";
    public static final String DRAWABLE = "drawable";
    public static final String COLOR = "color";
    public static final String LAYOUT = "layout";
    public static final String STYLE = "style";

    /**
     * Resources.getIdentifier returns 0 for an unknown name without throwing, so a missing id
     * yields 0. The -1 comes back only when the lookup itself throws.
     */
    public static int getId(Resources resources, String packageName, String resName) {
        int id = -1;
        try {
            id = getIdentifier(resources, ID, packageName, resName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static String getString(Resources resources, String packageName, String resName) {
        String result = null;
        try {
            // An unknown name resolves to id 0, which makes getString throw; the catch leaves the
            // result null.
            result = resources.getString(getIdentifier(resources, STRING, packageName, resName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getColor(Resources resources, String packageName, String resName) {
        // A failure returns -1, which as an ARGB int is 0xFFFFFFFF, the same value as that color.
        int result = -1;
        try {
            result = resources.getColor(getIdentifier(resources, COLOR, packageName, resName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Drawable getDrawable(Resources resources, String packageName, String resName) {
        Drawable result = null;
        try {
            result = resources.getDrawable(getIdentifier(resources, DRAWABLE, packageName, resName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Typeface getFont(Context context, int id) {
        Typeface result = null;
        try {
            result = ResourcesCompat.getFont(context, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reorders the arguments into the platform's name, type, package order.
     */
    public static int getIdentifier(Resources resources, String type, String packageName, String resName) {
        return resources.getIdentifier(resName, type, packageName);
    }


}
