package kitty.one.stroke.cute.util.base;

import android.app.Activity;

import kitty.one.stroke.cute.common.widget.KosProgressDialog;

/**
 * Shows the app's one loading box. At most one is on screen: showing a new one closes the old
 * one first.
 */
public class DialogUtil {

    private static KosProgressDialog sProgressDialog;

    public static void showProgressDialog(Activity activity) {
        closeProgressDialog();
        sProgressDialog = new KosProgressDialog(activity);
        sProgressDialog.show();
    }

    /**
     * Does nothing when no loading box is showing.
     */
    public static void closeProgressDialog() {
        if (sProgressDialog != null) {
            sProgressDialog.dismiss();
            sProgressDialog = null;
        }
    }
}
