/*
 * Relative layout that shrinks while pressed and detects its own clicks, by sending every touch to
 * AnimationScaleHelper. Because the helper consumes all events, clicks must be registered through
 * setClickListener.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class AnimationScaleRelativeLayout extends RelativeLayout {
    private AnimationScaleHelper mScaleHelper = new AnimationScaleHelper(this);

    public AnimationScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so parents do not get this view's touches.
        return mScaleHelper.onTouchEvent(event);
    }

    public void setScaleValue(float scaleValue) {
        mScaleHelper.setScaleValue(scaleValue);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mScaleHelper.setClickListener(clickListener);
    }
}
