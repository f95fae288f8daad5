/*
 * Draws one store card: a shared card background, the goods preview scaled to s90 and centred,
 * and, for goods not yet owned, a price button image near the bottom edge. The background and
 * price bitmaps are static, decoded lazily once for all instances and cleared by release. Touches
 * go to an AnimationScaleHelper, which also holds the click listener and the scale value. setGoods
 * must run before the view first draws, because onDraw reads the preview bitmap without a null
 * check.
 */
package kitty.one.stroke.cute.business.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.widget.AnimationScaleHelper;
import kitty.one.stroke.cute.util.base.BitmapUtil;

public class StoreGoodsView extends RelativeLayout {

    /**
     * These are static so every card shares one decoded copy; StoreActivity.onDestroy clears them
     * through release.
     */
    private static Bitmap mBgBitmap;
    private static Bitmap mPriceBitmap;

    private AnimationScaleHelper mScaleHelper = new AnimationScaleHelper(this);

    private Paint mPaint;
    private int mMarginBottom;

    private Goods mGoods;
    private Bitmap mPreviewBitmap, mBtnBgBitmap;

    public StoreGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The background is decoded only on the first construction, or the first after a release;
        // later cards reuse it.
        if (mBgBitmap == null) mBgBitmap = BitmapFactory
                .decodeResource(context.getResources(), R.drawable.bg_store_goods_card);
        setBackground(new BitmapDrawable(context.getResources(), mBgBitmap));

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mMarginBottom = (int) context.getResources().getDimension(R.dimen.s6);
    }

    /**
     * 返回货品当前状态
     */
    public int setGoods(Goods goods) {
        mGoods = goods;
        if (mPriceBitmap == null) {
            mPriceBitmap = BitmapFactory
                    .decodeResource(getResources(), R.drawable.btn_store_price);
        }

        int state = goods.getState();
        // Owned (active or normal) goods get no button; any other state draws the shared price
        // bitmap.
        if (state == Goods.STATE_ACTIVE || state == Goods.STATE_NORMAL) {
            mBtnBgBitmap = null;
        } else {
            mBtnBgBitmap = mPriceBitmap;
        }

        int dSize = (int) getResources().getDimension(R.dimen.s90);
        // The preview is decoded again on each call and passed with size s90 to
        // BitmapUtil.createScaledBitmap.
        Bitmap previewBitmap = BitmapFactory.decodeResource(getResources(), goods.getPreviewResId());
        mPreviewBitmap = BitmapUtil.createScaledBitmap(previewBitmap, dSize);
        // invalidate makes the next frame draw the new preview and button.
        invalidate();

        return state;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The preview is centred on both axes: a 200-px-wide view with a 150-px preview draws it
        // at x = 25.
        canvas.drawBitmap(mPreviewBitmap, (getWidth() - mPreviewBitmap.getWidth()) / 2.0f,
                (getHeight() - mPreviewBitmap.getHeight()) / 2.0f, mPaint);

        if (mBtnBgBitmap != null) {
            // The button is centred horizontally and its bottom sits s6 above the view's bottom
            // edge: height 200, button 40 and margin 6 put its top at y = 154.
            canvas.drawBitmap(mBtnBgBitmap, (getWidth() - mBtnBgBitmap.getWidth()) / 2.0f,
                    getHeight() - mBtnBgBitmap.getHeight() - mMarginBottom, mPaint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // The helper decides whether the touch is consumed and when the click listener fires.
        return mScaleHelper.onTouchEvent(event);
    }

    public void setScaleValue(float value) {
        mScaleHelper.setScaleValue(value);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mScaleHelper.setClickListener(clickListener);
    }

    public static void release() {
        // Cards that already exist keep the bitmaps they reference; only the static slots are
        // emptied, so they are decoded again on next use.
        mBgBitmap = null;
        mPriceBitmap = null;
    }

    public Goods getGoods() {
        return mGoods;
    }
}
