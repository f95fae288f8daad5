package com.dramenix.ads.core.platform;

import android.app.Activity;
import android.view.ViewGroup;

import com.dramenix.ads.core.model.listener.SimpleAdListener;

/**
 * 一个广告位ID对应的一个广告对象，由各平台的SDK管理类创建。
 * Subclasses call super.doRequest() when a load starts and markRequestFinish() when it ends, so
 * the manager does not start a second load while one is running.
 */
public abstract class AbsAd {
    /**
     * 平台的广告位ID
     */
    protected String id;
    protected SimpleAdListener mAdListener;

    private boolean isRequesting;

    public AbsAd(String id) {
        this.id = id;
    }

    public void doRequest() {
        isRequesting = true;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    protected void markRequestFinish() {
        isRequesting = false;
    }

    public abstract boolean isReady();

    /**
     * Full-screen and activity-bound types (splash, interstitial, reward, banner) override this one.
     */
    public void show(Activity activity) {
    }

    /**
     * Types drawn into a container the caller supplies (native) override this one.
     */
    public void show(ViewGroup viewGroup) {
    }

    public void onDestroy() {
    }

    public void setAdListener(SimpleAdListener listener) {
        mAdListener = listener;
    }
}
