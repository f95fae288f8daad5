/*
 * Loads one splash ad through the shared loader and later puts its view into the activity's
 * adParent container. doRequest starts a load unless one is pending. Each callback ends the
 * request with markRequestFinish and forwards the outcome to mAdListener. A successful load stores
 * the ad, which makes isReady true, and only then does show do anything. onDestroy drops the
 * stored ad.
 */
package com.dramenix.ads.platform.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dramenix.ads.R;
import com.dramenix.ads.core.platform.AbsAd;

public class TouTiaoSplash extends AbsAd {
    private TTSplashAd mSplashAd;
    private TTAdNative mTTAdNative;
    private AdSlot mAdSlot;

    public TouTiaoSplash(TTAdNative ttAdNative, String codeId) {
        super(codeId);

        mTTAdNative = ttAdNative;
        // The slot is built once here and reused by every doRequest call.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setOrientation(1)
                .build();
    }

    @Override
    public void doRequest() {
        // A second call while a load is pending returns at once, so only one set of load callbacks
        // is live.
        if (isRequesting()) {
            return;
        }
        super.doRequest();

        // The last argument, 3000, is the load timeout passed to the SDK. When it runs out,
        // onTimeout reports a failure the same way onError does.
        mTTAdNative.loadSplashAd(mAdSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Both failure paths end the request and report a load failure. They leave
                // mSplashAd as it was.
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onTimeout() {
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onSplashAdLoad(final TTSplashAd ad) {
                // The ad is stored before onAdLoaded fires, so a listener that calls isReady or
                // show from that callback already sees it.
                mSplashAd = ad;
                markRequestFinish();
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }

                // Interaction events are wired only after a successful load. Clicks, skips and the
                // end of the countdown are forwarded, and the show event is ignored.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (mAdListener != null) {
                            mAdListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (mAdListener != null) {
                            mAdListener.onAdSkip();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (mAdListener != null) {
                            mAdListener.onAdTimeOver();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }
                });
            }
        }, 3000);
    }

    @Override
    public boolean isReady() {
        return mSplashAd != null;
    }

    @Override
    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }
        // show needs a ViewGroup with the id adParent in the activity and throws if there is none.
        ViewGroup adContainer = activity.findViewById(R.id.adParent);
        if (adContainer == null) {
            throw new RuntimeException("Activity中必须存在一个id为adParent的ViewGroup才能显示Banner广告");
        }
        // Existing children are removed so the splash view is the only content of the container.
        adContainer.removeAllViews();
        adContainer.addView(mSplashAd.getSplashView());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, isReady is false and show does nothing until a new load succeeds.
        mSplashAd = null;
    }
}
