/*
 * Keeps a background service running and starts it again when it is found missing. onCreate
 * registers a receiver for screen, unlock and power events. On each event, WatchDogReceiver looks
 * the service up among the running services on a worker thread and, if it is absent, calls
 * sendStartAction with a source tag. sendStartAction starts the service directly below Android 8
 * and otherwise goes through FloatEmptyStartServiceActivity. onStartCommand raises the service to
 * foreground on older versions and asks to be restarted, and onDestroy unregisters the receiver.
 */
package kitty.one.stroke.cute.common.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import java.util.List;

import kitty.one.stroke.cute.util.base.ExecutorUtil;

/**
 * 守护进程Service
 */
public class WatchDogService extends Service {

    public static final int SERVICE_ID = 100;
    private WatchDogReceiver mWatchDogReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        registerWatchDogReceiver();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Android 7.0 and later skip both branches, so there the service runs without foreground
     * status; START_STICKY asks the system to recreate it after it is killed, and the intent may
     * then be null, which this method never reads.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {

                // Android4.3以下，将Service当做前台进程,并且不显示Notification.
                Notification notification = new Notification();
                startForeground(SERVICE_ID, notification);

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                // Android4.3 - Android7.0，启动 InnerService 并将自己设为前台
                Intent innerIntent = new Intent(this, WatchDogInnerService.class);
                startService(innerIntent);
                Notification notification = new Notification();
                startForeground(SERVICE_ID, notification);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return START_STICKY;
    }

    /**
     * 通知服务开启
     *
     * @param context
     */
    public static void sendStartAction(Context context) {
        // Starts the service without a version check; on Android 8 and above a start from the
        // background can throw, and the catch only prints it. The boot receiver uses this variant.
        try {
            Intent watchDogIntent = new Intent(context, WatchDogService.class);
            watchDogIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.startService(watchDogIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知服务开启
     *
     * @param context
     */
    public static void sendStartAction(Context context,String from) {
        try {
            // Android 8 added background start limits, so from that version the start is routed
            // through an activity that launches the service while it is in the foreground.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent watchDogIntent = new Intent(context, WatchDogService.class);
                watchDogIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                context.startService(watchDogIntent);
            } else {
                FloatEmptyStartServiceActivity.open(context,from);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterPhoneReceiver();
        unregisterWatchDogReceiver();
    }

    private void registerWatchDogReceiver() {

        // Makes registration idempotent; unregisterWatchDogReceiver resets the field so the pair
        // can run again.
        if (mWatchDogReceiver != null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        // Screen on and off broadcasts reach only receivers registered at runtime, which is why
        // this receiver is registered here and not in the manifest.
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        mWatchDogReceiver = new WatchDogReceiver();
        registerReceiver(mWatchDogReceiver, intentFilter);

    }

    private void unregisterWatchDogReceiver() {

        if (null == mWatchDogReceiver) {
            return;
        }

        unregisterReceiver(mWatchDogReceiver);
        mWatchDogReceiver = null;
    }

    private void unregisterPhoneReceiver() {

    }

    /**
     * Returns true if any running service has exactly this class name; an empty list or an
     * exception gives false. The loop does not stop at the first match, but the result is the
     * same.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean isRunning = false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo service : serviceList) {
                if (serviceName.equals(service.service.getClassName())) {
                    isRunning = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRunning;
    }

    public static class WatchDogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ExecutorUtil.submitNormal(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The name is a literal, so renaming or moving WatchDogService needs this
                        // string updated too; otherwise the check never matches and a start is
                        // requested on every event.
                        boolean running = isServiceRunning(context, "kitty.one.stroke.cute.common.push.WatchDogService");
                        // 检测服务是否存在，不存在的话拉起
                        if (!running) {
                            // 保护进程没在运行，需要拉起
                            WatchDogService.sendStartAction(context, "dog_receiver");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
