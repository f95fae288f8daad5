package kitty.one.stroke.cute.util.base;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

public class CrashUtil {

    public static void init(Application app) {
        try {
            // The crash-report class is looked up by name, so the app still runs without that
            // library; any failure is only printed.
            Class<?> crashReportClass = Class.forName("com.tencent.bugly.crashreport.CrashReport");
            Method initCrashReportMethod = crashReportClass.getMethod("initCrashReport", Context.class, String.class, boolean.class);
            initCrashReportMethod.invoke(null, app, "YOUR_BUGLY_APP_ID", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void testCrash() {
        try {
            Class<?> crashReportClass = Class.forName("com.tencent.bugly.crashreport.CrashReport");
            Method testJavaCrashMethod = crashReportClass.getMethod("testJavaCrash");
            testJavaCrashMethod.invoke(null);
        } catch (Exception e) {
            // Only the library's own test crash is rethrown, so it surfaces as a real crash. Other
            // failures are logged and ignored. The library's exception arrives wrapped by invoke,
            // with its message on the cause.
            String message = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            if (message == null || !message.contains("This Crash create for Test!")){
                e.printStackTrace();
                return;
            }
            throw new RuntimeException(message);
        }
    }
}
