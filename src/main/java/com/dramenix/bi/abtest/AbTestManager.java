/*
 * Gives a lazily created singleton that passes A/B test setup and group id access to a single
 * AbDataManager. init checks the params and then returns the cached test data, while a background
 * refresh may still be running. Callers supply a RequestCallback to receive refreshed data,
 * failures and analytics events.
 */
package com.dramenix.bi.abtest;

import android.content.Context;
import android.os.Bundle;

import com.dramenix.bi.abtest.business.AbDataManager;
import com.dramenix.bi.abtest.model.AbInitParams;

public class AbTestManager {
    private AbDataManager dataManager = new AbDataManager();

    private static volatile AbTestManager instance;

    private AbTestManager() {
    }

    public String init(AbInitParams params) {
        // Bad params fail fast with a RuntimeException instead of returning null.
        if (params == null || !params.checkNecessaryParams()) {
            throw new RuntimeException("缺少必要的参数，请设置!");
        }
        return dataManager.init(params);
    }

    public String getGroupId(Context context) {
        return this.dataManager.getGroupId(context);
    }

    public void setGroupId(Context context, String groupId) {
        this.dataManager.setGroupId(context, groupId);
    }

    //获取默认实例
    public static AbTestManager getInstance() {
        // Double-checked locking; the volatile field makes the finished instance visible to other
        // threads.
        if (instance == null) {
            synchronized (AbTestManager.class) {
                if (instance == null) {
                    instance = new AbTestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only onRequestFailure has a default empty body; callers must implement the completion and
     * event hooks.
     */
    public static abstract class RequestCallback {
        /**
         * 网络请求成功之后的回调方法 用于做后续操作
         */
        public abstract void onRequestComplete(String abtestData);

        /**
         * 网络请求失败之后的回调方法
         */
        public void onRequestFailure() {
        }

        /**
         * 抽象方法,用于外部实现打点事件
         */
        public abstract void onNeedSendEvent(String event, Bundle params);
    }
}
