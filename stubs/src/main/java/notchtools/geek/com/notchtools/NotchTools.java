/*
 * Stand-in for the NotchTools library (notchtools.geek.com.notchtools), which is not published in
 * any registry here: only the full-screen call the activities make. It hides the status and
 * navigation bars (immersive sticky) and, on Android 9+, lets the window reach into the display
 * cutout on the short edges.
 */
package notchtools.geek.com.notchtools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class NotchTools {

    private static NotchTools sFullScreenTools;

    private NotchTools() {
    }

    public static synchronized NotchTools getFullScreenTools() {
        if (sFullScreenTools == null) {
            sFullScreenTools = new NotchTools();
        }
        return sFullScreenTools;
    }

    /**
     * Full screen that also uses the notch area. Called in onCreate, before or after setContentView.
     */
    public void fullScreenUseStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
