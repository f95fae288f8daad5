package kitty.one.stroke.cute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dramenix.bi.abtest.business.AbRequestTask;
import com.dramenix.bi.abtest.util.AbTestUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kitty.one.stroke.cute.common.abtest.TestManager;

import kitty.one.stroke.cute.common.widget.UserGoldView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host (README "Start the app"): the time server stand-in
 * runs on the JVM's proxy port, the launcher activity named by the manifest is started, the main
 * looper runs until the splash starts the next activity, which is started in turn, and what the
 * main screen then shows is printed, and then the A/B config that the splash's refresh got. Run: mvn -B test -Dtest=StartApp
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
        // the splash's A/B refresh asks the config server in the background and merges its answer into the
        // cache, which the next launch reads
        Context app = RuntimeEnvironment.getApplication();
        waitFor(() -> AbTestUtil.getStringValue(app, AbRequestTask.KEY_CONFIG_VERSION_CODE) != null, 20000);
        System.out.println("[StartApp] A/B test: group " + TestManager.getInstance().getGroupId() + ", tag "
                + TestManager.getInstance().getAbTestTagPlus() + "; cached for the next launch: "
                + new String(Files.readAllBytes(new File(app.getFilesDir(), "abtestV4DiskCache").toPath()), StandardCharsets.UTF_8));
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
