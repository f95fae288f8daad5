/*
 * Posts at most one silent local notification per day when a reminder broadcast arrives, using the
 * title and body from the intent extras. onReceive returns early if local push is switched off, if
 * any activity of the app is visible, or if a notification was already shown today. Otherwise it
 * ensures the channel exists, posts the notification and records today. Tapping the notification
 * opens MainActivity with every extra of the broadcast copied over.
 */
package kitty.one.stroke.cute.common.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.model.base.ActivityLifeCallbacks;

/**
 * 广播接收器
 */
public class NotificationReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_TYPE = "type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_BODY = "body";

    /**
     * A fixed id means each new notification replaces the previous one in the shade instead of
     * stacking.
     */
    private static final int NOTIFY_ID = 990002;
    private static final String NOTIFY_CHANNEL_ID_NO_SOUND = "notify_channel_id_no_sound";

    /**
     * 每日夜晚开门啦
     */
    public static final int TYPE_DAILY_NIGHT_OPEN = 1;


    @Override
    public void onReceive(Context context, Intent intent) {

        if (!AppSetting.isOpenLocalPush()) {
            //push关闭了
            return;
        }

        if (ActivityLifeCallbacks.getInstance().getVisibleActivityCount() > 0) {
            //app有显示，就不再显示通知栏了
            return;
        }

        if (AppSetting.isTodayForLastPush()) {
            //今天已经弹出过通知了
            return;
        }

        String title = intent.getStringExtra(NotificationReceiver.KEY_TITLE);
        String body = intent.getStringExtra(NotificationReceiver.KEY_BODY);

        createChannelIfNeed(context);

        // 创建点击通知的时候启动的页面
        Intent clickIntent = new Intent(context, MainActivity.class);
        if (null != intent.getExtras()) {
            clickIntent.putExtras(intent.getExtras());
        }
        // 通过NotificationManager实现通知
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The body goes through Html.fromHtml, so it may carry HTML markup; request code 0 with
        // FLAG_UPDATE_CURRENT makes a pending intent already held for MainActivity take the newest
        // extras.
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(context, NOTIFY_CHANNEL_ID_NO_SOUND)
            .setContentTitle(title)
            .setContentText(Html.fromHtml(body))
            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_kos_launcher))
            .setSmallIcon(R.mipmap.ic_kos_launcher)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            .build());

        // Recorded only after posting, so a broadcast that arrives later the same day stops at the
        // check above.
        AppSetting.setTodayForLastPush();
    }

    public static void createChannelIfNeed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8 以上必须设置channelId
            NotificationChannel channel = new NotificationChannel(NOTIFY_CHANNEL_ID_NO_SOUND, "OneStroke", NotificationManager.IMPORTANCE_HIGH);
            // 无铃声
            channel.setSound(null, null);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }
}
