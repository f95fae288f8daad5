/*
 * Relative layout kept square from its width, which also shrinks while pressed and reports clicks
 * through AnimationScaleHelper.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 宽等于高的RelativeLayout
 */
public class SquareRelativeLayout extends RelativeLayout {
    private AnimationScaleHelper mScaleHelper = new AnimationScaleHelper(this);
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured with the width spec, so any height from the parent is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper consumes every touch, so child views only get events they intercept
        // themselves.
        return mScaleHelper.onTouchEvent(event);
    }

    public void setScaleValue(float scaleValue) {
        mScaleHelper.setScaleValue(scaleValue);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mScaleHelper.setClickListener(clickListener);
    }
}
