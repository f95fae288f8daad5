/*
 * Drives the app's launch path under Robolectric: the splash screen, its ad, the main screen it
 * hands over to, and the dialogs a launch may show first. Each test starts an activity from the
 * launch intent and follows the activity that it starts next. Tests that need network answers call
 * startServer first. The permission test runs without it and only counts the dialogs shown.
 */
package kitty.one.stroke.cute.business.splash;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.StartApp;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.business.main.ui.MainFragment;
import kitty.one.stroke.cute.business.splash.dialog.PermissionDialog;
import kitty.one.stroke.cute.business.splash.dialog.PrivacyPolicyDialog;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.abtest.TestManager;
import kitty.one.stroke.cute.common.timestamp.TimestampManager;

import static kitty.one.stroke.cute.StartApp.launchIntent;
import static kitty.one.stroke.cute.StartApp.nextStarted;
import static kitty.one.stroke.cute.StartApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestCase {

    @Test
    public void launcherReachesMainScreen() throws Exception {
        startServer();
        Activity splash = start(launchIntent());
        ViewGroup adParent = splash.findViewById(R.id.adParent);
        // The splash is followed only once its ad has put a view into adParent, which waitFor
        // allows up to 5000 to happen.
        waitFor(() -> adParent.getChildCount() > 0, 5000);
        Activity main = start(nextStarted(splash));

        assertTrue(splash.isFinishing());
        // Once the splash is gone, the A/B tag and the server time must already be set, so the
        // splash has fetched both before leaving.
        assertTrue(TestManager.getInstance().getAbTestTag() != null);
        assertTrue(TimestampManager.getInstance().getCurrentServerTime() > 0);
        assertTrue(main instanceof MainActivity);
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.rootLayout) instanceof MainFragment);
        // These are a fresh user's values: 300 coins, no crystals and the first stage of the easy
        // set of the first chapter.
        assertEquals("300", StartApp.shown(main.findViewById(R.id.coinView)));
        assertEquals("0", StartApp.shown(main.findViewById(R.id.crystalView)));
        assertEquals("Kitty park Easy - 1", ((TextView) main.findViewById(R.id.stage_tv)).getText().toString());
    }

    @Test
    public void laterLaunchAsksForMissingPermission() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.denyPermissions(Manifest.permission.READ_PHONE_STATE);
        start(launchIntent());
        // READ_PHONE_STATE is denied, yet the first launch shows no dialog, because asking for a
        // missing permission is expected only on a later launch.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        start(launchIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());

        app.grantPermissions(Manifest.permission.READ_PHONE_STATE);
        start(launchIntent());
        // With the permission now granted, the third launch adds no dialog, so the count stays at
        // the one from the second launch.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * The German locale makes the device count as an EU one, so the privacy policy dialog must be
     * answered before anything else.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void euDeviceAcceptsPrivacyPolicyFirst() throws Exception {
        startServer();
        Activity splash = start(launchIntent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());
        idle(4000);
        // Even 4000 ms later nothing has started, because the splash waits for the policy to be
        // accepted.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.tv_action).performClick();
        assertFalse(dialog.isShowing());
        // The acceptance is stored in MMKV under KEY_CONFIRM, with false as the default when
        // nothing was saved.
        assertTrue(AppSetting.getMMKV().decodeBool(PrivacyPolicyDialog.KEY_CONFIRM, false));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
