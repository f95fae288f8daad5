/*
 * Home-screen button that paints a title bitmap over its image, offset by a margin from the view's
 * top-left corner. init must be called after construction to pick the image, title and margins by
 * type; until then mTitleBitmap is null and onDraw paints only the superclass content. resizeBtn
 * scales the view's layout size on its own, apart from the title scaling that init applies.
 */
package kitty.one.stroke.cute.business.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.util.base.BitmapUtil;

public class HomeAnimationScaleButton extends AnimationScaleButton {
    public static final int TYPE_START = 1;
    public static final int TYPE_THEME = 2;
    public static final int TYPE_STORE = 3;

    private Bitmap mTitleBitmap;
    private Paint mPaint;
    private float mMarginLeft;
    private float mMarginTop;


    public HomeAnimationScaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void init(int type, float scaleRatio) {
        int imgResId;
        int titleResId;

        // The s24 margin is the default, kept for TYPE_START and any unrecognised type; the theme
        // and store branches replace it with s20.
        mMarginLeft = mMarginTop = getResources().getDimension(R.dimen.s24);

        if (type == TYPE_THEME) {
            imgResId = R.drawable.ic_theme_home_theme;
            titleResId = R.drawable.ic_theme_home_theme_title;
            mMarginLeft = mMarginTop = getResources().getDimension(R.dimen.s20);
        } else if (type == TYPE_STORE) {
            imgResId = R.drawable.ic_theme_home_store;
            titleResId = R.drawable.ic_theme_home_store_title;
            mMarginLeft = mMarginTop = getResources().getDimension(R.dimen.s20);
        } else {
            imgResId = R.drawable.ic_theme_home_start;
            titleResId = R.drawable.ic_theme_home_start_title;
        }

        setImageResource(imgResId);
        setScaleValue(0.95f);

        // The title is decoded on every init call, so calling init again replaces the previous
        // bitmap.
        mTitleBitmap = BitmapFactory.decodeResource(getResources(), titleResId);

        // A ratio of exactly 1 keeps the decoded bitmap; otherwise the target width is the decoded
        // width times the ratio, truncated, so 200px at 0.8 gives 160.
        if (scaleRatio != 1f) {
            mTitleBitmap = BitmapUtil.createScaledBitmap(mTitleBitmap, (int) (mTitleBitmap.getWidth() * scaleRatio));
        }
    }

    /**
     * Layout params must already be set and hold pixel sizes. Width and height are multiplied and
     * truncated, so 300x120 at ratio 0.5 becomes 150x60.
     */
    public void resizeBtn(float ratio) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) (layoutParams.width * ratio);
        layoutParams.height = (int) (layoutParams.height * ratio);
        setLayoutParams(layoutParams);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The null check covers draws that happen before init. The title is drawn after
        // super.onDraw, so it sits on top of the image.
        if(mTitleBitmap != null){
            canvas.drawBitmap(mTitleBitmap, mMarginLeft, mMarginTop, mPaint);
        }
    }
}
