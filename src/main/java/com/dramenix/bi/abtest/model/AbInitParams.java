/*
 * Holds the settings that AbTestManager.init receives: a context, the production and group IDs, a
 * login user ID, the assets default config file name, the debug and merge flags, the minimum gap
 * between requests and a result callback. Callers fill it through setters, and each getter returns
 * its field unchanged. checkNecessaryParams decides from the same fields whether the required
 * values are present.
 */
package com.dramenix.bi.abtest.model;

import android.content.Context;
import android.text.TextUtils;

import com.dramenix.bi.abtest.AbTestManager;

/**
 * AbTestManager.init 的参数
 */
public class AbInitParams {
    private Context context;
    /**
     * 产品ID，请求配置时上传
     */
    private String productionId;
    /**
     * 测试分组ID，由AbDataManager在初始化时设置
     */
    private String groupId;
    /**
     * 登录用户ID，为空时不上传（本应用没有登录用户）
     */
    private String luid;
    /**
     * assets中默认配置的文件名
     */
    private String defaultConfigFileName;
    /**
     * true时请求测试服务器
     */
    private boolean debug;
    /**
     * true时每个新版本号首次启动把assets中的默认配置合并到本地缓存
     */
    private boolean upgradeMergeAssetsConfig;
    /**
     * 两次请求的最小间隔(ms)，0表示每次初始化都请求
     */
    private long requestGapTime;
    /**
     * Stored by setRequestCallback and returned by getRequestCallback; nothing in this class
     * invokes it.
     */
    private AbTestManager.RequestCallback requestCallback;

    /**
     * A context and a production ID are always needed; the assets file name only when the assets
     * config is merged.
     */
    public boolean checkNecessaryParams() {
        // A null context or a null or empty production ID fails at once, whatever the other fields
        // hold.
        if (context == null || TextUtils.isEmpty(productionId)) {
            return false;
        }
        // The file name matters only when merging is on. With upgradeMergeAssetsConfig false this
        // returns true even for an empty name; with it true, an empty or null name gives false.
        return !upgradeMergeAssetsConfig || !TextUtils.isEmpty(defaultConfigFileName);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores the context exactly as given, whereas HttpUtil.setContext keeps only the application
     * context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public String getProductionId() {
        return productionId;
    }

    public void setProductionId(String productionId) {
        this.productionId = productionId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLuid() {
        return luid;
    }

    public String getDefaultConfigFileName() {
        return defaultConfigFileName;
    }

    public void setDefaultConfigFileName(String defaultConfigFileName) {
        this.defaultConfigFileName = defaultConfigFileName;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isUpgradeMergeAssetsConfig() {
        return upgradeMergeAssetsConfig;
    }

    public void setUpgradeMergeAssetsConfig(boolean upgradeMergeAssetsConfig) {
        this.upgradeMergeAssetsConfig = upgradeMergeAssetsConfig;
    }

    public long getRequestGapTime() {
        return requestGapTime;
    }

    public void setRequestGapTime(long requestGapTime) {
        this.requestGapTime = requestGapTime;
    }

    public AbTestManager.RequestCallback getRequestCallback() {
        return requestCallback;
    }

    public void setRequestCallback(AbTestManager.RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }
}
