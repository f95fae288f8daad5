package kitty.one.stroke.cute.business.splash;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.business.splash.ui.SplashActivity;
import kitty.one.stroke.cute.common.timestamp.TimestampManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashAdTest extends AppTestCase {

    @Test
    public void adShowsAndItsCloseLeadsToMainScreen() throws Exception {
        startServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash may leave only once the server time is known
        waitForNow(() -> TimestampManager.getInstance().getCurrentServerTime() != -1, 10000);

        // 500 ms after start the ad is asked for; it loads and shows in adParent
        idle(600);
        ViewGroup adParent = splash.findViewById(R.id.adParent);
        assertEquals(1, adParent.getChildCount());
        // it closes after its 2 s countdown, at 2.5 s; the splash's own timeout would come at 3 s
        idle(1800);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(0, adParent.getChildCount());
    }
}
