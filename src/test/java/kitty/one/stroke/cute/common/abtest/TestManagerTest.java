package kitty.one.stroke.cute.common.abtest;

import android.content.Context;

import com.dramenix.bi.abtest.AbTestManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.business.splash.ui.SplashActivity;
import kitty.one.stroke.cute.util.io.AssetsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TestManagerTest extends AppTestCase {

    @Test
    public void splashGetsLocalConfigAndStableGroupAndItsEventCarriesThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        String groupId = TestManager.getInstance().getGroupId();
        JSONArray groups = new JSONObject(AssetsUtil.getContentByPath(app, "abtest_config.json")).getJSONArray("groups");
        JSONObject group = groups.getJSONObject((int) (Long.parseLong(groupId) % groups.length()));
        // the splash's callback hands the group and its tags to Analyze, which logs them with the event
        String event = "event scr_splash / show groupId=" + groupId + " tag=" + group.getString("abTestTag")
                + " tagPlus=" + group.getString("abTestTagPlus");
        assertTrue(ShadowLog.getLogsForTag("DramenixLog").stream().anyMatch(item -> item.msg.startsWith(event)));

        // the next launch (new instances) gets the same local config and group
        clearStatic(TestManager.class, "sInstance");
        clearStatic(AbTestManager.class, "instance");
        String[] content = new String[1];
        TestManager.getInstance().init(app, false, false, c -> content[0] = c);
        assertEquals(group.getString("abTestTag"), new JSONObject(content[0]).getString("abTestTag"));
        assertEquals(groupId, TestManager.getInstance().getGroupId());
    }
}
