/*
 * Draws a preview of one level's solution over a button background. The binding adapter init
 * stores the level, its page and slot, and a path color. onDraw turns page and slot into a global
 * level index. For levels below the user's highest, drawPath lays the answer out on a grid of
 * squares, bridges consecutive cells and draws the result centered.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.game.LevelInfo;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.util.base.DpPxUtil;

public class ResultLevelPreviewView extends AnimationScaleButton {
    private Paint mPaint;
    private Path mPath;
    private LevelInfo mLevelInfo;
    private int mPageNum;
    private int mPagePosition;
    private int mPathColor;

    public ResultLevelPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the view is measured as a square whose
        // height follows its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mLevelInfo == null) {
            return;
        }

        //获取当前最大关卡
        int curMaxLevel = LoginUserManager.getInstance().getMaxLevel();
        // Global level index: page 1, slot 2, with nine levels per page, gives 11.
        int curLevel = mPageNum * SwitchLevelPagerAdapter.PAGE_SIZE + mPagePosition;

        // Only levels below the user's highest level show their answer path.
        if(curLevel < curMaxLevel) {
            drawPath(canvas);
        } else if(curLevel == curMaxLevel){
            canvas.drawText("555", 20, 20, mPaint);
        }
    }

    private void drawPath(Canvas canvas) {
        mPath.reset();
        int gridRow = mLevelInfo.getRow();
        int gridCol = mLevelInfo.getCol();

        //单个格子尺寸
        int spaceSize = DpPxUtil.dp2px(getContext(), 1);
        // Cells are sized as if six fit across after a 36dp margin and five 1dp gaps, whatever the
        // column count; a width of 300px at density 1 gives (300 - 36 - 5) / 6 = 43.
        int gridSize = (getWidth() - DpPxUtil.dp2px(getContext(), 36) - spaceSize * 5) / 6;

        //生成按钮位置数据
        List<RectF> rectList = new ArrayList<>();

        for (int i = 0; i < gridRow; i++) {
            // Cells are built row by row, so an answer entry is the list index row * gridCol +
            // col.
            int top = i * (gridSize + spaceSize);

            for (int j = 0; j < gridCol; j++) {
                int left = j * (gridSize + spaceSize);
                RectF rectF = new RectF(left, top, left + gridSize, top + gridSize);
                rectList.add(rectF);
            }
        }

        //遍历画格子
        List<Integer> path = mLevelInfo.getAnswer();

        for (int i = 0; i < path.size(); i++) {
            int index = path.get(i);
            RectF rectF = rectList.get(index);
            mPath.addRect(rectF, Path.Direction.CW);

            if(i > 0) {
                int preIndex = path.get(i - 1);
                RectF preRectF = rectList.get(preIndex);

                // A second rectangle bridges each cell to its predecessor. With 43px cells and 1px
                // gaps, cell 0 spans 0..43 and cell 1 spans 44..87. Going from 1 to 0 it covers
                // 43..44, which is the gap; going from 0 to 1 the edge test widens it to 0..87.
                // Rows are handled the same way.
                float rectLeft = rectF.right;
                float rectTop = rectF.top;
                float rectRight = preRectF.left;
                float rectBottom = preRectF.bottom;

                if(rectF.right > preRectF.left) {
                    rectLeft = preRectF.left;
                    rectRight = rectF.right;
                }

                if(rectF.top > preRectF.bottom) {
                    rectTop = preRectF.top;
                    rectBottom = rectF.bottom;
                }

                mPath.addRect(rectLeft, rectTop, rectRight, rectBottom, Path.Direction.CW);
            }
        }

        mPaint.setColor(mPathColor);
        canvas.save();
        // Shifts the grid to the middle of the view: a width of 300, 43px cells and 3 columns give
        // (300 - 129 - 2) / 2 = 84.5.
        float translateX = (getWidth() - gridSize * gridCol - (gridCol - 1) * spaceSize) / 2f;
        float translateY = (getHeight() - gridSize * gridRow - (gridRow - 1) * spaceSize) / 2f;
        canvas.translate(translateX, translateY);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    @BindingAdapter(value = {"levelInfo", "pageNum", "pagePosition"}, requireAll = true)
    public static void init(ResultLevelPreviewView view, LevelInfo levelInfo, int pageNum, int pagePosition) {
        view.mLevelInfo = levelInfo;
        view.mPageNum = pageNum;
        view.mPagePosition = pagePosition;

        int[] colorArray = {
                Color.parseColor("#E966AD"),
                Color.parseColor("#B36EEA"),
                Color.parseColor("#B67961"),
                Color.parseColor("#39C4C2"),
                Color.parseColor("#EB806C"),
                Color.parseColor("#658FEE")
        };

        // Colors cycle every six levels by global index; level 11 takes 11 % 6 = 5, the last
        // color.
        view.mPathColor = colorArray[(pageNum * SwitchLevelPagerAdapter.PAGE_SIZE + pagePosition) % colorArray.length];

        view.setImageResource(R.drawable.bg_switch_level_item);
    }
}
