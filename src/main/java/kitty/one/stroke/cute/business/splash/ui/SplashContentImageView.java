/*
 * Image view that paints a solid background color and then a bundled bitmap pinned to its bottom
 * edge. The bitmap is decoded and resized once in the constructor using the screen width, so each
 * draw only paints it.
 */
package kitty.one.stroke.cute.business.splash.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.util.base.BitmapUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;

public class SplashContentImageView extends AppCompatImageView {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private int mBgColor;

    public SplashContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setFilterBitmap(true);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_splash_content);
        // Replaces the decoded bitmap with the result of BitmapUtil.createScaledBitmap for the
        // screen width.
        mBitmap = BitmapUtil.createScaledBitmap(mBitmap, DevicesUtil.getScreenWidth(context));
        mBgColor = Color.parseColor("#0060a5");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painted after super.onDraw, so the color covers anything the ImageView itself drew.
        canvas.drawColor(mBgColor);
        // Bottom-aligns the bitmap: a view height of 1920 and a bitmap height of 600 put its top
        // at y=1320, and a bitmap taller than the view starts above the top edge.
        canvas.drawBitmap(mBitmap, 0, getHeight() - mBitmap.getHeight(), mPaint);
    }
}
