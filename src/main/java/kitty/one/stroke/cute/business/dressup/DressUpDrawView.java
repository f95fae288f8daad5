/*
 * Draws a fixed 4 by 4 grid of themed cells with a five-cell foot path across it, dashed links,
 * rotated foot-mark images and a pet face. init works out the cell size from the screen width,
 * builds every cell rectangle in row-major order, precomputes the two paths, and sizes and places
 * the view itself. It must run before the view draws. The activity later supplies the foot-mark
 * and face bitmaps through resetFootMark and resetPetFace, and each of these invalidates the view.
 * The position lists index the row-major cell list, so index = row * 4 + column.
 */
package kitty.one.stroke.cute.business.dressup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.model.DrawRect;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.util.base.BitmapUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DpPxUtil;

/**
 * Player decoration interface
 */
public class DressUpDrawView extends View {

    /**
     * Row-major cells, each with the scaled grid bitmap. Their rect coordinates are relative to
     * the padded area, so drawing them adds the paddings.
     */
    private List<DrawRect> mDrawRectList;
    private int mGridGap;
    private int mGridRow; // line
    private int mGridCol; // column
    private int mHorizontalPadding;
    private int mVerticalPadding;
    private Paint mPaint;
    private Path mFootPath;
    private PathEffect mFootPathEffect;
    private Path mLinePath;
    private PathEffect mLinePathEffect;
    private int mLineColor;
    private int mRectColor;

    /**
     * Cells that get no grid bitmap: 0, 3, 4 and 13, which are (row, col) (0,0), (0,3), (1,0) and
     * (3,1).
     */
    private List<Integer> mEmptyPositionList = Arrays.asList(0, 3, 4, 13); // 长方形内部空的位置
    /**
     * Cells in path order: 10, 14, 15, 11, 7. That is (2,2), down to (3,2), right to (3,3), up to
     * (2,3), then up to (1,3).
     */
    private List<Integer> mPositionList = Arrays.asList(10, 14, 15, 11, 7);// 踩印位置
    private int mGridWH;

    private Bitmap mFootMarkBitmap; // 拖印
    private Bitmap mPetFaceBitmap; // 宠物表情

    public DressUpDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds every grid field from scratch, so calling it again on a theme change replaces the
     * cells, colours and paths. The foot-mark and face bitmaps are kept.
     */
    public void init(AppTheme appTheme) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mGridGap = DpPxUtil.dp2px(getContext(), 6);
        mHorizontalPadding = DpPxUtil.dp2px(getContext(), 35);
        mVerticalPadding = DpPxUtil.dp2px(getContext(), 13);
        mRectColor = getResources().getColor(appTheme.getCenterRectColor());
        mLineColor = getResources().getColor(appTheme.getCenterRectLineColor());

        mDrawRectList = new ArrayList<>();
        int totalCrossWidth = DevicesUtil.getScreenWidth(getContext());

        mGridRow = mGridCol = 4;
        // Example: with a 1080 px screen, 105 px paddings and an 18 px gap, the cell size is (1080
        // - 210 - 54) / 4 = 204 px.
        mGridWH = (totalCrossWidth - mHorizontalPadding * 2 - mGridGap * (mGridCol - 1)) / mGridCol;

        // Foot print
        mFootPath = new Path();
        mFootPathEffect = new CornerPathEffect(8);

        // Broken line
        mLinePath = new Path();
        CornerPathEffect lineCornerPath = new CornerPathEffect(8);
        DashPathEffect lineDashPath = new DashPathEffect(
                new float[]{getResources().getDimension(R.dimen.s3), getResources().getDimension(R.dimen.s5)}, 5);
        mLinePathEffect = new ComposePathEffect(lineCornerPath, lineDashPath);

        // grid bitmap
        Bitmap sourceBit = BitmapFactory.decodeResource(getContext().getResources(), appTheme.getGridResId());
        Bitmap gridBitmap = BitmapUtil.createScaledBitmap(sourceBit, mGridWH, mGridWH, true);

        // Starting to draw from top to bottom
        for (int row = 0; row < mGridRow; row++) {
            // Cell (r, c) starts at x = c * (mGridWH + mGridGap) and y = r * (mGridWH + mGridGap).
            // With 204 px cells and 18 px gaps, cell 10 at (2,2) starts at 444, 444.
            int rectTop = row * (mGridWH + mGridGap);
            for (int col = 0; col < mGridCol; col++) {
                int rectLeft = col * (mGridWH + mGridGap);
                mDrawRectList.add(new DrawRect(rectLeft, rectTop, mGridWH, gridBitmap));
            }
        }
        // Both paths read mDrawRectList, so they are built only after the loop fills it.
        resetPath(mFootPath, true);
        resetPath(mLinePath, false);

