/*
 * Startup screen that gates the app behind the privacy and permission dialogs, then tries to show
 * a splash ad and finally opens MainActivity. onCreate starts the A/B test setup, registers for
 * EventBus, and runs execInit either directly or, on one channel, once MiSplashEndEvent has
 * arrived. doInit races a splash ad against a 3-second timeout. The timeout, an ad close, an
 * exception and a return from an ad click all call next(). next() opens MainActivity only after a
 * CheckServerTimeFinish event has been received, and its flags keep that switch to at most once.
 */
package kitty.one.stroke.cute.business.splash.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dramenix.ads.core.model.listener.SimpleAdListener;
import com.dramenix.bi.analyze.Analyze;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.business.splash.dialog.PermissionDialog;
import kitty.one.stroke.cute.business.splash.dialog.PrivacyPolicyDialog;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.abtest.TestManager;
import kitty.one.stroke.cute.common.ads.AdsManager;
import kitty.one.stroke.cute.common.model.event.CheckServerTimeFinish;
import kitty.one.stroke.cute.common.model.event.MiSplashEndEvent;
import kitty.one.stroke.cute.common.ui.BaseActivity;
import kitty.one.stroke.cute.util.base.ChannelUtil;
import kitty.one.stroke.cute.util.base.FixedToast;
import kitty.one.stroke.cute.util.base.MainHandlerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    /**
     * Set once navigation to MainActivity starts; any later next() call returns immediately.
     */
    private boolean isGotoMain;
    /**
     * Set by the CheckServerTimeFinish event; next() won't proceed until it is true.
     */
    private boolean isCheckServerTimeFinish;
    /**
     * Records that next() was requested, so the server-time event can finish a navigation that was
     * held back.
     */
    private boolean isIntoNext;
    /**
     * Set when the ad is tapped, so onResume continues to main when the user comes back.
     */
    private boolean isClicked;
    /**
     * Fallback that leaves the splash if no ad has loaded or shown within the delay set in doInit;
     * the ad callbacks cancel it.
     */
    private Runnable mLoadAdTimeoutRunnable = () -> {
        next();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 分析测试放在启动页初始化
        TestManager.getInstance().init(getApplicationContext(), false, false, new TestManager.ABTestInitCallback() {
            @Override
            public void onLocalInitComplete(String content) {
                Analyze.setAbTestParams(
                        TestManager.getInstance().getGroupId(),
                        TestManager.getInstance().getAbTestTag(),
                        TestManager.getInstance().getAbTestTagPlus()
                );
                // Sent only after the A/B parameters are handed to Analyze.
                Analyze.sendEvent("scr_splash", "show");
            }
        });
        // Registered before execInit so MiSplashEndEvent and CheckServerTimeFinish are received;
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        if (ChannelUtil.isXiaomi()) {
            // If the end event was already flagged, init starts now; otherwise onMiSplashEndEvent
            // starts it when the event arrives.
            if (MiSplashEndEvent.isEnd) {
                execInit();
            }
        } else {
            execInit();
        }
    }

    private void execInit() {
        // When a dialog is shown, doInit becomes its callback and runs only after acceptance or a
        // full permission grant; otherwise it runs at once.
        if (!showDialogIfCan(this, () -> {
            doInit();
        })) {
            doInit();
        }
    }

    public boolean showDialogIfCan(Activity activity, Runnable runnable) {
        //初始化是否首次打开app
        MainActivity.isFirstOpen = AppSetting.isFirstOpen();
        AppSetting.markNotFirstOpen();
        if (PrivacyPolicyDialog.canShow()) {
            new PrivacyPolicyDialog(activity, runnable).show();
            return true;
        } else if (!MainActivity.isFirstOpen && PermissionDialog.canShow()) {
            Analyze.sendEvent("scr_splash", "show_permission");
            new PermissionDialog(activity, runnable).show();
            return true;
        }
        return false;
    }

    private void doInit() {
        // 3000 ms timeout; next() runs unless an ad load or show cancels it first.
        MainHandlerUtil.postDelay(mLoadAdTimeoutRunnable, 1000 * 3);
        // The ad request starts 500 ms after init.
        MainHandlerUtil.postDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    AdsManager.showSplashAd(SplashActivity.this, new SimpleAdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Cancels the timeout only if navigation hasn't already begun.
                            if (!isGotoMain) {
                                MainHandlerUtil.cancel(mLoadAdTimeoutRunnable);
                                Analyze.sendEvent("scr_splash", "show_ad");
                            }
                            // On this channel a loaded ad gets a second showSplashAd call that
                            // reuses this listener.
                            if (ChannelUtil.isGoogle()) {
                                AdsManager.showSplashAd(SplashActivity.this, this);
                            }
                        }

                        @Override
                        public void onAdLoadFailed() {
                            // No handling of its own: the still-pending timeout is what moves on
                            // after a failed load.
                            super.onAdLoadFailed();
                        }

                        @Override
                        public void onAdShow() {
                            // Once the ad is visible, leaving depends on onAdClose or the click
                            // flag rather than the timeout.
                            MainHandlerUtil.cancel(mLoadAdTimeoutRunnable);
                        }

                        @Override
                        public void onAdClicked() {
                            isClicked = true;
                        }

                        @Override
                        public void onAdClose() {
                            next();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while requesting the ad goes straight to next() without waiting
                    // for the timeout.
                    next();
                }
            }
        }, 500);
    }

    private void next() {
        isIntoNext = true;
        // Guards against the several callers (timeout, ad close, resume, event) opening main
        // twice.
        if (isGotoMain) {
            return;
        }
        // Example: the ad closes at 2 s before the server-time event. The toast shows and the
        // method returns with isIntoNext set. When the event arrives, onCheckServerTimeFinish
        // calls next() again and navigation proceeds.
        if (!isCheckServerTimeFinish) {
            FixedToast.makeText(this, R.string.tip_network_error, Toast.LENGTH_LONG).show();
            return;
        }

        isGotoMain = true;
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Forwards the launch extras to MainActivity.
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        Analyze.sendEvent("scr_splash", "go_main");
        finish();
        // Called right after startActivity and finish so the fade replaces the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        AdsManager.closeAd("splash");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckServerTimeFinish(CheckServerTimeFinish event) {
        isCheckServerTimeFinish = true;
        // Only resumes a navigation that next() already requested and that hasn't happened yet.
        if (isIntoNext && !isGotoMain) {
            next();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiSplashEndEvent(MiSplashEndEvent event) {
        execInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a tapped ad counts as finishing the splash.
        if (isClicked){
            next();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key events so they don't leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
