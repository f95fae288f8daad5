/*
 * Draws one square level button. init sets the background bitmap for the locked or unlocked state
 * and preloads the other bitmaps it may need. onDraw then adds either a centered box icon when
 * locked, or a star strip and an arrow depending on where the level sits relative to the pass
 * count. Bitmaps are decoded once into a static cache keyed by resource id and shared by every
 * instance. release clears that cache and resets the star flag, so the next constructed view
 * reloads the star bitmaps.
 */
package kitty.one.stroke.cute.business.chapter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;
import java.util.Map;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.draw.dialog.PassLevelRewardDialog;
import kitty.one.stroke.cute.common.model.user.Level;

public class ChapterLevelItemView extends AppCompatImageView {
    /**
     * Set after the first instance preloads the four star bitmaps, so later views skip that work
     * until release.
     */
    private static boolean isLoadedStarBitmap = false;
    private static Map<Integer, Bitmap> mBitmapCache = new HashMap<>(); //Key是资源id

    private Chapter mChapter;
    private Level mLevel;
    private int mPosition;
    /**
     * Position of the first unsolved level; positions below it are passed and the one equal to it
     * is the current target.
     */
    private int mPassLevelCount;
    private boolean isUnlock;
    /**
     * Distance in pixels between the star bitmap and the bottom edge, taken from dimension s7 and
     * truncated to int.
     */
    private int starOffsetY;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChapterLevelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ImageView.ScaleType.FIT_XY);

        starOffsetY = (int) context.getResources().getDimension(R.dimen.s7);

        if (!isLoadedStarBitmap) {
            loadImage(R.drawable.ic_level_star0);
            loadImage(R.drawable.ic_level_star1);
            loadImage(R.drawable.ic_level_star2);
            loadImage(R.drawable.ic_level_star3);
            isLoadedStarBitmap = true;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 保持正方形：高度与宽度相同
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is overlaid until init has supplied a non-null level.
        if (mLevel == null) {
            return;
        }

        if (!isUnlock) {
            if (mLevel.getBox() != null) {
                Bitmap boxBitmap = loadImage(mLevel.getBox().getIconResId());
                // Centers the box; a 200 px view with an 80 px icon puts it at 60.
                float iconX = (getWidth() - boxBitmap.getWidth()) / 2f;
                float iconY = (getHeight() - boxBitmap.getHeight()) / 2f;

                canvas.drawBitmap(boxBitmap, iconX, iconY, mPaint);
            }
            return;
        }


        Bitmap bitmap = null;
        // With passLevel 3, positions 0 to 2 get stars, position 3 gets the empty star plus an
        // arrow, and positions 4 and up show only the background.
        if (mPosition < mPassLevelCount) {
            switch (mLevel.getStar()) {
                case PassLevelRewardDialog.STAR_COUNT_ONE:
                    bitmap = loadImage(R.drawable.ic_level_star1);
                    break;
                case PassLevelRewardDialog.STAR_COUNT_TWO:
                    bitmap = loadImage(R.drawable.ic_level_star2);
                    break;
                // A star value of zero or above two draws three stars.
                default:
                    bitmap = loadImage(R.drawable.ic_level_star3);
                    break;
            }
        } else if (mPosition == mPassLevelCount) {
            bitmap = loadImage(R.drawable.ic_level_star0);

            //同时画箭头
            Bitmap arrowBitmap = loadImage(mChapter.getLevelArrowsResId());
            float iconX = (getWidth() - arrowBitmap.getWidth()) / 2f;
            float iconY = (getHeight() - arrowBitmap.getHeight()) / 2f;

            canvas.drawBitmap(arrowBitmap, iconX, iconY, mPaint);
        }

        if (bitmap != null) {
            float starX = (getWidth() - bitmap.getWidth()) / 2f;
            // Bottom-aligned with an offset: a height of 200, a star bitmap of 40 and an offset of
            // 14 give y = 146.
            float starY = getHeight() - bitmap.getHeight() - starOffsetY;

            canvas.drawBitmap(bitmap, starX, starY, mPaint);
        }
    }

    /**
     * 初始化数据
     *
     * @param position  当前关卡位置，0～(n-1)
     * @param passLevel 当前关卡的未解决的关卡位置
     * @param isUnlock  是否解锁
     */
    public void init(Chapter chapter, Level level, int position, int passLevel, boolean isUnlock) {
        // A null level returns before any field changes, so the view keeps whatever it showed
        // before.
        if (level == null) return;

        this.mLevel = level;
        this.mChapter = chapter;
        this.mPosition = position;
        this.mPassLevelCount = passLevel;
        this.isUnlock = isUnlock;

        //初始化图片
        Bitmap bg = loadImage(chapter.getLevelBgResId(isUnlock));
        setImageBitmap(bg);//这个是关卡背景

        // Only warms the cache, so onDraw does not decode the arrow or the box while drawing.
        loadImage(chapter.getLevelArrowsResId());
        if (level.getBox() != null) { //宝箱
            loadImage(level.getBox().getIconResId());
        }
    }

    private Bitmap loadImage(int resId) {
        Bitmap result = mBitmapCache.get(resId);
        if (result == null) {
            // The cache is static, so a bitmap decoded through one view's resources is reused by
            // every later view.
            result = BitmapFactory.decodeResource(getResources(), resId);
            mBitmapCache.put(resId, result);
        }

        return result;
    }

    public static void release() {
        isLoadedStarBitmap = false;
        mBitmapCache.clear();
    }
}
