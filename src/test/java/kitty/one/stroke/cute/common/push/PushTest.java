/*
 * Tests the daily reminder and the keep-alive service through system broadcasts, using
 * Robolectric's shadow alarm and notification managers. boot sends BOOT_COMPLETED and waits for
 * the reminder alarm. fire triggers that alarm and returns how many notifications are shown, so
 * the tests read outcomes as counts. The reminder must post at most once a day, and not while
 * local push is off or an activity is in front. The watchdog test follows a SCREEN_ON broadcast
 * through an empty activity that starts the service again.
 */
package kitty.one.stroke.cute.common.push;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.common.AppSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily reminder and the keep-alive service, driven by the broadcasts the system sends. */
public class PushTest extends AppTestCase {

    /**
     * JUnit builds a new instance for each test, so these fields always refer to the current
     * test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** Sends BOOT_COMPLETED to the manifest's receivers and returns the alarm that they schedule. */
    private ShadowAlarmManager.ScheduledAlarm boot() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // peek leaves the alarm scheduled, so fire can still find it later.
        waitFor(() -> alarms.peekNextScheduledAlarm() != null, 5000);
        return alarms.peekNextScheduledAlarm();
    }

    /** Fires the scheduled alarm (a repeating one stays scheduled) and returns how many notifications are shown. */
    private int fire() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle(100);
        // size counts only the notifications still shown, so one the user cancelled no longer
        // counts.
        return shadowOf(notifications).size();
    }

    @Test
    public void bootStartsServiceAndSchedulesReminder() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = boot();

        assertEquals(WatchDogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The alarm's PendingIntent targets NotificationReceiver, which is what posts the
        // reminder.
        assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        long wait = alarm.triggerAtTime - System.currentTimeMillis();
        // The first trigger must come later than now and within one day, and it repeats every
        // INTERVAL_DAY after that.
        assertTrue(wait > 0 && wait <= AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void reminderPostsOnceADay() throws Exception {
        boot();

        assertEquals(1, fire());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.push_daily_title), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        CharSequence body = posted.extras.getCharSequence(Notification.EXTRA_TEXT);
        assertEquals(Html.fromHtml(app.getString(R.string.push_daily_body)).toString(), body.toString());
        // The HTML body must keep exactly one StyleSpan after being turned into styled text.
        assertEquals(1, ((Spanned) body).getSpans(0, body.length(), StyleSpan.class).length);
        // The notification's channel must exist, or the system would not show the notification on
        // Android 8 and later.
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // cleared by the user: the same day's next reminder posts nothing
        notifications.cancelAll();
        // After cancelAll the count is already 0, so 0 here means the second firing on the same
        // day posted nothing new.
        assertEquals(0, fire());
    }

    @Test
    public void reminderHeldBackWhileNoticeOffOrAppVisible() throws Exception {
        boot();

        AppSetting.setOpenLocalPush(false);
        assertEquals(0, fire());

        AppSetting.setOpenLocalPush(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // While MainActivity is resumed the reminder is held back, and once it is paused and
        // stopped the next firing posts.
        assertEquals(0, fire());
        main.pause().stop();
        assertEquals(1, fire());
    }

    @Test
    public void watchDogStartsServiceAgain() throws Exception {
        // create and startCommand register the service's SCREEN_ON receiver, which the next check
        // relies on.
        ServiceController<WatchDogService> service = Robolectric.buildService(WatchDogService.class).create().startCommand(0, 1);
        Intent screenOn = new Intent(Intent.ACTION_SCREEN_ON);
        assertTrue(shadowOf(app).hasReceiverForIntent(screenOn));

        // the system lists no running WatchDogService: the receiver starts it through the empty activity
        app.sendBroadcast(screenOn);
        // The one-element array lets the lambda hand back the intent it found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        assertEquals(FloatEmptyStartServiceActivity.class.getName(), started[0].getComponent().getClassName());
        // Only creating the activity from that intent is enough for it to start WatchDogService
        // and finish itself.
        FloatEmptyStartServiceActivity empty = Robolectric.buildActivity(FloatEmptyStartServiceActivity.class, started[0]).create().get();
        assertEquals(WatchDogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(empty.isFinishing());

        service.destroy();
        // Destroying the service unregisters its SCREEN_ON receiver.
        assertFalse(shadowOf(app).hasReceiverForIntent(screenOn));
    }
}
