package kitty.one.stroke.cute.util.base;

import android.util.Log;

public class DramenixLog {
    private static final String TAG = "DramenixLog";

    /**
     * Writes the message to the system log under the tag DramenixLog.
     */
    public static void sysOut(String message) {
        Log.d(TAG, message);
    }
}
