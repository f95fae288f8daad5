/*
 * Custom view that draws a row of star bitmaps with a gap between them, filling the first
 * mCurrentStarCount stars. A touch release sets the count and reports it to the listener. In
 * auto-play mode each draw starts an alpha animation that fades the last full star in over an
 * empty one, then steps the count forward, wrapping to 0, which loops the fill forever. Bitmaps,
 * gap and count come from XML attributes, and setStar can replace the bitmaps.
 */
package kitty.one.stroke.cute.business.setting;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.util.base.DpPxUtil;

/**
 * @Describe 设置星星
 *
 */
public class StarView extends View {
    /**
     * Total stars drawn; mCurrentStarCount below is how many of them are full.
     */
    private int mStarCount;
    private int mStarWidth;
    private int mGap;
    private boolean isPlaying;

    private Bitmap mFullStar, mEmptyStar;

    /**
     * mAlphaPaint draws only the last full star, with the alpha driven by the animator.
     */
    private Paint mNormalPaint, mAlphaPaint;

    private ValueAnimator mAlphaAnimator;

    /**
     * Touch keeps this in 1..mStarCount; the animation cycles it through 0..mStarCount;
     * setCurrentStarCount does not clamp it.
     */
    private int mCurrentStarCount = 5;

    private OnItemSelectedListener mOnItemSelectedListener;

    private boolean mIsEnableTouch = true;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
    }

    private void initParams(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarView);
        if(typedArray != null){
            mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mAlphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Indices into R.styleable.StarView: 0 play, 1 empty star, 2 full star, 3 gap, 4 star count
            isPlaying = typedArray.getBoolean(R.styleable.StarView_svAutoPlay, false);
            mStarCount = typedArray.getInt(R.styleable.StarView_svStarCount, 5);
            // The gap defaults to 10dp when the attribute is absent.
            mGap = (int) typedArray.getDimension(R.styleable.StarView_svGap, DpPxUtil.dp2px(context, 10));
            mFullStar = BitmapFactory.decodeResource(context.getResources(), typedArray.getResourceId(R.styleable.StarView_svFullStar, -1));
            mEmptyStar = BitmapFactory.decodeResource(context.getResources(), typedArray.getResourceId(R.styleable.StarView_svEmptyStar, -1));
            // The width is set only when both bitmaps decode; the full star's width is used for
            // every slot.
            if(mFullStar != null && mEmptyStar != null){
                mStarWidth = mFullStar.getWidth();
            }
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(mFullStar != null && mEmptyStar != null){
            // Width is all stars plus the gaps between them: 5 stars of 60px with 20px gaps give
            // 300 + 80 = 380; the height is the full star's.
            setMeasuredDimension(mStarWidth * mStarCount + (mStarCount - 1) * mGap, mFullStar.getHeight());
        } else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(mFullStar != null && mEmptyStar != null){
            for(int i = 0; i < mStarCount; i++){
                Paint paint = mNormalPaint;
                // The last full star is drawn twice, first as an empty star, then as a full star
                // with the alpha paint, so it fades in over the empty outline; at count 0 no star
                // matches.
                if(i == mCurrentStarCount - 1){
                    canvas.drawBitmap(mEmptyStar, i * mStarWidth + i * mGap, 0, paint);
                    paint = mAlphaPaint;
                }
                Bitmap bitmap = i < mCurrentStarCount ? mFullStar : mEmptyStar;
                canvas.drawBitmap(bitmap, i * mStarWidth + i * mGap, 0, paint);
            }
            // Every draw while playing calls this; the null check in startAlphaAnimation keeps
            // only one animator running.
            if(isPlaying){
                startAlphaAnimation();
            }
        }
    }

    /**
     * 启动渐变动画
     */
    private void startAlphaAnimation(){
        if(mAlphaAnimator == null){
            // Alpha rises from 150 to 255 over 150ms, and each update triggers a redraw.
            mAlphaAnimator = ValueAnimator.ofInt(150, 0xFF);
            mAlphaAnimator.setDuration(150);
            mAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mAlphaPaint.setAlpha((Integer) animation.getAnimatedValue());
                    postInvalidate();
                }
            });
            mAlphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After a 150ms pause the count advances; with 5 stars it goes 5 to 0
                            // and then 1 again; clearing the animator lets the next draw start a
                            // fresh one.
                            mCurrentStarCount++;
                            mCurrentStarCount = mCurrentStarCount > mStarCount ? 0 : mCurrentStarCount;
                            mAlphaAnimator = null;
                            postInvalidate();
                        }
                    }, 150);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mAlphaAnimator.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!mIsEnableTouch){
            // Events are consumed even when touch is disabled, so they do not reach views
            // underneath.
            return true;
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            float actionX = event.getX();
            // The count comes from x / (starWidth + gap) + 1, so the gap after a star belongs to
            // that star; with 60px stars and 20px gaps, x = 170 gives 3. A release left or right of
            // the stars gives 1 or mStarCount.
            mCurrentStarCount = (int) (actionX / (mStarWidth + mGap)) + 1;
            mCurrentStarCount = Math.max(1, Math.min(mStarCount, mCurrentStarCount));
            // While playing, the animation already redraws the view, so only the idle case needs
            // an explicit redraw.
            if(!isPlaying){
                postInvalidate();
            }
            if(mOnItemSelectedListener != null){
                mOnItemSelectedListener.onItemSelected(mCurrentStarCount);
            }
        }
        return true;
    }

    public void setPlaying(boolean play) {
        boolean oldPlaying = isPlaying;
        isPlaying = play;
        // Only a change from stopped to playing posts a redraw, and that draw restarts the
        // animation loop.
        if (!oldPlaying && isPlaying) {
            //重新执行动画
            postInvalidate();
        }
    }

    public void setCurrentStarCount(int count){
        mCurrentStarCount = count;
        invalidate();
    }

    public interface OnItemSelectedListener{
        void onItemSelected(int starCount);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setStar(int empty, int full){
        mEmptyStar = BitmapFactory.decodeResource(getResources(), empty);
        mFullStar = BitmapFactory.decodeResource(getResources(), full);
        // The view is measured and redrawn only when both resources decode, with the new width.
        if(mEmptyStar != null && mFullStar != null){
            mStarWidth = mFullStar.getWidth();
            requestLayout();
            invalidate();
        }
    }

    /**
     * There is no matching method to enable touch again.
     */
    public void setDisableTouch(){
        mIsEnableTouch = false;
    }
}
