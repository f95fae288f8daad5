package kitty.one.stroke.cute.common.abtest;

import android.content.Context;

import com.dramenix.bi.abtest.AbTestManager;
import com.dramenix.bi.abtest.business.AbRequestTask;
import com.dramenix.bi.abtest.util.AbTestUtil;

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
    public void splashUsesLocalConfigThenServerRefreshTakesEffectOnNextLaunch() throws Exception {
        startServer();
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        String groupId = TestManager.getInstance().getGroupId();
        JSONArray groups = new JSONObject(AssetsUtil.getContentByPath(app, "abtest_config.json")).getJSONArray("groups");
        JSONObject group = groups.getJSONObject((int) (Long.parseLong(groupId) % groups.length()));
        // the first launch has the local config: the splash's callback hands the group and its tags to Analyze,
        // which logs them with the event
        String event = "event scr_splash / show groupId=" + groupId + " tag=" + group.getString("abTestTag")
                + " tagPlus=" + group.getString("abTestTagPlus");
        assertTrue(ShadowLog.getLogsForTag("DramenixLog").stream().anyMatch(item -> item.msg.startsWith(event)));

        // its refresh asks the config server (https, the stand-in's tunnel) and merges the answer into the cache
        waitFor(() -> "1".equals(AbTestUtil.getStringValue(app, AbRequestTask.KEY_CONFIG_VERSION_CODE)), 20000);

        // the next launch (new instances) keeps the group and gets the server's tags (the stand-in's "_1")
        clearStatic(TestManager.class, "sInstance");
        clearStatic(AbTestManager.class, "instance");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(groupId, TestManager.getInstance().getGroupId());
        assertEquals(group.getString("abTestTag") + "_1", TestManager.getInstance().getAbTestTagPlus());
    }
}
