/*
 * Schedules one wall-clock alarm that repeats daily at 20:00 and broadcasts to
 * NotificationReceiver with a type, title and body; the receiver decides whether to show anything.
 * The single instance is created lazily and keeps no state of its own, so addReminder can run on
 * every launch.
 */
package kitty.one.stroke.cute.common.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import kitty.one.stroke.cute.R;

/**
 * 本地推送：每天晚上定时发广播给NotificationReceiver，由它决定是否弹出通知
 */
public class LocalPushManager {

    private static LocalPushManager sInstance;

    /**
     * 每日推送的时间：20:00
     */
    private static final int DAILY_NIGHT_HOUR = 20;
    /**
     * This code identifies the PendingIntent. Changing it would leave an alarm set under the old
     * code running next to the new one.
     */
    private static final int REQUEST_CODE_DAILY_NIGHT = 1;

    public static LocalPushManager getInstance() {
        if (sInstance == null) {
            synchronized (LocalPushManager.class) {
                if (sInstance == null) {
                    sInstance = new LocalPushManager();
                }
            }
        }
        return sInstance;
    }

    private LocalPushManager() {

    }

    /**
     * Schedules the daily night push at 20:00, today if that time is still ahead, else tomorrow,
     * then every day. The same request code and FLAG_UPDATE_CURRENT make a second call replace
     * the first alarm instead of adding one.
     */
    public void addReminder(Context context) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra(NotificationReceiver.NOTIFICATION_TYPE, NotificationReceiver.TYPE_DAILY_NIGHT_OPEN);
        intent.putExtra(NotificationReceiver.KEY_TITLE, context.getString(R.string.push_daily_title));
        intent.putExtra(NotificationReceiver.KEY_BODY, context.getString(R.string.push_daily_body));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_DAILY_NIGHT, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, DAILY_NIGHT_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 20:30, today's 20:00 is already past, so the first alarm is tomorrow at
        // 20:00. At exactly 20:00:00.000 the <= also moves it to tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP follows the wall clock and wakes the device. From API 19 on, setRepeating is
        // inexact, so delivery may come somewhat after 20:00.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
