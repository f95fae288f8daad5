package kitty.one.stroke.cute;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import kitty.one.stroke.cute.common.model.user.User;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests. The app's singletons live in static fields, which outlive a
 * test inside one Robolectric sandbox while each test gets a new Application and new files; they
 * are cleared after each test so that the next one starts as a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static int sStubPort;
    private static TimeZone sTimeZone;

    private static final String[][] STATICS = {
            {"kitty.one.stroke.cute.common.model.user.LoginUserManager", "inst"},
            {"kitty.one.stroke.cute.common.model.game.GameDataManager", "inst"},
            {"kitty.one.stroke.cute.common.db.LevelInfoDatabase", "mapDataDB"},
            {"kitty.one.stroke.cute.common.db.UserDatabase", "appDataDB"},
            {"kitty.one.stroke.cute.common.timestamp.TimestampManager", "sInstance"},
            {"kitty.one.stroke.cute.common.model.base.ActivityLifeCallbacks", "sLifeCallbacks"},
            {"kitty.one.stroke.cute.common.union.UnionManager", "inst"},
            {"kitty.one.stroke.cute.common.abtest.TestManager", "sInstance"},
            {"kitty.one.stroke.cute.common.push.LocalPushManager", "sInstance"},
            {"kitty.one.stroke.cute.util.base.ChannelUtil", "channelName"},
            {"kitty.one.stroke.cute.util.base.DialogUtil", "sProgressDialog"},
            {"kitty.one.stroke.cute.business.main.ui.MainActivity", "isFirstOpen"},
            {"kitty.one.stroke.cute.business.draw.DrawActivity", "isOpenOnce"},
            {"kitty.one.stroke.cute.business.setting.DebugActivity", "isDebugMode"},
            {"kitty.one.stroke.cute.business.draw.view.DrawGuideView", "mGuideView"},
            {"kitty.one.stroke.cute.business.draw.view.DrawTipView", "mDrawTipView"},
            {"kitty.one.stroke.cute.business.draw.dialog.PassLevelRewardDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.setting.RateUsDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.dressup.DressUpDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.store.dialog.StoreBuyResultDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.store.dialog.GoodsDetailsDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.store.dialog.GoodsReceiveDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.main.dialog.SettingDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.main.dialog.ConfirmDialog", "mInstance"},
            {"kitty.one.stroke.cute.business.main.dialog.SignDialog", "mInstance"},
            {"com.dramenix.ads.core.DramenixAdSDK", "inst"},
            {"com.dramenix.bi.abtest.AbTestManager", "instance"},
            {"com.bytedance.sdk.openadsdk.TTAdSdk", "sAdManager"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
    };

    @Before
    public void setUpHost() throws Exception {
        // Endless Lottie animations (the pet face, the sign-in tiles) would keep the main looper busy
        // for ever with a free-running Choreographer.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The server stand-in is the app's HTTP proxy (the build sets the proxy host): a free port each test.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            sStubPort = free.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(sStubPort));
        System.setProperty("https.proxyPort", String.valueOf(sStubPort));
        // The app counts days (sign-in, daily reminder) in the device's time zone: one where it is
        // about noon now keeps a test away from midnight.
        sTimeZone = TimeZone.getDefault();
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", 12 - utcHour)));
    }

    @After
    public void clearStatics() throws Exception {
        StubServer.stop();
        TimeZone.setDefault(sTimeZone);
        for (String[] entry : STATICS) {
            Field field = Class.forName(entry[0]).getDeclaredField(entry[1]);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }

    /** Clears one static field, e.g. a singleton, so that the next use builds it anew (a reload). */
    protected static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static void startServer() throws Exception {
        StubServer.start(sStubPort);
    }

    /** Runs the main looper for the given time, in frame-sized steps. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs the main looper, letting background threads (network, database) work, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(10);
            idle(16);
        }
    }

    /**
     * Like waitFor, but runs only the main-looper tasks that are due now: the looper's clock stands
     * still while background threads work, so delayed tasks (timeouts, countdowns) keep their time.
     */
    protected static void waitForNow(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // One frame first: the layout pass that a new screen leaves pending holds a sync barrier on
        // the main queue, which would keep back the messages that background threads post.
        idle(16);
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger's tap (down, up) at the view's centre; the app's scale buttons click only on touch. */
    protected static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A tap, then the main looper runs for a few frames. */
    protected static void press(View view) {
        tap(view);
        idle(300);
    }

    protected static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the view and starts, from the intent that this started, the activity the app opens. */
    protected static <T extends Activity> T tapToOpen(Activity from, int viewId, Class<T> next) {
        press(from.findViewById(viewId));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(next, intent).setup().get();
        idle(400);
        return activity;
    }

    /** The user as saved in the user file (LoginUserManager's user.txt). */
    protected static User savedUser() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "user.txt");
        return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), User.class);
    }
}
