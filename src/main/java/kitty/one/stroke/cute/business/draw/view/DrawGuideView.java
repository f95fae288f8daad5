/*
 * Overlays an animated finger on the draw grid to guide levels 0 and 1 of chapter 0.
 * showGuideViewForLevel lazily creates one shared instance, sized and placed like the draw view,
 * adds it to the root layout, sets canDrawFinger and starts that level's animation. onDraw paints
 * the finger bitmap at (x, y) only while the flag is set. Level 0 slides the finger across the
 * top; level 1 moves it down, right and back up. The end or cancel of either animation clears the
 * flag and redraws; stopAnimation cancels from outside, and release also forgets the shared
 * instance.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.simple.SimpleAnimatorListener;
import kitty.one.stroke.cute.databinding.ActivityDrawBinding;

/**
 * 绘制画面引导的 View
 */
public class DrawGuideView extends AppCompatImageView {

    /**
     * Top-left of the finger bitmap in this view's coordinates, updated on each animator frame.
     */
    private int x, y;
    private Paint mPaint;
    private Bitmap mFingerBitmap;

    /**
     * Gates drawing of the finger and marks a guide as running; showGuideViewForLevel won't
     * restart an existing view while it is true.
     */
    private boolean canDrawFinger;

    // for 第一关
    private ValueAnimator mValueAnimator;
    // for 第二关
    private AnimatorSet mAnimatorSet;

    public DrawGuideView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFingerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_finger);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mFingerBitmap != null && canDrawFinger) {
            canvas.drawBitmap(mFingerBitmap, x, y, mPaint);
        }
    }

    /**
     * 开启第一关的动画
     */
    private void startAnimForFirstLevel(ActivityDrawBinding binding) {
        // 起始点
        y = binding.drawView.getVerticalPadding();
        // 终点
        int endX = binding.drawView.getGridWH() * 3 + binding.drawView.getGridGap() * 3;
        mValueAnimator = ValueAnimator.ofInt(0, endX);
        // A repeat count of 2 means three passes in total, each 3000 ms long and each restarting
        // from the left.
        mValueAnimator.setRepeatCount(2);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.setDuration(3000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                x = binding.drawView.getHorizontalPadding() + (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Android calls onAnimationCancel and then onAnimationEnd on cancel, so both handlers run;
        // clearing the flag twice changes nothing more.
        mValueAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canDrawFinger = false;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canDrawFinger = false;
                invalidate();
            }
        });
        mValueAnimator.start();
    }

    /**
     * 开启第二关的动画
     */
    private void startAnimForSecondLevel(ActivityDrawBinding binding) {
        int beginX = binding.drawView.getHorizontalPadding();
        int beginY = binding.drawView.getVerticalPadding();
        // Starting at the grid's top-left, so the first frame draws there before any animator
        // updates.
        x = beginX;
        y = beginY;

        mAnimatorSet = new AnimatorSet();

        // Each leg reuses this length, so the finger traces three sides of a square: down the
        // left, across the bottom, then up the right.
        int endY = binding.drawView.getGridWH() * 3 + binding.drawView.getGridGap() * 3;

        ValueAnimator firstAnimator = ValueAnimator.ofInt(0, endY);
        firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                y = beginY + (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        ValueAnimator secondAnimator = ValueAnimator.ofInt(0, endY);
        secondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                x = beginX + (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        ValueAnimator thirdAnimator = ValueAnimator.ofInt(endY, 0);
        thirdAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                y = beginY + (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        mAnimatorSet.playSequentially(firstAnimator, secondAnimator, thirdAnimator);
        // AnimatorSet.setDuration applies to every child, so each leg takes 2000 ms and the whole
        // path takes 6000 ms.
        mAnimatorSet.setDuration(2000);
        mAnimatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canDrawFinger = false;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canDrawFinger = false;
                invalidate();
            }
        });
        mAnimatorSet.start();
    }

    /**
     * Acts on the shared instance; nulling the animators lets a later start create fresh ones.
     */
    public static void stopAnimation() {
        if (mGuideView == null) {
            return;
        }
        if (mGuideView.mValueAnimator != null) {
            mGuideView.mValueAnimator.cancel();
            mGuideView.mValueAnimator = null;
        }
        if (mGuideView.mAnimatorSet != null) {
            mGuideView.mAnimatorSet.cancel();
            mGuideView.mAnimatorSet = null;
        }
        // Set directly as well, because no listener fires when no animator was running.
        mGuideView.canDrawFinger = false;
        mGuideView.invalidate();
    }

    /**
     * The single guide view, created by showGuideViewForLevel and held until release.
     */
    private static DrawGuideView mGuideView;

    /*
    根据难度、关卡数 展示不同的动画
     */
    public static void showGuideViewForLevel(ActivityDrawBinding binding, int chapterPosition, int level, boolean showGuideView) {
        // The guide runs only for chapter 0, levels 0 and 1, and only when showGuideView is
        // true.
        if (chapterPosition > 0) {
            return;
        }
        if (!showGuideView) {
            return;
        }

        if (level > 1) {
            // 目前只有前2关做动效
            return;
        }

        if (mGuideView == null) {
            mGuideView = new DrawGuideView(binding.getRoot().getContext());

            // Sized to the draw view and placed at its top, so coordinates taken from the draw
            // view's paddings line up with its grid; the draw view must already be laid out, or
            // its size reads as 0.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(binding.drawView.getWidth(), binding.drawView.getHeight());
            params.topMargin = binding.drawView.getTop();
            binding.rootLayout.addView(mGuideView, params);
        } else if (mGuideView.canDrawFinger) {
            return;
        }

        mGuideView.canDrawFinger = true;

        switch (level) {
            case 0:
                mGuideView.startAnimForFirstLevel(binding);
                break;
            case 1:
                mGuideView.startAnimForSecondLevel(binding);
                break;
        }
    }

    /**
     * After this, the next showGuideViewForLevel builds and adds a new view.
     */
    public static void release() {
        stopAnimation();
        mGuideView = null;
    }
}
