/*
 * Gives any view a press-to-shrink animation and its own click detection. The host view sends each
 * MotionEvent here. Down shrinks the view from 1 to mScaleValue. Up grows it back and fires the
 * click. Moving a third of the view's width away, or a cancel, restores the scale without a click.
 * Only one ValueAnimator runs at a time.
 */
package kitty.one.stroke.cute.common.widget;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimationScaleHelper {
    public static final float SCALE_VALUE_BIG_VIEW = 0.95f;
    private View mTarget;
    private ValueAnimator mScaleAnimator;
    private float mDownX;
    private float mDownY;
    private boolean isCancel;
    /**
     * Scale reached while pressed; 1.0 is the resting size.
     */
    private float mScaleValue = 0.85f;
    private View.OnClickListener mClickListener;

    public AnimationScaleHelper(View target) {
        mTarget = target;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A disabled target still swallows touches, so nothing behind it receives them.
        if (!mTarget.isEnabled()) {
            return true;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isCancel = false;
                mDownX = event.getX();
                mDownY = event.getY();
                playAnimator(false);
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                // For example, a 300 px wide target cancels the press after a 100 px drag on
                // either axis; the threshold depends on width only, even for vertical moves.
                float moveThreshold = mTarget.getWidth() / 3f;
                if (!isCancel && (Math.abs(mDownX - x) >= moveThreshold || Math.abs(mDownY - y) >= moveThreshold)) {
                    isCancel = true;
                    playAnimator(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // After a cancel the view has already grown back, so the up event neither clicks
                // nor animates.
                if (!isCancel) {
                    if (mClickListener != null) {
                        mClickListener.onClick(mTarget);
                    }
                    playAnimator(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isCancel = true;
                playAnimator(true);
                break;
        }
        return true;
    }

    private void playAnimator(boolean reverse) {
        // Any running animation is dropped first, so the new one always starts from the full end
        // value (1.0 or mScaleValue) rather than from the current scale.
        cancelAnimator();
        if (mScaleAnimator == null) {
            float start = reverse ? mScaleValue : 1.0f;
            float end = reverse ? 1.0f : mScaleValue;
            mScaleAnimator = ValueAnimator.ofFloat(start, end);
            mScaleAnimator.setInterpolator(new DecelerateInterpolator());
            mScaleAnimator.setDuration(200);
            mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (float) animation.getAnimatedValue();
                    mTarget.setScaleX(value);
                    mTarget.setScaleY(value);
                    // On the last frame the animator reference is cleared, so the next
                    // playAnimator call builds a fresh one.
                    if (value == end) {
                        cancelAnimator();
                    }
                }
            });
            mScaleAnimator.start();
        }
    }

    public void setScaleValue(float scaleValue) {
        mScaleValue = scaleValue;
    }

    private void cancelAnimator() {
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
            mScaleAnimator = null;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }
}
