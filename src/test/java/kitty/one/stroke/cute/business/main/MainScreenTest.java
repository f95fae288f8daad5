/*
 * These tests drive the main screen end to end, reading results back from the saved user, MMKV
 * keys, toasts, the latest dialog and started intents. Daily sign-in state is set up by writing
 * past sign-in times straight into MMKV relative to the server time. Each test must call
 * startMain() or build the activity itself before using the shared controller and main fields.
 * Money checks follow one arithmetic: a starting balance of 300 gold plus fixed rewards, such as
 * 500 for a first sign-in or a completed video.
 */
package kitty.one.stroke.cute.business.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.airbnb.lottie.LottieDrawable;
import com.dramenix.ads.core.model.listener.SimpleAdListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Calendar;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.business.splash.ui.SplashActivity;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.business.main.ui.MainFragment;
import kitty.one.stroke.cute.business.setting.DebugActivity;
import kitty.one.stroke.cute.business.setting.RateUsDialog;
import kitty.one.stroke.cute.business.store.dialog.GoodsReceiveDialog;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.ads.AdsManager;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.common.model.user.User;
import kitty.one.stroke.cute.common.timestamp.TimestampManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: sign-in, settings and debug, rate us, video for money, back. */
public class MainScreenTest extends AppTestCase {

    /**
     * Kept so tests can pause, resume or save the live activity; playALevel and the rate-us tests
     * depend on it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** MainActivity, started once the time stand-in has told the server time. */
    private void startMain() throws Exception {
        startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // A positive server time is the sign that the clock is ready, and signedDaysAgo() computes
        // its days from that time.
        waitFor(() -> TimestampManager.getInstance().getCurrentServerTime() > 0, 10000);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The number a money counter draws. */
    private String shown(int counterId) {
        // A 300 by 100 ARGB bitmap gives the counter something to draw on; its size only needs to
        // fit the text.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
        main.findViewById(counterId).draw(canvas);
        // The shadow canvas records drawn text, so event 0 is the first string the counter drew,
        // which is taken to be its number.
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    /** Stores sign-ins on the given days before today (server time), the way SignManager keeps them. */
    private static void signedDaysAgo(int... days) {
        StringBuilder times = new StringBuilder();
        // Each day becomes the server time minus that many days, in epoch milliseconds, joined
        // with commas; days 2, 1 give two values, the older first.
        for (int day : days) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimestampManager.getInstance().getCurrentServerTime());
            calendar.add(Calendar.DAY_OF_YEAR, -day);
            times.append(times.length() > 0 ? "," : "").append(calendar.getTimeInMillis());
        }
        // This overwrites any sign-ins already stored, so the days passed become the whole
        // history.
        AppSetting.getMMKV().encode("key_signed_in_times", times.toString());
    }

    private static int signedDays() {
        String times = AppSetting.getMMKV().decodeString("key_signed_in_times");
        // A missing key counts as no sign-ins; otherwise each comma-separated time is one day.
        return times == null ? 0 : times.split(",").length;
    }

    /** Opens the sign dialog from the main screen and signs. */
    private Dialog sign() {
        // The main screen's button opens the dialog and the dialog's own button of the same id
        // signs; the pause lets the reward be applied and the dialog close.
        tap(main.findViewById(R.id.sign_btn));
        Dialog sign = dialog();
        tap(sign.findViewById(R.id.sign_btn));
        idle(800);
        return sign;
    }

