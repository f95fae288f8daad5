/*
 * Provides a short-lived activity whose only job is to start WatchDogService while the app has an
 * activity in the foreground, and then close itself. open launches it from any context as a new
 * task kept out of recents and passes the caller's tag as the "from" extra. onCreate applies the
 * lock-screen window flags, starts the service and calls finish in the same pass.
 * WatchDogService.sendStartAction uses it on Android 8 and above, where starting a service from
 * the background is restricted.
 */
package kitty.one.stroke.cute.common.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 让Service前台启动
 */

public class FloatEmptyStartServiceActivity extends AppCompatActivity {

    public static void setLockWindow(Window window) {

        WindowManager.LayoutParams lp = window.getAttributes();
        // Translucent status is applied only above API 18, so KitKat and later; older versions
        // keep the default status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(lp);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }


    public static void open(Context context,String from) {
        Intent intent = new Intent(context,FloatEmptyStartServiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setLockWindow(getWindow());

        super.onCreate(savedInstanceState);

        try {
            startService(new Intent(this, WatchDogService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }
}
