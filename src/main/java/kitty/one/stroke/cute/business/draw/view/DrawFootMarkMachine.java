/*
 * Plays a footprint Lottie animation on each grid cell the player moves into and draws those
 * animations over the DrawView. The constructor loads the active footmark's composition
 * asynchronously, and until it arrives schedule and onDraw do nothing. schedule builds a drawable
 * scaled to the cell size, starts it and queues a FootMarkTask at the cell's padded position. When
 * that animation ends, schedulePop removes the task, and onDraw paints every queued task
 * translated and rotated onto its cell.
 */
package kitty.one.stroke.cute.business.draw.view;

import android.animation.Animator;
import android.graphics.Canvas;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kitty.one.stroke.cute.business.draw.model.DrawRect;
import kitty.one.stroke.cute.business.draw.model.FootMarkTask;
import kitty.one.stroke.cute.common.model.simple.SimpleAnimatorListener;
import kitty.one.stroke.cute.common.model.user.FootMark;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.util.base.DramenixLog;

public class DrawFootMarkMachine {

    // 任务调度list
    private List<FootMarkTask> mTaskList = new CopyOnWriteArrayList<>();
    private DrawView mDrawView;
    private LottieComposition mComposition;

    public DrawFootMarkMachine(DrawView drawView) {
        mDrawView = drawView;
        FootMark lastFootMark = LoginUserManager.getInstance().getCurActiveFootMark();
        LottieCompositionFactory.fromAsset(drawView.getContext(), lastFootMark.getLottieFileName()).addListener(composition -> {
            mComposition = composition;
        });
    }

    public void schedule(int nowPosition, int direction) {
        if (mComposition == null) {
            return;
        }

        LottieDrawable drawable = new LottieDrawable();
        drawable.setImagesAssetsFolder("images/");
        drawable.setComposition(mComposition);
        // Scale is the cell size over the composition width; a 120 px cell and a 240-wide
        // composition give 0.5.
        drawable.setScale(1f * mDrawView.getGridWH() / mComposition.getBounds().width());
        drawable.addAnimatorListener(new SimpleAnimatorListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // 播放动画结束之后调度资源
                schedulePop(nowPosition);
            }
        });
        // 开启动画
        drawable.playAnimation();

        DrawRect drawRect = mDrawView.getDrawRectList().get(nowPosition);
        int drawX = (int) (mDrawView.getHorizontalPadding() + drawRect.rect.left);
        int drawY = (int) (mDrawView.getVerticalPadding() + drawRect.rect.top);
        FootMarkTask footMarkTask = new FootMarkTask(nowPosition, drawX, drawY, direction, drawable,(int) (drawRect.rect.width() / 2));
        mTaskList.add(footMarkTask);
    }

    /**
     * Removes only the first task with this position; when the same cell was scheduled twice, the
     * earlier task goes first because tasks are kept in the order they were added.
     */
    public void schedulePop(int position) {
        for (int i = 0; i < mTaskList.size(); i++) {
            if (mTaskList.get(i).position == position) {
                mTaskList.remove(i);
                break;
            }
        }
        DramenixLog.sysOut("当前个数 " + mTaskList.size());
    }

    /**
     * 弹出所有资源
     */
    public void popAllFootMark() {
        // Each drawable is stopped before the list is cleared; an exception is printed so one
        // failure doesn't skip the rest.
        for (FootMarkTask task : mTaskList) {
            try {
                task.drawable.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mTaskList.clear();
    }

    public void onDraw(Canvas canvas) {
        if (mComposition == null) {
            return;
        }
        for (FootMarkTask task : mTaskList) {
            if (task.drawable == null) {
                continue;
            }
            canvas.save();
            // Translates to the cell's top-left, then rotates around the cell center so the
            // footprint faces the move direction.
            canvas.translate(task.x, task.y);
            canvas.rotate(task.rotation, task.centerXY, task.centerXY);
            task.drawable.draw(canvas);
            canvas.restore();
        }
    }
}
