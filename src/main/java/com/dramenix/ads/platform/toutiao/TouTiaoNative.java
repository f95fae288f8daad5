/*
 * Loads a ByteDance feed ad and binds its data into a layout chosen for this placement and
 * platform. doRequest() calls loadFeedAd and keeps the first item, and isReady() is whether an
 * item is held. show() inflates the layout id that DramenixAdSDK returns, fills whichever of the
 * icon, logo, title, description and button views that layout contains, and fills the media view
 * according to the ad's image mode. It then replaces the container's children with the inflated
 * view and registers it with the SDK for clicks. mPlatform and mPlacementId are used only to look
 * up that layout.
 */
package com.dramenix.ads.platform.toutiao;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dramenix.ads.R;
import com.dramenix.ads.core.DramenixAdSDK;
import com.dramenix.ads.core.platform.AbsAd;

import java.util.ArrayList;
import java.util.List;

public class TouTiaoNative extends AbsAd {
    /**
     * These values are compared with getImageMode() in show(). Any other mode leaves the media
     * view unfilled.
     */
    private static final int ADTYPE_SMALL_IMG = 2;
    private static final int ADTYPE_BIG_IMG = 3;
    private static final int ADTYPE_GROUP_IMG = 4;
    private static final int ADTYPE_VIDEO = 5;

    private TTAdNative mTTAdNative;
    private String mPlatform, mPlacementId;
    private TTNativeAd mNativeAd;
    private AdSlot mAdSlot;

    public TouTiaoNative(String platform, String placementId, TTAdNative ttAdNative, String blockId) {
        super(blockId);
        mPlatform = platform;
        mPlacementId = placementId;
        mTTAdNative = ttAdNative;

        // Each request asks for one ad, with images accepted at 640 by 320.
        mAdSlot = new AdSlot.Builder()
                .setCodeId(blockId)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setOrientation(2)
                .build();
    }


    @Override
    public void doRequest() {
        if (isRequesting()) return;
        super.doRequest();
        mTTAdNative.loadFeedAd(mAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                markRequestFinish();

                if (mAdListener != null) {
                    mAdListener.onAdLoadFailed();
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // The request is finished before the list is checked. A null or empty list, or a
                // null first item, ends the request as a failed load.
                markRequestFinish();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    if (mAdListener != null) {
                        mAdListener.onAdLoadFailed();
                    }
                    return;
                }

                //获取到广告数据
                mNativeAd = list.get(0);

                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return mNativeAd != null;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (!isReady() || viewGroup == null) {
            return;
        }
        // A negative id means no layout was found for this placement and platform.
        int layoutId = DramenixAdSDK.getInstance().getNativeAdLayout(mPlacementId, mPlatform);
        if (layoutId < 0){
            throw new RuntimeException("未找到对应的布局文件");
        }

        // The container is passed only for layout parameters. The view is attached later, after
        // all the binding is done.
        View adView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        if (adView == null) {
            return;
        }

        // Each of these views is optional: any lookup that returns null is skipped, so a layout
        // may leave any of them out.
        ImageView iconView = adView.findViewById(R.id.adIconImg);
        ImageView logoView = adView.findViewById(R.id.adChoices);
        TextView tvTitle = adView.findViewById(R.id.adTitleTv);
        TextView tvDesc = adView.findViewById(R.id.adDescTv);
        Button btnCTA = adView.findViewById(R.id.adBtn);
        if (iconView != null) {
            Glide.with(viewGroup.getContext()).load(mNativeAd.getIcon().getImageUrl()).into(iconView);
        }
        if (logoView != null) {
            logoView.setImageBitmap(mNativeAd.getAdLogo());
        }
        if (tvTitle != null) {
            tvTitle.setText(mNativeAd.getTitle());
        }
        if (tvDesc != null) {
            tvDesc.setText(mNativeAd.getDescription());
        }
        // The button is shown with the ad's text only when that text is non-empty; otherwise an
        // existing button is hidden.
        if (btnCTA != null && !TextUtils.isEmpty(mNativeAd.getButtonText())){
            btnCTA.setVisibility(View.VISIBLE);
            btnCTA.setText(mNativeAd.getButtonText());
        }else if (btnCTA != null){
            //如果广告没有按钮文字，则隐藏按钮
            btnCTA.setVisibility(View.GONE);
        }

        // The whole container, and below it the media view, are registered as click areas. The
        // button, when present, is registered as a creative view.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(viewGroup);

        List<View> creativeViews = new ArrayList<>();
        if (btnCTA != null){
            creativeViews.add(btnCTA);
        }

        //根据广告的图片模式来设置媒体文件
        switch (mNativeAd.getImageMode()) {
            // Small and big image modes bind the same way: the first image URL goes into the media
            // ImageView.
            case ADTYPE_SMALL_IMG: {
                ImageView mediaView = adView.findViewById(R.id.adMediaView);
                Glide.with(viewGroup.getContext()).load(mNativeAd.getImageList().get(0).getImageUrl()).into(mediaView);
            }
            break;
            case ADTYPE_BIG_IMG: {
                ImageView mediaView = adView.findViewById(R.id.adMediaView);
                Glide.with(viewGroup.getContext()).load(mNativeAd.getImageList().get(0).getImageUrl()).into(mediaView);
            }
            break;
            // In this mode the media view is a ViewGroup whose first three children are
            // ImageViews. Images fill them in order and unused slots are hidden. For example, with
            // 2 images, children 0 and 1 show them and child 2 is set to GONE. Images beyond the
            // third are not shown.
            case ADTYPE_GROUP_IMG:
                ViewGroup adMediaView = adView.findViewById(R.id.adMediaView);
                List<ImageView> albums = new ArrayList<>();
                albums.add((ImageView) adMediaView.getChildAt(0));
                albums.add((ImageView) adMediaView.getChildAt(1));
                albums.add((ImageView) adMediaView.getChildAt(2));
                int index = 0;
                for (; index < mNativeAd.getImageList().size() && index < albums.size(); index++) {
                    ImageView item = albums.get(index);
                    item.setVisibility(View.VISIBLE);
                    Glide.with(viewGroup.getContext()).load(mNativeAd.getImageList().get(index).getImageUrl()).into(item);
                }
                for (; index < albums.size(); index++) {
                    ImageView img = albums.get(index);
                    img.setVisibility(View.GONE);
                }
                break;
            case ADTYPE_VIDEO: {
                ViewGroup mediaView = adView.findViewById(R.id.adMediaView);
                View video = mNativeAd.getAdView();
                // The SDK's video view is added inside the media container, after leaving the one
                // of an earlier show().
                if (video.getParent() != null) {
                    ((ViewGroup) video.getParent()).removeView(video);
                }
                mediaView.addView(video);
            }
            break;
            default:
                break;
        }

        // Added after the switch, so the media view is a click area in every image mode.
        clickViews.add(adView.findViewById(R.id.adMediaView));

        // Old content is removed so that only this ad remains in the container.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

        // Clicks, creative clicks and impressions are not forwarded to mAdListener.
        mNativeAd.registerViewForInteraction(viewGroup, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped, so isReady() turns false; no SDK release call is made
        // here.
        mNativeAd = null;
    }
}
