/*
 * Outlined text view that also shrinks while pressed and can draw a bitmap loaded from a drawable
 * resource in its top-right corner. Touches go to the scale helper, so clicks come through
 * setClickListener. The corner bitmap is painted after the outlined text, so it sits on top.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimationScaleStrokeTextView extends StrokeTextView {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mRightTopBitmap;
    private AnimationScaleHelper mScaleHelper = new AnimationScaleHelper(this);

    public AnimationScaleStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mScaleHelper.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRightTopBitmap != null) {
            // Flush with the top edge (y = 0), unlike the 20 px offset AnimationScaleButton uses.
            canvas.drawBitmap(mRightTopBitmap, getWidth() - mRightTopBitmap.getWidth(), 0, mPaint);
        }
    }

    public void setScaleValue(float scaleValue) {
        mScaleHelper.setScaleValue(scaleValue);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mScaleHelper.setClickListener(clickListener);
    }

    public void setRightTopBitmap(int drawableResId) {
        // Decodes a new bitmap on every call and replaces the previous reference.
        mRightTopBitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        invalidate();
    }
}