    private boolean back() {
        return main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void signInAddsTheDaysGoldThenCountsDownToTomorrow() throws Exception {
        startMain();
        Dialog unsigned = sign();
        // the closed dialog's day-7 tile no longer plays
        ImageView day7 = unsigned.findViewById(R.id.day7).findViewById(R.id.icon);
        assertFalse(((LottieDrawable) day7.getDrawable()).isAnimating());
        // The first sign-in adds 500 to the starting 300 gold, and the coin counter redraws to
        // match.
        assertEquals(800, savedUser().getGold());
        assertEquals(1, signedDays());
        assertEquals("800", shown(R.id.coinView));

        tap(main.findViewById(R.id.sign_btn));
        Dialog signed = dialog();
        assertEquals(View.GONE, signed.findViewById(R.id.sign_btn).getVisibility());
        assertTrue(text(signed, R.id.tip_tv),
                text(signed, R.id.tip_tv).matches(main.getString(R.string.tip_time_left, "\\d\\d : \\d\\d : \\d\\d")));

        // the countdown reaches the next day: the tiles are set up again, each with one reward
        signedDaysAgo(1);
        // Rewriting the history to a sign-in yesterday and idling lets the dialog's countdown see
        // a new day and re-enable signing.
        idle(1000);
        assertEquals(View.VISIBLE, signed.findViewById(R.id.sign_btn).getVisibility());
        ViewGroup rewards = signed.findViewById(R.id.day2).findViewById(R.id.reward_ll);
        assertEquals(1, rewards.getChildCount());
    }

    @Test
    public void daySevenGivesTheDogOnceAndTheRoundStartsAgainTheNextDay() throws Exception {
        startMain();
        // Six earlier days in a row make today the seventh.
        signedDaysAgo(6, 5, 4, 3, 2, 1);
        sign();
        User user = savedUser();
        // Day seven pays 500 gold and 30 crystals and adds the dog as the second pet, then opens a
        // goods receive dialog with three tiles.
        assertEquals(800, user.getGold());
        assertEquals(30, user.getCrystal());
        assertEquals(Pet.DEFAULT_PET_ID_DOG, user.getPetList().get(1).getId());
        Dialog receive = dialog();
        assertTrue(receive instanceof GoodsReceiveDialog);
        ViewGroup tiles = receive.findViewById(R.id.row1_ll);
        assertEquals(3, tiles.getChildCount());
        // the crystal tile tells its category
        tiles.getChildAt(1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(main.getString(R.string.goods_category_item),
                ((TextView) popup.getContentView().findViewById(R.id.category_tv)).getText().toString());
        // Receiving closes that dialog before the history is rewritten for the next round.
        tap(receive.findViewById(R.id.receive_btn));

        // day 7 was yesterday: the round starts again at day 1
        signedDaysAgo(7, 6, 5, 4, 3, 2, 1);
        sign();
        // A history of seven days ending yesterday restarts at day one: 800 plus 500, and only one
        // sign-in is stored.
        assertEquals(1300, savedUser().getGold());
        assertEquals(1, signedDays());

        // the next round's day 7 gives money only
        signedDaysAgo(6, 5, 4, 3, 2, 1);
        Dialog sign = sign();
        // The second day seven adds 500 gold and 30 crystals again but no pet, and no receive
        // dialog replaces the sign dialog.
        assertEquals(1800, savedUser().getGold());
        assertEquals(60, savedUser().getCrystal());
        assertEquals(2, savedUser().getPetList().size());
        assertEquals(sign, dialog());
    }

    @Test
    public void daySevenPaysTheDogsPriceWhenTheDogIsOwned() throws Exception {
        startMain();
        LoginUserManager.getInstance().addNewPet(Pet.createPetById(Pet.DEFAULT_PET_ID_DOG));
        signedDaysAgo(6, 5, 4, 3, 2, 1);
        sign();
        // Owning the dog already turns the day-seven pet into its price: 300 start plus 500 plus
        // 3000, shown as x3000 on the third tile.
        assertEquals(300 + 500 + 3000, savedUser().getGold());
        ViewGroup tiles = dialog().findViewById(R.id.row1_ll);
        assertEquals("x3000", ((TextView) tiles.getChildAt(2).findViewById(R.id.count_tv)).getText().toString());
    }

    @Test
    public void tickedBoxDoublesTheDayAfterACompletedVideo() throws Exception {
        startMain();
        // Two earlier days make today day three, whose reward is 700 gold.
        signedDaysAgo(2, 1);
        tap(main.findViewById(R.id.sign_btn));
        Dialog sign = dialog();
        sign.findViewById(R.id.tip_tv).performClick();
        assertTrue(((CheckBox) sign.findViewById(R.id.double_cb)).isChecked());
        tap(sign.findViewById(R.id.sign_btn));
        // With the box ticked, the dialog stays open while the video plays and closes only after
        // the idle.
        assertTrue(sign.isShowing());
        idle(800);
        assertFalse(sign.isShowing());
        // The doubled day-three reward is 2 times 700, added to 300.
        assertEquals(300 + 2 * 700, savedUser().getGold());
    }

    @Test
    public void completedVideoAddsGoldOrCrystal() throws Exception {
        startMain();
        main.findViewById(R.id.coinView).performClick();
        tap(dialog().findViewById(R.id.ok_btn));
        idle(800);
        // The gold video adds 500 to 300; the crystal video then leaves the crystal counter at 5.
        assertEquals(800, savedUser().getGold());
        assertEquals("800", shown(R.id.coinView));

        main.findViewById(R.id.crystalView).performClick();
        tap(dialog().findViewById(R.id.ok_btn));
        idle(800);
        assertEquals(5, savedUser().getCrystal());
        assertEquals("5", shown(R.id.crystalView));

        // the video loaded after a shown one is offered only once it is cached
        assertTrue(AdsManager.showRewardVideo(main, "rewardVideo", new SimpleAdListener()));
        boolean[] cached = new boolean[1];
        SimpleAdListener whenCached = new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                cached[0] = true;
            }
        };
        // Each pass asserts that showing fails, that the main looper still has queued work, and
        // runs one task; the loop ends once whenCached hears onAdLoaded.
        while (!cached[0]) {
            assertFalse(AdsManager.showRewardVideo(main, "rewardVideo", whenCached));
            // An idle looper means nothing is left that could finish loading, so the loop fails
            // instead of spinning forever.
            assertFalse("the next video was never cached", shadowOf(Looper.getMainLooper()).isIdle());
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void noVideoReadyAddsNothingAndShowsTheTip() throws Exception {
        // The splash has told the server time; the main screen's video is still loading.
        startServer();
        // Launching through the splash with the package's launch intent lets the main screen start
        // from the intent the splash sends, as in the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The array lets the polling lambda store the intent it finds, since a lambda can only
        // capture effectively final variables.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 10000);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        main.findViewById(R.id.coinView).performClick();
        tap(dialog().findViewById(R.id.ok_btn));
        assertEquals(main.getString(R.string.tip_no_video_ad), ShadowToast.getTextOfLatestToast());
        // With no video ready the tip toast shows and gold stays at the starting 300.
        assertEquals(300, savedUser().getGold());

        // signing with the box ticked gives the single reward
        tap(main.findViewById(R.id.sign_btn));
        Dialog sign = dialog();
        sign.findViewById(R.id.tip_tv).performClick();
        tap(sign.findViewById(R.id.sign_btn));
        idle(800);
        // The ticked sign-in still pays the single 500, because no video played.
        assertEquals(800, savedUser().getGold());
        assertEquals("800", shown(R.id.coinView));
    }

    @Test
    public void settingsKeepTheTogglesAndOpenThePages() throws Exception {
        startMain();
        tap(main.findViewById(R.id.setting_btn));
        Dialog setting = dialog();
        ViewGroup rows = setting.findViewById(R.id.settingItemLayout);
        // The first row is the local push toggle and the second the sound toggle, going by the
        // AppSetting values checked next.
        rows.getChildAt(0).findViewById(R.id.switchCb).performClick();
        rows.getChildAt(1).findViewById(R.id.switchCb).performClick();
        assertFalse(AppSetting.isOpenLocalPush());
        assertFalse(AppSetting.isOpenSound());
        rows.getChildAt(2).performClick();
        assertEquals("http://www.app-site.example/onestroke/term_of_service_cn.html",
                shadowOf(main).getNextStartedActivity().getDataString());
        rows.getChildAt(3).performClick();
        assertEquals("http://www.app-site.example/onestroke/privacy_policy_cn.html",
                shadowOf(main).getNextStartedActivity().getDataString());
        tap(setting.findViewById(R.id.close_btn));
        assertFalse(setting.isShowing());

        tap(main.findViewById(R.id.setting_btn));
        rows = dialog().findViewById(R.id.settingItemLayout);
        // Reopening the dialog shows both switches still off, so the settings are read back, not
        // reset.
        assertFalse(((CheckBox) rows.getChildAt(0).findViewById(R.id.switchCb)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.switchCb)).isChecked());
    }

    @Test
    public void hiddenGestureOpensDebugWhichAddsMoney() throws Exception {
        startMain();
        tap(main.findViewById(R.id.setting_btn));
        Dialog setting = dialog();
        View title = setting.findViewById(R.id.titleBgIv);
        View black = setting.findViewById(R.id.black);
        // taps count only after the first long press, and five are needed
        for (int i = 0; i < 5; i++) {
            black.performClick();
        }
        title.performLongClick();
        for (int i = 0; i < 4; i++) {
            black.performClick();
        }
        title.performLongClick();
        // Four taps after the first long press are too few, so nothing is started yet.
        assertNull(shadowOf(main).getNextStartedActivity());
        black.performClick();
        title.performLongClick();
        // The fifth tap since the first long press makes the next long press open debug and close
        // the settings dialog.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(setting.isShowing());

        Robolectric.buildActivity(DebugActivity.class, intent).setup().get().findViewById(R.id.addCoin).performClick();
        idle(800);
        // The debug button adds 1000 gold to 300 and sets crystals to 1000; the counter shows 1300
        // with a grouping comma.
        assertEquals(1300, savedUser().getGold());
        assertEquals(1000, savedUser().getCrystal());
        // The counter text is read only after the idle, once the new balance has been drawn.
        assertEquals("1,300", shown(R.id.coinView));
    }

    /** Plays a level from the main screen and comes back to it. */
    private void playALevel() {
        main.findViewById(R.id.start_btn).performClick();
        // The main screen is paused while the draw screen is built and resumed afterwards,
        // matching the lifecycle of leaving and returning.
        controller.pause();
        Robolectric.buildActivity(DrawActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controller.resume();
        idle(100);
    }

    @Test
    public void rateUsShowsOnceAfterALevelAndFiveStarsOpenTheStore() throws Exception {
        startMain();
        // A pause and resume without a level first shows that the rate dialog needs a played
        // level.
        controller.pause().resume();
        assertFalse(dialog() instanceof RateUsDialog);
        playALevel();
        Dialog rate = dialog();
        assertTrue(rate instanceof RateUsDialog);
        tap(rate.findViewById(R.id.submit_btn));
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=kitty.one.stroke.cute.puzzle.free.game.line.fill",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(main.getString(R.string.common_success), ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
        controller.pause().resume();
        // After five stars the dialog does not return: a later resume leaves the same dialog as
        // the latest one.
        assertEquals(rate, dialog());
    }

    @Test
    public void rateUsWithFewStarsOpensNothing() throws Exception {
        startMain();
        playALevel();
        Dialog rate = dialog();
        View stars = rate.findViewById(R.id.starView);
        ImageView face = rate.findViewById(R.id.image);
        // Taps at 1.5 and 2.5 fifths of the width land in the second and third of five equal star
        // slots, which pick the bad and general faces.
        tap(stars, stars.getWidth() * 1.5f / 5, 1);
        assertEquals(R.drawable.ic_rate_bad, shadowOf(face.getDrawable()).getCreatedFromResId());
        tap(stars, stars.getWidth() * 2.5f / 5, 1);
        assertEquals(R.drawable.ic_rate_general, shadowOf(face.getDrawable()).getCreatedFromResId());
        tap(rate.findViewById(R.id.submit_btn));
        assertFalse(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.common_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsClosesOnBack() throws Exception {
        startMain();
        playALevel();
        Dialog rate = dialog();
        // Back is consumed by the rate dialog, which closes without any toast.
        assertTrue(back());
        assertFalse(rate.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsCancelOnlyCloses() throws Exception {
        startMain();
        playALevel();
        Dialog rate = dialog();
        tap(rate.findViewById(R.id.cancel_btn));
        assertFalse(rate.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheOpenDialogThenTipsThenEndsTheApp() throws Exception {
        startMain();
        // restored from its saved state, the screen keeps one MainFragment
        Bundle state = new Bundle();
        // The full teardown with saved state, followed by setup(state), recreates the screen as
        // after a process restore.
        controller.pause().stop().saveInstanceState(state).destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        // Exactly one MainFragment shows that the restored fragment is reused rather than
        // duplicated.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainFragment).count());
        // Sign, settings and the coin video dialog are each opened and closed by back in turn.
        Runnable[] opens = {() -> tap(main.findViewById(R.id.sign_btn)),
                () -> tap(main.findViewById(R.id.setting_btn)), () -> main.findViewById(R.id.coinView).performClick()};
        for (Runnable open : opens) {
            open.run();
            Dialog shown = dialog();
            assertTrue(back());
            assertFalse(shown.isShowing());
        }
        // No toast yet proves that back with a dialog open only closed the dialog.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(back());
        assertEquals(main.getString(R.string.main_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // the second press within 2 s ends the app
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission lets the test later remove this manager with
            // setSecurityManager(null).
            @Override
            public void checkPermission(Permission perm) {
            }

            // System.exit calls checkExit first, so throwing here turns the app's exit into an
            // exception carrying its status.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            back();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // The manager is removed in finally so other tests run without it, even when back()
            // throws.
            System.setSecurityManager(null);
        }
        // Status 0 shows a normal exit was requested, and the activity is finishing as well.
        assertEquals("exit 0", exit);
        assertTrue(main.isFinishing());
    }
}
