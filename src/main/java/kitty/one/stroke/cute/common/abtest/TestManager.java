package kitty.one.stroke.cute.common.abtest;

import android.content.Context;
import android.os.Bundle;

import com.dramenix.bi.abtest.AbTestManager;
import com.dramenix.bi.abtest.model.AbFinalData;
import com.dramenix.bi.abtest.model.AbInitParams;
import com.dramenix.bi.analyze.Analyze;
import com.google.gson.Gson;

/**
 * App-side entry to the A/B test library. The group and its tags come from the local config
 * (assets abtest_config.json merged with the last server config); a server refresh takes effect
 * on the next launch.
 */
public class TestManager {
    /**
     * assets中默认的ABTest配置
     */
    private static final String DEFAULT_CONFIG_FILE_NAME = "abtest_config.json";
    /**
     * 非每次启动都请求时，两次请求配置的最小间隔：1天
     */
    private static final long REQUEST_GAP_TIME = 24 * 60 * 60 * 1000L;

    private static TestManager sInstance;

    private Context mContext;
    private AbFinalData mLocalData;

    /**
     * @param isDebug            请求测试服务器
     * @param isRequestEveryTime 每次初始化都请求服务器配置，否则间隔一天
     * @param callback           receives the local config at once (before any server refresh)
     */
    public void init(Context context, boolean isDebug, boolean isRequestEveryTime, ABTestInitCallback callback) {
        mContext = context.getApplicationContext();

        AbInitParams params = new AbInitParams();
        params.setContext(mContext);
        params.setProductionId(mContext.getPackageName());
        params.setDebug(isDebug);
        params.setUpgradeMergeAssetsConfig(true);
        params.setDefaultConfigFileName(DEFAULT_CONFIG_FILE_NAME);
        params.setRequestGapTime(isRequestEveryTime ? 0 : REQUEST_GAP_TIME);
        params.setRequestCallback(new AbTestManager.RequestCallback() {
            @Override
            public void onRequestComplete(String abtestData) {
                // 新配置已合并到本地缓存，下次启动生效
            }

            @Override
            public void onNeedSendEvent(String event, Bundle params) {
                Analyze.sendEvent(event, params.getString("tags_1"), params.getString("tags_2"));
            }
        });

        String content = AbTestManager.getInstance().init(params);
        mLocalData = new Gson().fromJson(content, AbFinalData.class);
        callback.onLocalInitComplete(content);
    }

    /**
     * Stored on first use, so it stays the same across calls and launches.
     */
    public String getGroupId() {
        return AbTestManager.getInstance().getGroupId(mContext);
    }

    /**
     * Null before init or when the local config has no tag.
     */
    public String getAbTestTag() {
        return mLocalData == null ? null : mLocalData.getAbTestTag();
    }

    public String getAbTestTagPlus() {
        return mLocalData == null ? null : mLocalData.getAbTestTagPlus();
    }

    public static TestManager getInstance() {
        if (sInstance == null) {
            synchronized (TestManager.class) {
                if (sInstance == null) {
                    sInstance = new TestManager();
                }
            }
        }
        return sInstance;
    }

    private TestManager() {
    }

    public interface ABTestInitCallback {
        void onLocalInitComplete(String content);
    }
}
