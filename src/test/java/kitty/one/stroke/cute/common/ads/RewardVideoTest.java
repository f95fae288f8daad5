package kitty.one.stroke.cute.common.ads;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.business.main.ui.MainActivity;

import static org.junit.Assert.assertEquals;

public class RewardVideoTest extends AppTestCase {

    @Test
    public void videoShownThroughAdsManagerRewardsItsListener() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity.onCreate preloads the video; the load answers on the main looper
        idle(100);
        Boolean[] result = new Boolean[1];
        // the screens ask MainActivity for a video with this event; it shows it through AdsManager
        EventBus.getDefault().post(new ShowVideoEvent(isSuccess -> result[0] = isSuccess, "test"));
        // show, complete, reward and close come in turn; the reward reaches the listener after close
        idle(100);
        assertEquals(Boolean.TRUE, result[0]);
    }
}
