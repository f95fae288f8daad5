/*
 * Lazily created singleton lifecycle listener that counts activities which have started but not
 * yet stopped. Each start adds one and each stop removes one, so the count follows visible
 * activities. Whenever the count rises from zero to one, a server time check runs for the activity
 * that just started.
 */
package kitty.one.stroke.cute.common.model.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kitty.one.stroke.cute.business.splash.ui.SplashActivity;
import kitty.one.stroke.cute.common.timestamp.TimestampManager;

public class ActivityLifeCallbacks implements Application.ActivityLifecycleCallbacks {

    private int activityCount;

    public static ActivityLifeCallbacks getInstance() {
        if (sLifeCallbacks == null) {
            synchronized (ActivityLifeCallbacks.class) {
                if (sLifeCallbacks == null) {
                    sLifeCallbacks = new ActivityLifeCallbacks();
                }
            }
        }
        return sLifeCallbacks;
    }

	private static ActivityLifeCallbacks sLifeCallbacks;

    private ActivityLifeCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Only the 0→1 step triggers the check: with count 0, starting A gives 1 (check) and then
        // starting B gives 2 (no check). The flag passed is false for the splash screen and true
        // for any other activity.
        if (activityCount == 1) {
            TimestampManager.getInstance().checkServerTime(activity, !(activity instanceof SplashActivity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public int getVisibleActivityCount() {
        return activityCount;
    }
}
