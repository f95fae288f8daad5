/*
 * Hosts the main screen: on creation it registers for EventBus, hands itself to the ad SDK,
 * preloads reward-video and interstitial ads and adds a MainFragment. It also serves each
 * ShowVideoEvent posted on the bus, playing a reward video and reporting through the event's
 * callback whether a reward was earned.
 */
package kitty.one.stroke.cute.business.main.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.model.listener.SimpleAdListener;
import com.dramenix.bi.analyze.Analyze;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.setting.RateUsDialog;
import kitty.one.stroke.cute.common.ads.AdsManager;
import kitty.one.stroke.cute.common.ads.ShowVideoEvent;
import kitty.one.stroke.cute.common.ui.BaseActivity;
import kitty.one.stroke.cute.common.union.UnionManager;
import kitty.one.stroke.cute.util.base.ChannelUtil;
import kitty.one.stroke.cute.util.base.FixedToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Static flag read here and by MainFragment; while true, onCreate calls onUserAgreed when
     * ChannelUtil.isXiaomi() holds, and the fragment opens DrawActivity at once.
     */
    public static boolean isFirstOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Analyze.sendEvent("scr_main","show");

        // Paired with the unregister in onDestroy; ShowVideoEvent posts reach onShowVideoEvent
        // only while registered.
        EventBus.getDefault().register(this);
        DramenixAdSDK.getInstance().setActivity(this);
        AdsManager.requestAdBackground("rewardVideo");
        AdsManager.requestAdBackground("inter");
        // A recreated activity gets its MainFragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rootLayout, MainFragment.newInstance())
                    .commit();
        }
        if (ChannelUtil.isXiaomi() && isFirstOpen) {
            UnionManager.getInstance().onUserAgreed(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RateUsDialog.showIfCan(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVideoEvent(final ShowVideoEvent event) {
        try {
            Analyze.sendEvent("scr_main", "try_show_video", event.from);

            // With no ready ad the request is answered false at once, without trying to show.
            if (!AdsManager.canShow("rewardVideo")) {
                Toast.makeText(App.getInstance(), R.string.tip_no_video_ad, Toast.LENGTH_SHORT).show();
                if (event.callback != null) {
                    event.callback.onResult(false);
                    event.callback = null;
                }
                return;
            }

            boolean videoSuccess =
                    AdsManager.showRewardVideo(this, "rewardVideo",
                            new SimpleAdListener() {
                                @Override
                                public void onReward() {
                                    if (event.callback != null) {
                                        event.callback.onResult(true);
                                        event.callback = null;
                                    }
                                }
                            });
            // A false result means nothing was shown, so another load is started for the next
            // attempt before reporting false.
            if (!videoSuccess) {
                AdsManager.requestAdBackground("rewardVideo");
                FixedToast.makeText(App.getInstance(), R.string.tip_no_video_ad, Toast.LENGTH_SHORT).show();
                if (event.callback != null) {
                    event.callback.onResult(false);
                    event.callback = null;
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown.
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
