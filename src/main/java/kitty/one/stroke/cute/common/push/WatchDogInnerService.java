package kitty.one.stroke.cute.common.push;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * WatchDogService在Android4.3 - Android7.0上启动它：用同一个SERVICE_ID进入前台后立刻退出前台并停止，
 * 系统随之移除这条空通知，而WatchDogService仍保持前台
 */
public class WatchDogInnerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(WatchDogService.SERVICE_ID, new Notification());
        stopForeground(true);
        stopSelf();
        // Its job is done at once, so it is not recreated after being killed.
        return START_NOT_STICKY;
    }
}
