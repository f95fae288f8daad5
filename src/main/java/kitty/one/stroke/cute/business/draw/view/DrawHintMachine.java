/*
 * Reveals the solution path a few cells at a time as fading arrows over grid cells. switchTo loads
 * the answer positions and resets state, and each useHintIfCan call appends the next batch of
 * HintTasks. It then starts a chain of 200 ms fades that plays them one after another, advancing
 * mCurPosition. onDraw is called per cell and paints that cell's hint arrow at its current alpha,
 * turned toward the step from the previous hint.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.business.draw.model.HintTask;
import kitty.one.stroke.cute.util.base.BitmapUtil;

/**
 * 用于通过动画渲染从指定位置到终点的箭头的状态机
 */
public class DrawHintMachine {
    /**
     * Hints revealed so far, in answer order: index i holds answer position i.
     */
    private List<HintTask> mHintTaskList;
    private List<Integer> mAnswerPositionList;
    private DrawView mDrawView;
    private TimeInterpolator mInterpolator;
    private boolean isPlayAnim;
    private Bitmap mArrowBitmap;
    /**
     * Index of the task whose fade plays next; it equals the list size once every revealed hint is
     * fully shown.
     */
    private int mCurPosition;
    private ValueAnimator mAnimator;

    public DrawHintMachine(DrawView drawView) {
        this.mDrawView = drawView;
        this.mInterpolator = new DecelerateInterpolator();
        mHintTaskList = new ArrayList<>();
    }

    /**
     * Must run before useHintIfCan, which reads the answer list. This stops a running fade,
     * clears earlier hints and restarts playback. The arrow is scaled to a gridWH square so it
     * fills one cell.
     */
    public void switchTo(int gridWH, List<Integer> answerPositionList, int arrowResId) {
        this.mAnswerPositionList = answerPositionList;
        mArrowBitmap = BitmapFactory.decodeResource(mDrawView.getResources(), arrowResId);
        mArrowBitmap = BitmapUtil.createScaledBitmap(mArrowBitmap, gridWH, gridWH, true);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        isPlayAnim = false;
        mHintTaskList.clear();
        mCurPosition = 0;
    }

    /**
     * Returns false while a fade chain runs or once every answer cell has a hint. The first batch
     * has four cells and later ones three, cut short at the answer's end: with six answer cells,
     * the first call adds answers 0 to 3 and the second adds 4 and 5.
     */
    public boolean useHintIfCan() {
        if (this.isPlayAnim || mHintTaskList.size() == mAnswerPositionList.size()) {
            return false;
        }
        this.isPlayAnim = true;
        int curHintTaskSize = mHintTaskList.size();
        int newHintTaskSize = mCurPosition == 0 ? 4 : 3;
        for (int i = 0; i < newHintTaskSize; i++) {
            if (mHintTaskList.size() >= mAnswerPositionList.size()) {
                break;
            }
            // The list grows by one per pass, so curHintTaskSize + i is always the next unrevealed
            // answer index.
            int newHintPos = mAnswerPositionList.get(curHintTaskSize + i);
            mHintTaskList.add(HintTask.newInstance(newHintPos));
        }
        startNextTask();
        return true;
    }

    private void startNextTask() {
        // Every queued hint is shown, so the flag is cleared to let the next useHintIfCan add a
        // batch.
        if (mCurPosition >= mHintTaskList.size()) {
            isPlayAnim = false;
            return;
        }
        final HintTask task = mHintTaskList.get(mCurPosition);
        if (task == null) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
        mAnimator = valueAnimator;
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animValue = (int) animation.getAnimatedValue();
                // The last frame delivers 255; the task then keeps full opacity and the chain
                // moves on from inside this callback.
                if (animValue == 255) {
                    task.alpha = animValue;
                    mCurPosition ++;
                    startNextTask();
                } else {
                    task.alpha = animValue;
                    mDrawView.invalidate();
                }
            }
        });
        valueAnimator.setInterpolator(mInterpolator);
        valueAnimator.start();
    }

    /**
     * Only the first hint at gridIndex is drawn, so each cell gets one arrow. The first hint is
     * unrotated; later ones are turned by their index difference from the previous hint, matched
     * against DrawView's direction constants.
     */
    protected void onDraw(Canvas canvas, int gridIndex, RectF rect, Paint paint) {
        for (int i = 0; i < mHintTaskList.size(); i++) {
            HintTask task = mHintTaskList.get(i);
            if (task.position != gridIndex) {
                continue;
            }
            paint.setAlpha(task.alpha);
            if (i > 0) {
                canvas.save();
                HintTask lastTask = mHintTaskList.get(i - 1);
                int posDiff = task.position - lastTask.position;
                // The arrow is gridWH square, so half its width from the cell's top-left is the
                // cell centre.
                float px = rect.left + mArrowBitmap.getWidth() / 2f;
                float py = rect.top + mArrowBitmap.getWidth() / 2f;
                if (posDiff == DrawView.RIGHT) {
                    canvas.rotate(270, px, py);
                } else if (posDiff == DrawView.LEFT) {
                    canvas.rotate(90, px, py);
                } else if (posDiff == DrawView.TOP) {
                    canvas.rotate(180, px, py);
                } else if (posDiff == DrawView.BOTTOM || posDiff == 0) {
                    canvas.rotate(0);
                }
            }
            canvas.drawBitmap(mArrowBitmap, rect.left, rect.top, paint);
            if (i > 0) {
                canvas.restore();
            }
            // The paint is shared with other drawing, so full opacity is restored.
            paint.setAlpha(255);
            break;
        }
    }

    /**
     * Returns -1 before any hint is revealed.
     */
    public int getLastHintPosition() {
        if (mHintTaskList.size() == 0) {
            return -1;
        }
        return mHintTaskList.get(mHintTaskList.size() - 1).position;
    }
}
