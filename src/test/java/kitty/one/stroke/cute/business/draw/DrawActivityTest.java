/*
 * Robolectric tests of the level screen, each reached from the main screen through DrawTestCase's
 * helpers. Strokes are played on the board by touch. Each test checks what the pass dialog pays,
 * the resulting gold, the positions saved in MMKV and the star records the level DAO gets. Gold
 * starts at 300 in every test, as the asserted sums show, because AppTestCase clears the app's
 * singletons after each test. Star records are written off the main thread, so reads of them wait
 * with waitFor, while idle runs the main looper between taps so that dialogs, animations and
 * guides can appear.
 */
package kitty.one.stroke.cute.business.draw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenix.ads.core.DramenixAdSDK;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.ChapterActivity;
import kitty.one.stroke.cute.business.draw.dialog.UseHintConfirmDialog;
import kitty.one.stroke.cute.business.draw.view.DrawGuideView;
import kitty.one.stroke.cute.business.draw.view.DrawView;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.common.db.LevelDao;
import kitty.one.stroke.cute.common.db.UserDatabase;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawActivityTest extends DrawTestCase {

    /**
     * Holds a record with its stars for each level once saved; findById gives null before that.
     */
    private static LevelDao levels() {
        return UserDatabase.getInstance(App.getInstance()).getLevelDao();
    }

    private static int gold() {
        return LoginUserManager.getInstance().getGold();
    }

    /** The guide over the board of this screen, or null. */
    private static DrawGuideView guide(DrawActivity draw) {
        // Only the direct children of root_layout are searched, by type, so a guide nested deeper
        // is not found.
        ViewGroup root = draw.findViewById(R.id.root_layout);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof DrawGuideView) return (DrawGuideView) root.getChildAt(i);
        }
        return null;
    }

    /** The leftmost drawn column of a view, as it shows on screen. */
    private static int leftEdge(View view) {
        // A fresh ARGB_8888 bitmap starts fully transparent, so any pixel with alpha above 0 was
        // painted by the view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Scans columns left to right and each column top to bottom, so the first hit is the
        // leftmost painted column. For example, a view painted only from x = 40 on gives 40, and a
        // view that paints nothing gives -1.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) return x;
            }
        }
        return -1;
    }

    /**
     * All three positions are zero-based, so resumeAt(0, 1, 7) is the eighth level of difficulty
     * position 1 in the first chapter.
     */
    private static void resumeAt(int chapter, int difficulty, int level) {
        MMKV.defaultMMKV().encode("last_enter_chapter_position", chapter);
        MMKV.defaultMMKV().encode("last_enter_difficulty_position", difficulty);
        MMKV.defaultMMKV().encode("last_enter_level_position", level);
    }

    /**
     * Level 1 with three stars pays 10 + 10, so gold goes from 300 to 320, and the saved level
     * position becomes 1, the second level.
     */
    @Test
    public void startButtonPlaysFirstLevelAndNextSavesIt() throws Exception {
        MainActivity main = openMain();
        DrawActivity draw = start(main);
        // the guide's finger starts on the first cell of the top row
        assertEquals(board(draw).getHorizontalPadding(), leftEdge(guide(draw)));

        Dialog dialog = pass(draw, answer());
        assertEquals("20", text(dialog, R.id.reward_coin_count_tv));
        tap(dialog.findViewById(R.id.next_btn));
        assertEquals(320, gold());
        assertEquals(1, MMKV.defaultMMKV().getInt("last_enter_level_position", -1));
        assertEquals(draw.getString(R.string.draw_cat_level, 2), ((TextView) draw.findViewById(R.id.levelTV)).getText().toString());
        // the second level has its guide too
        idle(600);
        // The guide for level 2 comes only after some frames, hence the idle above.
        assertNotNull(guide(draw));
        // Level 1's star record is written after next, off the main thread.
        waitFor(() -> levels().findById(1) != null, 5000);
        assertEquals(3, levels().findById(1).getStar());

        // Makes the next use rebuild the game data, as a reload would, so the grid shows the saved
        // progress.
        clearStatic(GameDataManager.class, "inst");
        RecyclerView grid = grid(chapters(main), 0);
        // The passed first cell shows its padded number; the second cell is unlocked by that pass,
        // and the third stays locked.
        assertEquals(" 1 ", number(grid, 0));
        assertTrue(cell(grid, 1).isEnabled());
        assertFalse(cell(grid, 2).isEnabled());
    }

    /**
     * Resuming at chapter 0, difficulty 3, level 1 makes the first pass leave chapter 0. Each row
     * of after holds the chapter, difficulty and level positions saved by one advance, covering
     * two levels of each of chapter 1's difficulties 1 to 3. The seventh pass, from the last of
     * these levels, ends the screen instead of advancing.
     */
    @Test
    public void nextRunsThroughDifficultiesAndChaptersWithAnInterstitialEverySixthAdvance() throws Exception {
        resumeAt(0, 3, 1);
        MainActivity main = openMain();
        DrawActivity draw = start(main);
        int[][] after = {{1, 1, 0}, {1, 1, 1}, {1, 2, 0}, {1, 2, 1}, {1, 3, 0}, {1, 3, 1}};
        for (int i = 0; i < after.length; i++) {
            Dialog dialog = pass(draw, answer());
            // no native ad on the first levels of the first chapter
            assertEquals(i > 0, ((ViewGroup) dialog.findViewById(R.id.adParent)).getChildCount() > 0);
            tap(dialog.findViewById(R.id.next_btn));
            // the sixth advance uses up the loaded interstitial
            assertEquals(i != 5, DramenixAdSDK.getInstance().isLoaded("inter"));
            MMKV mmkv = MMKV.defaultMMKV();
            assertEquals(after[i][0], mmkv.getInt("last_enter_chapter_position", -1));
            assertEquals(after[i][1], mmkv.getInt("last_enter_difficulty_position", -1));
            assertEquals(after[i][2], mmkv.getInt("last_enter_level_position", -1));
            // Lets the next level's board come up before it is stroked.
            idle(100);
        }
        assertFalse(draw.isFinishing());
        tap(pass(draw, answer()).findViewById(R.id.next_btn));
        assertTrue(draw.isFinishing());
    }

    /**
     * The eighth level shows eight boxes, the last one ticked, with a box reward of 100 that the
     * video triples.
     */
    @Test
    public void boxOfTheEighthLevelPaysTripleAfterVideo() throws Exception {
        resumeAt(0, 1, 7);
        MainActivity main = openMain();
        DrawActivity draw = start(main);
        Dialog dialog = pass(draw, answer());
        ViewGroup boxes = dialog.findViewById(R.id.checkLL);
        assertEquals(8, boxes.getChildCount());
        assertTrue(((CheckBox) boxes.getChildAt(7)).isChecked());
        // The reward count does not read x 100 until the main looper has run this long.
        idle(2800);
        assertEquals("x 100", text(dialog, R.id.reward_count_iv));
        tap(dialog.findViewById(R.id.triple_btn));
        idle(1000);
        assertEquals("x 300", text(dialog, R.id.reward_count_iv));
        tap(dialog.findViewById(R.id.next_btn));
        // level 8 with 3 stars: 17 + 17, and the box 3 x 100
        assertEquals(300 + 34 + 300, gold());
    }

    /**
     * With 300 gold, a confirmed hint costs 200 and leaves 100. Below 200 gold, the hint button
     * plays a video instead, and finishing it pays 300, so 100 becomes 400.
     */
    @Test
    public void hintIsPaidThenGivenByVideo() throws Exception {
        MainActivity main = openMain();
        DrawActivity draw = start(main);
        DrawView board = board(draw);
        tap(draw.findViewById(R.id.hint_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof UseHintConfirmDialog);
        tap(confirm.findViewById(R.id.ok_btn));
        assertEquals(100, gold());
        // 5 is the last cell the first hint shows, which the reset test checks is answer()[3], the
        // fourth cell of the solution.
        assertEquals(5, board.getLastHintPosition());
        // Lets the first hint's arrows finish before the next tap.
        idle(1000);

        // below 200 gold a finished video gives the hint and 300 gold
        tap(draw.findViewById(R.id.hint_btn));
        idle(200);
        assertEquals(400, gold());
        // The second hint reaches cell 3, where the path 0, 1, 2, 5, 4, 3 used in the star test
        // ends.
        assertEquals(3, board.getLastHintPosition());
    }

    /**
     * The stroke 0, 1, 2, 1, 4 steps back from 2 to 1, which counts as an undo. Reset clears that
     * undo along with the path and the hint, so a later pass still earns three stars and 20 gold.
     */
    @Test
    public void resetClearsPathUndoAndHints() throws Exception {
        MainActivity main = openMain();
        DrawActivity draw = start(main);
        DrawView board = board(draw);
        stroke(board, 0, 1, 2, 1, 4);
        tap(draw.findViewById(R.id.hint_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // reset while the hint's first arrow still fades in
        tap(draw.findViewById(R.id.reset_btn));
        // 0 means no hint is shown, even though the hint was still fading in.
        assertEquals(0, board.getLastHintPosition());
        idle(1000);
        // the next hint (by video, below 200 gold) shows the first four cells again
        tap(draw.findViewById(R.id.hint_btn));
        // Reset also restarts the hints, so this one shows the first four cells again.
        idle(200);
        assertEquals(answer()[3], board.getLastHintPosition());
        assertEquals("20", text(pass(draw, answer()), R.id.reward_coin_count_tv));
    }

    @Test
    public void shareSendsTheLevelImageThroughTheFileProvider() throws Exception {
        MainActivity main = openMain();
        DrawActivity draw = start(main);
        tap(draw.findViewById(R.id.share_btn));
        // The send intent is not there at once, so the test waits for it.
        waitFor(() -> shadowOf(draw).peekNextStartedActivity() != null, 10000);
        Intent send = shadowOf(draw).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(draw.getString(R.string.draw_btn_share), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        // The authority names the app's FileProvider, so the image goes out as a content URI.
        assertEquals("kitty.one.stroke.cute.fileprovider", uri.getAuthority());
        // Opening the URI through the content resolver proves that the provider serves the file.
        try (InputStream in = draw.getContentResolver().openInputStream(uri)) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            // A PNG file begins with the byte 0x89 and then the letters PNG, so bytes 1 to 3
            // identify the format.
            assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        }
    }

    /**
     * Level 1's board is numbered by rows, 0 1 2 over 3 4 5, so cell 0's neighbours are 1 and 3,
     * and cell 4 is diagonal to it.
     */
    @Test
    public void strokeRefusesNonNeighboursAndStarsCountUndos() throws Exception {
        MainActivity main = openMain();
        DrawActivity draw = start(main);
        DrawView board = board(draw);
        // level 1 is 2 x 3, path starts at 0: a diagonal step is refused and lights the neighbours
        stroke(board, 0);
        // Cell rects do not include the board's padding, so the padding is added to get view
        // coordinates for the touch.
        float x = board.getHorizontalPadding() + board.getDrawRectList().get(4).rect.centerX();
        float y = board.getVerticalPadding() + board.getDrawRectList().get(4).rect.centerY();
        touch(board, MotionEvent.ACTION_DOWN, x, y);
        assertTrue(board.getDrawRectList().get(1).isHighLight);
        assertTrue(board.getDrawRectList().get(3).isHighLight);
        assertFalse(board.getDrawRectList().get(4).isHighLight);
        // Lifting the finger clears the neighbour highlight.
        touch(board, MotionEvent.ACTION_UP, x, y);
        assertFalse(board.getDrawRectList().get(1).isHighLight);

        // no undo: 3 stars, 10 + 10 gold
        Dialog dialog = pass(draw, 0, 1, 2, 5, 4, 3);
        assertEquals("20", text(dialog, R.id.reward_coin_count_tv));
        // Replay restarts the same level without saving it, as the null record below shows.
        tap(dialog.findViewById(R.id.replay_btn));
        // stepping back from 2 to 1 undoes once: 2 stars, 10 + 5
        dialog = pass(draw, 0, 1, 2, 1, 2, 5, 4, 3);
        assertEquals("15", text(dialog, R.id.reward_coin_count_tv));
        tap(dialog.findViewById(R.id.replay_btn));
        // two undos: 1 star, 10
        dialog = pass(draw, 0, 3, 0, 1, 4, 1, 2, 5, 4, 3);
        assertEquals("10", text(dialog, R.id.reward_coin_count_tv));
        // Nothing is saved before next is tapped, even after three passes.
        assertNull(levels().findById(1));
        tap(dialog.findViewById(R.id.next_btn));
        // Only the last pass is paid: 300 + 10.
        assertEquals(310, gold());
        waitFor(() -> levels().findById(1) != null, 5000);
        // The saved record holds the stars of that last pass, not the best one.
        assertEquals(1, levels().findById(1).getStar());
    }

    /**
     * Level 2 with three stars pays 11 + 11 = 22, and a level passed before pays only 2; home ends
     * the screen both times.
     */
    @Test
    public void passingAgainPaysTwoGoldAndHomeLeaves() throws Exception {
        MainActivity main = openMain();
        // The controller is kept so that the first screen can be paused, stopped and destroyed
        // before a new one opens.
        ActivityController<DrawActivity> first = startController(main);
        DrawActivity draw = first.get();
        tap(pass(draw, answer()).findViewById(R.id.next_btn));
        Dialog dialog = pass(draw, answer());
        assertEquals("22", text(dialog, R.id.reward_coin_count_tv));
        tap(dialog.findViewById(R.id.home_btn));
        assertTrue(draw.isFinishing());
        first.pause().stop().destroy();
        // Waits until the second pass is stored before the chapter grid is opened.
        waitFor(() -> levels().findById(2) != null, 5000);

        ChapterActivity chapters = chapters(main);
        tap(cell(grid(chapters, 0), 0));
        DrawActivity again = next(chapters, DrawActivity.class);
        // the first level's guide shows again on the new screen
        assertNotNull(guide(again));
        // Level 1 is already passed, so this pass pays 2.
        dialog = pass(again, answer());
        assertEquals("2", text(dialog, R.id.reward_coin_count_tv));
        tap(dialog.findViewById(R.id.home_btn));
        // 300 at the start, then 20 and 22 for the first passes and 2 for the repeat.
        assertEquals(300 + 20 + 22 + 2, gold());
        assertTrue(again.isFinishing());
    }
}
