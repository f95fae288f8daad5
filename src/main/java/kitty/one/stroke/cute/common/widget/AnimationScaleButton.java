/*
 * Image button that shrinks while pressed, through a shared scale helper, and can paint an extra
 * bitmap in its top-right corner on top of the image. Clicks are delivered through
 * setClickListener, because the helper consumes every touch.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimationScaleButton extends AppCompatImageView {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mRightTopBitmap;
    private AnimationScaleHelper mScaleHelper = new AnimationScaleHelper(this);

    public AnimationScaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper always returns true, so this view consumes all touch events it receives.
        return mScaleHelper.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRightTopBitmap != null) {
            // Right-aligned and 20 px down; for example a 200 px wide view and a 40 px bitmap give
            // x = 160.
            canvas.drawBitmap(mRightTopBitmap, getWidth() - mRightTopBitmap.getWidth(), 20, mPaint);
        }
    }

    public void setRightTopBitmap(Bitmap rightTopBitmap) {
        mRightTopBitmap = rightTopBitmap;
        invalidate();
    }

    public void setScaleValue(float scaleValue) {
        mScaleHelper.setScaleValue(scaleValue);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mScaleHelper.setClickListener(clickListener);
    }
}
