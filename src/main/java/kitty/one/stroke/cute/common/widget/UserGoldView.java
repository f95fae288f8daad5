/*
 * Draws a rounded translucent pill with a currency icon at the left, a plus icon flush right and
 * an animated count in the centre, and opens a watch-video dialog when tapped. Nothing is drawn
 * until setCoinCount has been called, because onDraw skips all drawing while coinBitmap is still
 * null. setCoinCount starts a ValueAnimator whose updates write curCoinCount and curRemainingCoin
 * and call invalidate, so onDraw always paints the latest step. onSizeChanged must run before the
 * first draw, since it builds both rectangles onDraw uses.
 */
package kitty.one.stroke.cute.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.dialog.WatchVideoConfirmDialog;
import kitty.one.stroke.cute.util.base.DpPxUtil;
import kitty.one.stroke.cute.util.base.TextUtil;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

/**
 * 描述： 用户的金币或钻石view
 */
public class UserGoldView extends View implements View.OnClickListener {
    /**
     * Chooses both the icon and the dialog type; any value other than TYPE_GOLD is treated as
     * crystal in both places.
     */
    public static final int TYPE_GOLD = 1;
    public static final int TYPE_CRYSTAL = 2;

    /**
     * Shared by every draw call, so onDraw must restore its style and colour after the outlined
     * border.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bgRect, bgLineRect;
    private int bgColor;
    private int lineColor;
    private int lineWidth;
    private Bitmap coinBitmap;
    private Bitmap plusBitmap;
    private int mType;
    /**
     * Formatted text that onDraw paints; only the animator's update callback writes it.
     */
    private String curRemainingCoin;
    /**
     * Last animated value, which is the start of the next animation; it begins at 0.
     */
    private int curCoinCount;
    private ValueAnimator valueAnimator;

    public UserGoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment lets drawText take the horizontal midpoint of the view as its x.
        paint.setTextSize(DpPxUtil.dp2px(context, 15f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ResourceLoadUtil.getFont(context, R.font.pacifico_regular));
        bgColor = Color.parseColor("#33000000");
        lineColor = Color.parseColor("#40000000");
        paint.setTextAlign(Paint.Align.CENTER);
        lineWidth = DpPxUtil.dp2px(context, 1);
        setOnClickListener(this);
    }

    /**
     * The icon is decoded only on the first call, from the type given then; later calls update
     * mType, which onClick reads.
     */
    public void setCoinCount(int type, int coinCount) {
        this.mType = type;
        //第一次绘制
        boolean animate = true;
        if (coinBitmap == null) {
            animate = false;
            coinBitmap = BitmapFactory.decodeResource(getResources(), type == TYPE_GOLD ? R.drawable.ic_coin : R.drawable.ic_crystal);
        }
        if (plusBitmap == null) {
            plusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_coin_add);
        }
        // Cancelling keeps two animators from writing curCoinCount at once; the new one starts
        // from wherever the old one stopped.
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofInt(curCoinCount, coinCount).setDuration(animate ? 700 : 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                curCoinCount = (int) animator.getAnimatedValue();
                curRemainingCoin = TextUtil.numberToString(curCoinCount);
                invalidate();
            }
        });
        valueAnimator.start();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The border rectangle is inset by half the stroke width because a stroke is centred on
        // its path; with a 3 px line the inset is 1.5 px and the whole line stays inside the view.
        bgRect = new RectF(0, 0, getWidth(), getHeight());
        bgLineRect = new RectF(lineWidth / 2f, lineWidth / 2f, getWidth() - lineWidth / 2f, getHeight() - lineWidth / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (coinBitmap != null) {
            //背景
            paint.setColor(bgColor);
            // A 17 dp corner radius is used for both the fill and the border.
            int radius = DpPxUtil.dp2px(getContext(), 17);
            canvas.drawRoundRect(bgRect, radius, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DpPxUtil.dp2px(getContext(), 1));
            paint.setColor(lineColor);
            canvas.drawRoundRect(bgLineRect, radius, radius, paint);
            // Returns the paint to fill mode so the icons, the text and the next frame's
            // background are not drawn as outlines.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            //金币
            int coinSpace = DpPxUtil.dp2px(getContext(), 3);
            // Vertically centres the icon using integer halves, 3 dp in from the left edge.
            canvas.drawBitmap(coinBitmap, coinSpace, getHeight() / 2 - coinBitmap.getHeight() / 2, paint);
            //加号
            int plusLeft = getWidth() - plusBitmap.getWidth();
            int plusTop = (int) ((getHeight() - plusBitmap.getHeight()) / 2f);
            canvas.drawBitmap(plusBitmap, plusLeft, plusTop, paint);

            //金币数量
            canvas.drawText(curRemainingCoin, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public void onClick(View view) {
        //弹出窗口
        int dialogType;
        // Any type other than gold opens the crystal dialog.
        if (mType == UserGoldView.TYPE_GOLD) {
            dialogType = WatchVideoConfirmDialog.TYPE_GET_GOLD;
        } else {
            dialogType = WatchVideoConfirmDialog.TYPE_GET_CRYSTAL;
        }
        WatchVideoConfirmDialog watchVideoConfirmDialog = new WatchVideoConfirmDialog(getContext(), dialogType);
        watchVideoConfirmDialog.show();
    }
}
