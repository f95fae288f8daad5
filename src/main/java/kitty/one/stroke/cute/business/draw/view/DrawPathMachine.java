/*
 * Builds the highlighted route through the grid from a queue of RectTask moves and keeps a stack
 * of forward moves so the route can be rewound. schedule queues a move, and when idle
 * startNextTask drains the queue synchronously. For each move it rebuilds mPath from the task's
 * postList cells, records a position and rotation at the route's end based on the pet-face size,
 * and reports new moves to the listener. schedulePop reverses stacked moves back onto the queue
 * until the route ends at a chosen cell.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingQueue;

import kitty.one.stroke.cute.business.draw.model.DrawRect;
import kitty.one.stroke.cute.business.draw.model.RectTask;
import kitty.one.stroke.cute.util.base.DpPxUtil;

public class DrawPathMachine {
    private DrawView mDrawView;
    private Queue<RectTask> mTaskQueue;
    /**
     * Forward moves in the order made; replayed and zero-length moves are never pushed.
     */
    private Stack<RectTask> mCancelStack;
    private Path mPath;
    private RectTask mCurTask;
    private OnPathChangedListener mPathChangedListener;
    private float mLastRectRotation;
    private int mLastRectLeft;
    private int mLastRectTop;

    public interface OnPathChangedListener {
        void onOldRectPop(int popPosition);

        void onNewRectAnimationFinish(int position, int direction);
    }

    public DrawPathMachine(DrawView drawView, OnPathChangedListener pathChangedListener) {
        this.mDrawView = drawView;
        this.mTaskQueue = new LinkedBlockingQueue<>();
        this.mCancelStack = new Stack<>();
        this.mPath = new Path();
        this.mPathChangedListener = pathChangedListener;
    }

    public void schedule(RectTask task) {
        mTaskQueue.add(task);
        // Processing starts only from an idle state; a move scheduled during a listener callback
        // is only queued, and the recursion in startNextTask picks it up.
        if (mTaskQueue.size() == 1 && mCurTask == null) {
            startNextTask();
        }
    }

    /**
     * Example: with stacked moves A-B, B-C, C-D, schedulePop(B) pops C-D and B-C and turns them
     * into D-C and C-B. It reports C, then B, and stops at A-B, whose end is B. If no move ends at
     * popPosition, the whole stack is rewound. Returns whether anything was popped.
     */
    public boolean schedulePop(int popPosition) {
        boolean hasChange = false;
        while (mCancelStack.size() != 0) {
            RectTask task = mCancelStack.peek();
            if (task == null || task.cur == popPosition) {
                break;
            }
            task = mCancelStack.pop();
            int temp = task.cur;
            task.cur = task.pre;
            task.pre = temp;
            // The reversed move drops the cell it steps away from, so its rebuilt path ends one
            // cell earlier.
            task.postList.remove(task.postList.size() - 1);
            task.fromCancelStack = true;
            if (mPathChangedListener != null) {
                mPathChangedListener.onOldRectPop(task.cur);
            }
            this.schedule(task);
            hasChange = true;
        }
        return hasChange;
    }

    private void startNextTask() {
        RectTask task = mTaskQueue.poll();
        if (task == null) {
            return;
        }
        mCurTask = task;
        List<DrawRect> drawRectList = mDrawView.getDrawRectList();
        RectF preRect = drawRectList.get(mCurTask.pre).rect;
        RectF curRect = drawRectList.get(mCurTask.cur).rect;
        int curTaskOffset = 0;
        if (task.fromCancelStack || mCurTask.pre == mCurTask.cur) {
            curTaskOffset = 0;
        } else {
            // 如果是新添加任务，那么保存。
            // 如果是从路径修改过来的，那么直接忽略。
            // 如果是原始的，但是起始点与终点一样的，那么也忽略。
            curTaskOffset = mDrawView.getGridWH() + mDrawView.getGridGap();
            mCancelStack.push(mCurTask);
        }
        recordPathLastParams(preRect, curRect, curTaskOffset);
        int direction = mCurTask.cur - mCurTask.pre;
        resetPath(drawRectList, true);
        mDrawView.invalidate();
        if (mPathChangedListener != null && mCurTask.pre != mCurTask.cur && !mCurTask.fromCancelStack) {
            // 这儿是新选择的任务才触发，如果从栈里面翻出来的，忽略
            mPathChangedListener.onNewRectAnimationFinish(mCurTask.pre, direction);
        }
        mCurTask = null;
        startNextTask();
    }

    private void resetPath(List<DrawRect> drawRectList, boolean calcPostLine) {
        List<Integer> postList = mCurTask.postList;
        mPath.reset();
        // With calcPostLine true every postList cell is drawn; false leaves out the last one.
        int rIdxMax = calcPostLine ? postList.size() : (postList.size() - 1);
        for (int i = 0; i < rIdxMax; i++) {
            RectF curRF = drawRectList.get(postList.get(i)).rect;
            mPath.addRect(curRF, Path.Direction.CW);
            if (i > 0) {
                DrawRect lastRect = drawRectList.get(postList.get(i - 1));
                RectF postRF = lastRect.rect;
                // 连接相邻两个格子的矩形
                float left = curRF.right;
                float top = curRF.top;
                float right = postRF.left;
                float bottom = postRF.bottom;
                // The swaps keep left no greater than right and top no greater than bottom. If the
                // previous cell is left of the current one in the same row, cur.right exceeds
                // prev.left, so the bridge spans both cells; if it is to the right, the bridge is
                // just the gap between them.
                if (left > right) {
                    left = postRF.left;
                    right = curRF.right;
                }
                if (top > bottom) {
                    top = postRF.top;
                    bottom = curRF.bottom;
                }
                mPath.addRect(left, top, right, bottom, Path.Direction.CW);
            }
        }
    }

    protected Path getPath() {
        return mPath;
    }

    /**
     * A forward move measures from its start cell with a one-cell offset, landing on the end cell.
     * A replayed move has pre and cur swapped, so the direction is flipped back to the original
     * move and measured from cur, the new end, with zero offset. In both cases the face is centred
     * in the end cell and pushed 8 dp further along the move.
     */
    private void recordPathLastParams(RectF preRect, RectF curRect, int offset) {
        int direction = mCurTask.cur - mCurTask.pre;
        float xPos = preRect.left;
        float yPos = preRect.top;
        if (mCurTask.fromCancelStack) {
            direction = mCurTask.pre - mCurTask.cur;
            xPos = curRect.left;
            yPos = curRect.top;
        }
        int gap = DpPxUtil.dp2px(mDrawView.getContext(), 8);
        // Example: cell left 0, padding 0, gridWH 100 and face width 60 give drawLeft 0 + 50 - 30
        // = 20. A new RIGHT move with gap 10 and 8 dp at 24 px then gives left 20 + 24 + 110 =
        // 154.
        int drawLeft = (int) (xPos + mDrawView.getHorizontalPadding() + mDrawView.getGridWH() / 2 - mDrawView.getPetFaceWidth() / 2f);
        int drawTop = (int) (yPos + mDrawView.getVerticalPadding() + mDrawView.getGridWH() / 2 - mDrawView.getPetFaceHeight() / 2f);
        if (direction == DrawView.RIGHT) {
            mLastRectLeft = drawLeft + gap + offset;
            mLastRectTop = drawTop;
            mLastRectRotation = 270;
        } else if (direction == DrawView.LEFT) {
            mLastRectLeft = drawLeft - gap - offset;
            mLastRectTop = drawTop;
            mLastRectRotation = 90;
        } else if (direction == DrawView.TOP) {
            mLastRectLeft = drawLeft;
            mLastRectTop = drawTop - gap - offset;
            mLastRectRotation = 180;
        } else if (direction == DrawView.BOTTOM || direction == 0) {
            mLastRectRotation = 0;
            mLastRectLeft = drawLeft;
            mLastRectTop = drawTop + gap + offset;
        }
    }

    public int getLastRectLeft() {
        return mLastRectLeft;
    }

    public int getLastRectTop() {
        return mLastRectTop;
    }

    public float getLastRectRotation() {
        return mLastRectRotation;
    }

    /**
     * Queued and stacked moves are discarded, while mCurTask and the listener are kept.
     */
    public void reset() {
        mPath.reset();
        mTaskQueue = new LinkedBlockingQueue<>();
        mCancelStack = new Stack<>();
        mDrawView.invalidate();
    }

}