        // set layout pars
        setBackgroundResource(appTheme.getCenterAreaBgResId());
        // With the example numbers and a 39 px vertical padding, the height is 78 + 816 + 54 = 948
        // px. The width is the full screen.
        int totalCrossHeight = mVerticalPadding * 2 + mGridWH * mGridRow + mGridGap * (mGridRow - 1);
        RelativeLayout.LayoutParams pars = new RelativeLayout.LayoutParams(totalCrossWidth, totalCrossHeight);
        pars.topMargin = getMarginTop();
        pars.addRule(RelativeLayout.CENTER_HORIZONTAL);
        setLayoutParams(pars);

        setLayerType(LAYER_TYPE_SOFTWARE, mPaint);
    }

    private void resetPath(Path path, boolean isFoot) {
        path.reset();

        // The foot path covers all five cells. The dashed line stops one short and covers the
        // first four cells and the three links between them.
        int stepCount = isFoot ? mPositionList.size() : mPositionList.size() - 1;
        for (int i = 0; i < stepCount; i++) {
            // Get position
            RectF currentRectF = mDrawRectList.get(mPositionList.get(i)).rect;
            path.addRect(currentRectF, Path.Direction.CW);

            // Need to draw association
            if (i > 0) {
                RectF lastRectF = mDrawRectList.get(mPositionList.get(i - 1)).rect;

                float left = currentRectF.right;
                float top = currentRectF.top;
                float right = lastRectF.left;
                float bottom = lastRectF.bottom;
                // On the right
                if (currentRectF.right > lastRectF.left) {
                    left = lastRectF.left;
                    right = currentRectF.right;
                }
                // Downward
                if (currentRectF.top > lastRectF.bottom) {
                    top = lastRectF.top;
                    bottom = currentRectF.bottom;
                }
                path.addRect(left, top, right, bottom, Path.Direction.CW);
            }
        }
    }

    /**
     * May arrive before or after the first draw. onDraw skips the foot marks while this is null.
     */
    public void resetFootMark(Bitmap bitmap) {
        mFootMarkBitmap = BitmapUtil.createScaledBitmap(bitmap, mGridWH);
        invalidate();
    }

    public void resetPetFace(Bitmap bitmap) {
        mPetFaceBitmap = BitmapUtil.createScaledBitmapByHeight(bitmap, mGridWH);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid, path and line draw in padded coordinates inside this save. The foot marks and
        // face below are placed in view coordinates and add the paddings themselves.
        canvas.save();

        // move out of padding
        canvas.translate(mHorizontalPadding, mVerticalPadding);
        for (int i = 0; i < mDrawRectList.size(); i++) {
            if (mEmptyPositionList.contains(i)) {
                continue;
            }
            DrawRect dRect = mDrawRectList.get(i);
            canvas.drawBitmap(dRect.bitmap, dRect.rect.left, dRect.rect.top, mPaint);
        }

        // foot print
        mPaint.setPathEffect(mFootPathEffect);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(10);
        canvas.drawPath(mFootPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mRectColor);
        canvas.drawPath(mFootPath, mPaint);

        // broken line
        mPaint.setPathEffect(mLinePathEffect);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2);
        canvas.drawPath(mLinePath, mPaint);

        canvas.restore();

        // Foot mark
        if (mFootMarkBitmap != null) {
            // Foot marks go on the first four path cells only. Cell 7 gets none.
            for (int i = 0; i < mPositionList.size() - 1; i++) {
                RectF rect = mDrawRectList.get(mPositionList.get(i)).rect;

                canvas.save();

                int degrees = 0;
                int dx = 0;
                int dy = 0;
                // The image rotates about the translated corner, so the shift brings it back
                // inside the cell. The first cell turns 180 degrees about its bottom-right corner,
                // the next two turn 90 degrees about their top-right corner, and the fourth is not
                // rotated.
                switch (i) {
                    case 0:
                        degrees = 180;
                        dx += mGridWH;
                        dy += mGridWH;
                        break;
                    case 1:
                    case 2:
                        degrees = 90;
                        dx += mGridWH;
                        break;
                    default:
                        break;
                }
                canvas.translate(rect.left + mHorizontalPadding + dx, rect.top + mVerticalPadding + dy);
                canvas.rotate(degrees);

                canvas.drawBitmap(mFootMarkBitmap, 0, 0, mPaint);

                canvas.restore();

            }
        }

        // Pet expression
        if (mPetFaceBitmap != null) {
            // Placed half a padding in from the right edge, with its top one cell above the
            // vertical centre.
            canvas.drawBitmap(mPetFaceBitmap, getWidth() - mPetFaceBitmap.getWidth() - mHorizontalPadding / 2f, getHeight() / 2f - mGridWH, mPaint);
        }
    }

    public int getGridWH() {
        return mGridWH;
    }

    /**
     * Top margin shared by this view and the activity's arrow layout. Devices that are not
     * low-height get 1.2 times the s161 dimension, truncated to an int: for example, 483 becomes
     * 579.
     */
    public static int getMarginTop() {
        int topMargin = (int) App.getInstance().getResources().getDimension(R.dimen.s161);
        if (!DevicesUtil.isLowHeightDevice(App.getInstance())) {
            topMargin *= 1.2f;
        }
        return topMargin;
    }
}
