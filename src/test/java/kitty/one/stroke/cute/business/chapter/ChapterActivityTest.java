/*
 * Robolectric tests of the chapter screen that the main screen's stage text opens. Its pager holds
 * one grid page per chapter, and only unlocked cells are enabled. Tapping an open cell finishes
 * the chapter screen and starts the level screen, with the chapter and difficulty positions in the
 * intent. The second test seeds seven passed easy levels into the user database before the main
 * screen opens, so the grid reads them. It then passes the eighth level to unlock chapter 1.
 */
package kitty.one.stroke.cute.business.chapter;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.business.draw.DrawTestCase;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.common.db.UserDatabase;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChapterActivityTest extends DrawTestCase {

    @Test
    public void stageTextOpensChapterGridWhoseOpenCellStartsItsLevel() throws Exception {
        MainActivity main = openMain();
        ChapterActivity chapters = chapters(main);
        // There is one page per chapter, and there are two chapters here.
        assertEquals(2, ((ViewPager) chapters.findViewById(R.id.view_pager)).getAdapter().getCount());
        RecyclerView easy = grid(chapters, 0);
        // Chapter 0's easy grid holds eight levels, and on a fresh install only the first cell is
        // enabled.
        assertEquals(8, easy.getAdapter().getItemCount());
        assertTrue(cell(easy, 0).isEnabled());
        assertFalse(cell(easy, 1).isEnabled());
        // the next chapter stays locked
        assertFalse(cell(grid(chapters, 1), 0).isEnabled());

        // the counter offers a video for 500 gold, played by the main screen
        chapters.findViewById(R.id.coinView).performClick();
        // The OK button is tapped by touch because the app's scale buttons click only on touch,
        // not on performClick.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        idle(200);
        // The 300 starting gold plus the 500 that the video pays gives 800.
        assertEquals(800, LoginUserManager.getInstance().getGold());

        chapters.findViewById(R.id.normal_tv).performClick();
        // Normal refills the same grid with chapter 0's normal levels, of which there are two.
        assertEquals(2, easy.getAdapter().getItemCount());
        // Lets the new cells lay out, because tap aims at a cell's centre using the cell's size.
        idle(100);
        tap(cell(easy, 0));
        assertTrue(chapters.isFinishing());
        // Peek leaves the intent queued, so next below can still take it.
        Intent intent = shadowOf(chapters).peekNextStartedActivity();
        assertEquals(0, intent.getIntExtra("last_enter_chapter_position", -1));
        // The normal levels are difficulty position 2.
        assertEquals(2, intent.getIntExtra("last_enter_difficulty_position", -1));
        DrawActivity draw = next(chapters, DrawActivity.class);
        // The level screen stores the difficulty position it was opened with.
        assertEquals(2, MMKV.defaultMMKV().getInt("last_enter_difficulty_position", -1));
        tap(draw.findViewById(R.id.back_btn));
        assertTrue(draw.isFinishing());
    }

    @Test
    public void finishingEasyUnlocksTheNextChapter() throws Exception {
        // the first seven easy levels are passed
        for (int id = 1; id <= 7; id++) {
            // Each seeded record marks one level id as passed with three stars; its number is the
            // zero-based position, one less than the id.
            Level level = new Level();
            level.setLId(id);
            level.setNumber(id - 1);
            level.setStar(3);
            level.setUserAnswer(Arrays.asList(0, 1));
            UserDatabase.getInstance(App.getInstance()).getLevelDao().insert(level);
        }
        MainActivity main = openMain();
        ChapterActivity chapters = chapters(main);
        RecyclerView easy = grid(chapters, 0);
        // The seventh cell shows its number padded with spaces, read from the seeded records.
        assertEquals(" 7 ", number(easy, 6));
        // The eighth and last easy cell is open because the seven cells before it are passed.
        tap(cell(easy, 7));
        DrawActivity draw = next(chapters, DrawActivity.class);
        tap(pass(draw, answer()).findViewById(R.id.next_btn));
        // Passing the last easy level moves the saved difficulty to position 2, the normal levels.
        assertEquals(2, MMKV.defaultMMKV().getInt("last_enter_difficulty_position", -1));
        assertEquals(1, LoginUserManager.getInstance().getMaxUnlockChapter());

        // A fresh chapter screen opened from main now shows chapter 1's first cell enabled.
        assertTrue(cell(grid(chapters(main), 1), 0).isEnabled());
    }
}
