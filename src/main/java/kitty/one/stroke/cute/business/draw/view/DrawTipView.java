/*
 * Plays a Lottie celebration over the drawing board after a level is passed, using one static,
 * lazily created view. On first use, showTipView adds the view to the root layout. Each call
 * centres it over the draw view, picks the animation by star count, plays it, then hides it and
 * forwards the end event. release drops the shared view so the next call builds a new one.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.animation.Animator;
import android.content.Context;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import kitty.one.stroke.cute.business.draw.dialog.PassLevelRewardDialog;
import kitty.one.stroke.cute.common.model.simple.SimpleAnimatorListener;
import kitty.one.stroke.cute.databinding.ActivityDrawBinding;

public class DrawTipView extends LottieAnimationView {
    private static DrawTipView mDrawTipView;

    public DrawTipView(Context context) {
        super(context);
    }

    public static void showTipView(ActivityDrawBinding binding, int starCount,
            final SimpleAnimatorListener listener) {
        Context context = binding.getRoot().getContext();
        // The size is set only here, to the draw view's width and half its height; later calls
        // only move the view.
        if (mDrawTipView == null) {
            mDrawTipView = new DrawTipView(context);
            int width = binding.drawView.getWidth();
            int height = binding.drawView.getHeight() / 2;
            binding.rootLayout.addView(mDrawTipView, new RelativeLayout.LayoutParams(width, height));
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDrawTipView.getLayoutParams();
        // The view is half the draw view's height, so a quarter-height margin centres it
        // vertically.
        layoutParams.topMargin = binding.drawView.getTop() + binding.drawView.getHeight() / 4;
        mDrawTipView.setLayoutParams(layoutParams);

        String assetName;
        // One star picks good, two great, and any other count perfect.
        if (starCount == PassLevelRewardDialog.STAR_COUNT_ONE) {
            assetName = "lottie/pass_good.json";
        } else if (starCount == PassLevelRewardDialog.STAR_COUNT_TWO) {
            assetName = "lottie/pass_great.json";
        } else {
            assetName = "lottie/pass_perfect.json";
        }
        mDrawTipView.setAnimation(assetName);
        // Removes the previous call's listener so earlier callers are not notified again.
        mDrawTipView.removeAllAnimatorListeners();
        mDrawTipView.addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDrawTipView.setVisibility(GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        mDrawTipView.setVisibility(VISIBLE);
        mDrawTipView.playAnimation();
    }

    public static void release() {
        if (mDrawTipView != null) {
            mDrawTipView.cancelAnimation();
            mDrawTipView = null;
        }
    }
}
