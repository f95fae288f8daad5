/*
 * Draws one cell of the level picker over a button background. What it shows depends on the
 * level's global index compared with the user's highest level: the answer path for passed levels,
 * a linked Lottie animation for the current level, or a centered lock icon for later ones. The
 * binding adapter init stores the level, page and slot, the path color and the enabled state.
 * drawPath prefers the user's own answer over the level's stored one. The lock bitmap is static,
 * shared by all item views, and cleared by the dialog on dismiss.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.game.LevelInfo;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.util.base.DpPxUtil;

public class SwitchLevelItemView extends AnimationScaleButton {
    private Paint mPaint;
    private Path mPath;
    private Level mLevel;
    /**
     * Decoded by the first view constructed while it is null, then shared by every instance.
     */
    public static Bitmap mLockBitmap;
    private int mPageNum;
    private int mPagePosition;
    private LottieAnimationView mLottieView;
    private int mPathColor;

    public SwitchLevelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        setScaleType(ImageView.ScaleType.FIT_XY);

        if(mLockBitmap == null) {
            Resources resources = context.getResources();
            mLockBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_switch_level_locked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, so the cell is square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mLevel == null) {
            return;
        }

        //获取当前最大关卡
        int curMaxLevel = LoginUserManager.getInstance().getMaxLevel();
        // Global index: page 2, slot 4 is level 22.
        int curLevel = mPageNum * SwitchLevelPagerAdapter.PAGE_SIZE + mPagePosition;

        if(curLevel < curMaxLevel) {
            drawPath(canvas);
        } else if(curLevel == curMaxLevel){
            // The current level shows the Lottie view instead of drawing on the canvas; it must
            // have been linked with setLottieView before drawing.
            mLottieView.setVisibility(VISIBLE);
        } else {
            // Later levels get the lock icon centered: a 60px icon in a 200px view is placed at
            // 70.
            canvas.drawBitmap(mLockBitmap, (getWidth() - mLockBitmap.getWidth()) / 2f, (getHeight() - mLockBitmap.getHeight()) / 2f, mPaint);
        }
    }

    private void drawPath(Canvas canvas) {
        mPath.reset();
        int gridRow = mLevel.getLevelInfo().getRow();
        int gridCol = mLevel.getLevelInfo().getCol();

        //单个格子尺寸
        int spaceSize = DpPxUtil.dp2px(getContext(), 1);
        // Cells are sized for six across after a 36dp margin and five 1dp gaps, whatever the
        // column count; for example, (300 - 36 - 5) / 6 = 43 at a width of 300px and density 1.
        int gridSize = (getWidth() - DpPxUtil.dp2px(getContext(), 36) - spaceSize * 5) / 6;

        //生成按钮位置数据
        List<RectF> rectList = new ArrayList<>();

        for (int i = 0; i < gridRow; i++) {
            int top = i * (gridSize + spaceSize);

            for (int j = 0; j < gridCol; j++) {
                int left = j * (gridSize + spaceSize);
                RectF rectF = new RectF(left, top, left + gridSize, top + gridSize);
                rectList.add(rectF);
            }
        }

        //遍历画格子
        List<Integer> path = mLevel.getUserAnswer() == null ? mLevel.getLevelInfo().getAnswer() : mLevel.getUserAnswer();

        for (int i = 0; i < path.size(); i++) {
            int index = path.get(i);
            RectF rectF = rectList.get(index);
            mPath.addRect(rectF, Path.Direction.CW);

            if(i > 0) {
                int preIndex = path.get(i - 1);
                RectF preRectF = rectList.get(preIndex);

                // The extra rectangle joins this cell to the previous one. When the previous cell
                // is to the right, it spans only the gap between them; otherwise the edge tests
                // stretch it over both cells. Rows are handled the same way.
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
        // Shifts the grid to the middle of the view: a width of 300px, 43px cells and 3 columns
        // give (300 - 129 - 2) / 2 = 84.5.
        float translateX = (getWidth() - gridSize * gridCol - (gridCol - 1) * spaceSize) / 2f;
        float translateY = (getHeight() - gridSize * gridRow - (gridRow - 1) * spaceSize) / 2f;
        canvas.translate(translateX, translateY);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    @BindingAdapter(value = {"level", "pageNum", "pagePosition"}, requireAll = true)
    public static void init(SwitchLevelItemView view, Level level, int pageNum, int pagePosition) {
        // A null level leaves the view unbound, so onDraw returns after the base drawing.
        if(level == null) {
            return;
        }

        view.mLevel = level;
        view.mPageNum = pageNum;
        view.mPagePosition = pagePosition;
        // The color comes from the same global index that decides what is drawn.
        view.mPathColor = LevelInfo.getPathColor(pageNum * SwitchLevelPagerAdapter.PAGE_SIZE + pagePosition);
        view.setImageResource(R.drawable.bg_switch_level_item);

        //获取当前最大关卡
        int curMaxLevel = LoginUserManager.getInstance().getMaxLevel();
        int curLevel = view.mPageNum * SwitchLevelPagerAdapter.PAGE_SIZE + view.mPagePosition;

        // Only levels past the user's highest are disabled here.
        if(curLevel > curMaxLevel) {
            view.setEnabled(false);
        }
    }

    public void setLottieView(LottieAnimationView lottieView) {
        this.mLottieView = lottieView;
    }

    /**
     * Any scale applied to this view is copied to the linked Lottie view, so both grow and shrink
     * together.
     */
    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);

        if(mLottieView != null) {
            mLottieView.setScaleX(scaleX);
        }
    }

    @Override
    public void setScaleY(float scaleY) {
        super.setScaleY(scaleY);

        if(mLottieView != null) {
            mLottieView.setScaleY(scaleY);
        }
    }
}
