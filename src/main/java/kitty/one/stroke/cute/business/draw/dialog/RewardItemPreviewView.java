/*
 * Draws a small picture of the path the player drew: square cells for each grid position, a filled
 * rectangle for every visited cell in answer order and a connector between consecutive cells, with
 * the figure centered in the view. Cell size is derived from the view width and a six-column
 * scale, so narrower grids are not stretched. setLevel must be called first; until then onDraw
 * draws nothing.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.db.LevelInfo;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.util.base.DpPxUtil;

public class RewardItemPreviewView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private Level mLevel;
    private int mPathColor;

    public RewardItemPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mLevel == null) {
            return;
        }

        drawPath(canvas);
    }

    private void drawPath(Canvas canvas) {
        mPath.reset();

        int w = getWidth();
        int h = getHeight();

        int row = mLevel.getLevelInfo().getRow(),
                col = mLevel.getLevelInfo().getCol();

        int rectGap = DpPxUtil.dp2px(getContext(), 1);
        int padding = DpPxUtil.dp2px(getContext(), 24);
        // cell size is based on a fixed grid of 6 columns
        int rectW = (w - padding - rectGap * 5) / 6;

        List<RectF> rects = new ArrayList<>(); //所有的小格子
        // Cells are built row-major, so an answer value is row * col + column. At a density where
        // 1dp is 3px, a 300px width gives cells of (300 - 72 - 15) / 6 = 35px.
        for (int i = 0; i < row; i++) {
            int top = i * (rectW + rectGap);
            for (int j = 0; j < col; j++) {
                int left = j * (rectW + rectGap);
                rects.add(new RectF(left, top, left + rectW, top + rectW));
            }
        }

        List<Integer> userAnswer = mLevel.getUserAnswer();

        for (int i = 0; i < userAnswer.size(); i++) {
            RectF rect = rects.get(userAnswer.get(i));
            mPath.addRect(rect, Path.Direction.CW);
            if (i > 0) {
                RectF pRect = rects.get(userAnswer.get(i - 1));

                // The connector spans from the current cell to the previous one. Swapping keeps
                // left at or below right and top at or below bottom, so horizontal neighbours get
                // a bar across the gap at cell height and vertical neighbours get a bar across it
                // at cell width.
                float left = rect.right;
                float top = rect.top;
                float right = pRect.left;
                float bottom = pRect.bottom;

                if (left > right) {
                    left = pRect.left;
                    right = rect.right;
                }

                if (top > bottom) {
                    top = pRect.top;
                    bottom = rect.bottom;
                }

                mPath.addRect(left, top, right, bottom, Path.Direction.CW);
            }
        }

        mPaint.setColor(mPathColor);
        canvas.save();
        // The grid's real size, used to center the translated path in the view.
        int totalH = rectW * row + (row - 1) * rectGap;
        int totalW = rectW * col + (col - 1) * rectGap;

        float xTrans = (w - totalW) / 2F;
        float yTrans = (h - totalH) / 2F;
        canvas.translate(xTrans, yTrans);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    public void setLevel(Level level) {
        mLevel = level;
        // The color depends only on the level number, and the background is set once here.
        mPathColor = LevelInfo.getPathColor(mLevel.getNumber());

        setBackgroundResource(R.drawable.bg_reward_path);
    }
}
