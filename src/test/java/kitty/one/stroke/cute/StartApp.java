package kitty.one.stroke.cute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import kitty.one.stroke.cute.common.widget.UserGoldView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host (README "Start the app"): the time server stand-in
 * runs on the JVM's proxy port, the launcher activity named by the manifest is started, the main
 * looper runs until the splash starts the next activity, which is started in turn, and what the
 * main screen then shows is printed. Run: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        startServer();
        Intent launch = launchIntent();
        System.out.println("[StartApp] launcher: " + launch.getComponent().getClassName());
        Activity main = start(nextStarted(start(launch)));
        System.out.println("[StartApp] splash handed over to: " + main.getClass().getName());
        System.out.println("[StartApp] main screen: gold " + shown(main.findViewById(R.id.coinView))
                + ", crystal " + shown(main.findViewById(R.id.crystalView))
                + ", stage \"" + ((TextView) main.findViewById(R.id.stage_tv)).getText() + "\"");
    }

    /** The launcher intent of the manifest, as the host's launcher asks the package manager for it. */
    public static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Creates, starts and resumes the activity that the intent names, then lets its first frames run. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(200);
        return activity;
    }

    /** Runs the main looper until the activity starts another one, and returns that intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /** The count that a UserGoldView draws (it has no text of its own). */
    public static String shown(UserGoldView view) throws ReflectiveOperationException {
        Field field = UserGoldView.class.getDeclaredField("curRemainingCoin");
        field.setAccessible(true);
        return (String) field.get(view);
    }
}
