package kitty.one.stroke.cute.common.timestamp;

import android.app.Dialog;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.setting.DebugActivity;
import kitty.one.stroke.cute.business.splash.ui.SplashActivity;
import kitty.one.stroke.cute.common.model.event.CheckServerTimeFinish;
import kitty.one.stroke.cute.common.widget.KosProgressDialog;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TimestampManagerTest extends AppTestCase {

    private int finished;

    @Before
    public void countFinishEvents() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onCheckServerTimeFinish(CheckServerTimeFinish event) {
        finished++;
    }

    @Test
    public void checkWithServerPostsFinishAndFollowsServerClock() throws Exception {
        startServer();
        long before = System.currentTimeMillis();
        // the first started activity starts the check
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitForNow(() -> finished > 0, 10000);
        // the stand-in answers with this machine's clock, read while the check ran
        long serverTime = TimestampManager.getInstance().getCurrentServerTime();
        assertTrue(serverTime >= before && serverTime <= System.currentTimeMillis());

        // back in front later: the known offset finishes the check at once, without the server
        StubServer.stop();
        splash.pause().stop().restart();
        assertEquals(2, finished);
    }

    @Test
    public void checkWithoutServerPostsNothingAndSplashStays() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String tip = RuntimeEnvironment.getApplication().getString(R.string.tip_network_error);
        waitForNow(() -> tip.equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertEquals(0, finished);
        assertEquals(-1, TimestampManager.getInstance().getCurrentServerTime());
        // the splash's ad closes at 2.5 s, but without the server time the splash stays
        idle(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // and the splash shows its own network tip, the long one
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getDuration() == Toast.LENGTH_LONG));
    }

    @Test
    public void failedCheckClosesTheLoadingBoxOfOtherScreens() throws Exception {
        // a screen other than the splash blocks itself with the loading box while the check runs
        Robolectric.buildActivity(DebugActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof KosProgressDialog && loading.isShowing());
        String tip = RuntimeEnvironment.getApplication().getString(R.string.tip_network_error);
        waitForNow(() -> tip.equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(loading.isShowing());
        assertEquals(0, finished);
    }
}
