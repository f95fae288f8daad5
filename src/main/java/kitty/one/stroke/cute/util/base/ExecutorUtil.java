package kitty.one.stroke.cute.util.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for short work off the main thread.
 */
public class ExecutorUtil {

    /**
     * Threads are made as needed and reused; an idle one ends after 60 seconds.
     */
    private static final ExecutorService sNormalExecutor = Executors.newCachedThreadPool();

    public static void submitNormal(Runnable runnable) {
        sNormalExecutor.submit(runnable);
    }
}
