package kitty.one.stroke.cute.business.draw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.ChapterActivity;
import kitty.one.stroke.cute.business.chapter.ChapterItemFragment;
import kitty.one.stroke.cute.business.draw.model.DrawRect;
import kitty.one.stroke.cute.business.draw.view.DrawView;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.common.model.game.GameDataManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the chapter and draw screens: open them as the app does, touch views and the board.
 */
public abstract class DrawTestCase extends AppTestCase {

    /** The main screen, with the server stand-in up as the app expects its time check to succeed. */
    protected static MainActivity openMain() throws Exception {
        startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(200);
        return main;
    }

    /** Builds the activity that {@code from} started last, checking its class. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(600);
        return controller;
    }

    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    /** The main screen's start button. */
    protected static ActivityController<DrawActivity> startController(MainActivity main) {
        main.findViewById(R.id.start_btn).performClick();
        return nextController(main, DrawActivity.class);
    }

    protected static DrawActivity start(MainActivity main) {
        return startController(main).get();
    }

    /** The main screen's stage text. */
    protected static ChapterActivity chapters(MainActivity main) {
        main.findViewById(R.id.stage_tv).performClick();
        return next(main, ChapterActivity.class);
    }

    /** The level cells of a chapter page. */
    protected static RecyclerView grid(ChapterActivity activity, int chapter) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(ChapterItemFragment.PARAMS_CHAPTER) == chapter) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page for chapter " + chapter);
    }

    protected static View cell(RecyclerView grid, int index) {
        return grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rootView);
    }

    /** The number a grid cell shows (passed levels only). */
    protected static String number(RecyclerView grid, int index) {
        return ((TextView) grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.number_tv)).getText().toString();
    }

    protected static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** One finger: down on the first cell, through the others, up on the last. */
    protected static void stroke(DrawView board, int... cells) {
        for (int i = 0; i < cells.length; i++) {
            DrawRect r = board.getDrawRectList().get(cells[i]);
            float x = board.getHorizontalPadding() + r.rect.centerX();
            float y = board.getVerticalPadding() + r.rect.centerY();
            touch(board, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == cells.length - 1) {
                touch(board, MotionEvent.ACTION_UP, x, y);
            }
            idle(16);
        }
    }

    protected static DrawView board(DrawActivity draw) {
        return draw.findViewById(R.id.drawView);
    }

    /** The answer of the level the draw screen shows, found by the position it saved. */
    protected static int[] answer() {
        MMKV mmkv = MMKV.defaultMMKV();
        List<Integer> answer = GameDataManager.getInstance().getAllChapter()
                .get(mmkv.getInt("last_enter_chapter_position", 0)).getAllDifficulty()
                .get(mmkv.getInt("last_enter_difficulty_position", 1) - 1).getLevelList()
                .get(mmkv.getInt("last_enter_level_position", 0)).getLevelInfo().getAnswer();
        return answer.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Draws the given path, lets the pass tip play (its Lottie may load on a worker) and returns the reward dialog. */
    protected static Dialog pass(DrawActivity draw, int... cells) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        stroke(board(draw), cells);
        waitFor(() -> ShadowDialog.getLatestDialog() != before, 10000);
        idle(600);
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
