package kitty.one.stroke.cute.util.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread. A task posted here can be taken back with cancel as long as it
 * has not run yet.
 */
public class MainHandlerUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param delayMillis 毫秒
     */
    public static void postDelay(Runnable runnable, long delayMillis) {
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes every pending post of this runnable.
     */
    public static void cancel(Runnable runnable) {
        sMainHandler.removeCallbacks(runnable);
    }
}
