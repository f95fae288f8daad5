/*
 * Draws a difficulty badge: a white rounded rectangle with a colored border and three circle
 * markers in a row. init stores the level and border color, picks a green, orange or red palette
 * and redraws. The first marker always uses the palette; the second turns grey while the level is
 * below NORMAL and the third while it is below HARD.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.util.base.DpPxUtil;

public class DrawDifficultyView extends View {

    private float ry;
    private float rx;
    private float bigCircleRadius;
    private float smallCircleRadius;
    private float padding;
    private float gap;

    private float l1StrokeWidth;

    private int bigCircleColor;
    private int smallCircleColor;
    private int boundColor;

    private int curDifficulty = ChapterDifficulty.LEVEL_TYPE_EASY;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public DrawDifficultyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ry = context.getResources().getDimension(R.dimen.s10);
        rx = ry;

        bigCircleRadius = context.getResources().getDimension(R.dimen.s3);
        smallCircleRadius = context.getResources().getDimension(R.dimen.s2);
        padding = context.getResources().getDimension(R.dimen.s5);
        gap = context.getResources().getDimension(R.dimen.s3);

        l1StrokeWidth = DpPxUtil.dp2px(context, 1.5f);
    }

    /**
     * Any level other than EASY or NORMAL gets the red palette; until this is called, boundColor
     * is 0, so the border is transparent.
     */
    public void init(int curDifficulty, int boundColor) {
        this.curDifficulty = curDifficulty;
        this.boundColor = boundColor;
        switch (curDifficulty) {
            case ChapterDifficulty.LEVEL_TYPE_EASY:
                bigCircleColor = 0xff5b960c;
                smallCircleColor = 0xff88d128;
                break;
            case ChapterDifficulty.LEVEL_TYPE_NORMAL:
                bigCircleColor = 0xffd27b15;
                smallCircleColor = 0xffffbd0a;
                break;
            default:
                bigCircleColor = 0xffbe2626;
                smallCircleColor = 0xffff8282;
                break;
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Insets the rect by half the stroke width, because Android centers a stroke on the rect
        // edge; a 3 px stroke gives a 1.5 px inset and keeps the border inside the view.
        mRect.set(l1StrokeWidth/2, l1StrokeWidth/2, getWidth() - l1StrokeWidth/2, getHeight() - l1StrokeWidth/2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 底部圆角矩形
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffffffff);
        canvas.drawRoundRect(mRect, rx, ry, mPaint);
        // 底部圆角矩形边框
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(l1StrokeWidth);
        mPaint.setColor(boundColor);
        canvas.drawRoundRect(mRect, rx, ry, mPaint);

        // Each marker center moves one big-circle diameter plus the gap; with padding 5, radius 3
        // and gap 3 px, the centers fall at 8, 17 and 26.
        float cur = padding + bigCircleRadius;
        drawCircle(canvas, cur, false);
        cur += bigCircleRadius * 2 + gap;
        drawCircle(canvas, cur, curDifficulty < ChapterDifficulty.LEVEL_TYPE_NORMAL);
        cur += bigCircleRadius * 2 + gap;
        drawCircle(canvas, cur, curDifficulty < ChapterDifficulty.LEVEL_TYPE_HARD);
    }

    /**
     * isSolid picks the grey pair, otherwise the level's palette; the small circle is painted over
     * the big one at the same center, so the big one shows as a ring.
     */
    private void drawCircle(Canvas canvas, float centerX, boolean isSolid) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isSolid ? 0xffd4d4d4 : bigCircleColor);
        canvas.drawCircle(centerX, getHeight() / 2f, bigCircleRadius, mPaint);

        mPaint.setColor(isSolid ? 0xffe8e8e8 : smallCircleColor);
        canvas.drawCircle(centerX, getHeight() / 2f, smallCircleRadius, mPaint);
    }
}
