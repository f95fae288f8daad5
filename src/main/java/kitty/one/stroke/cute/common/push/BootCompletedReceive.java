/*
 * On any broadcast it receives, moves work off the main thread through ExecutorUtil, starting the
 * watchdog service and then asking LocalPushManager to add its reminder.
 */
package kitty.one.stroke.cute.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kitty.one.stroke.cute.util.base.ExecutorUtil;

public class BootCompletedReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ExecutorUtil.submitNormal(() -> {
            WatchDogService.sendStartAction(context);
            LocalPushManager.getInstance().addReminder(context);
        });
    }

}
