package kitty.one.stroke.cute.common.model.game;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.db.LevelDao;
import kitty.one.stroke.cute.common.db.UserDatabase;
import kitty.one.stroke.cute.common.model.user.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class GameDataManagerTest extends AppTestCase {

    @Test
    public void loadsChaptersFromBothAssetsAndMergesSavedLevelAfterReload() throws Exception {
        List<Chapter> chapters = GameDataManager.getInstance().getAllChapter();
        assertEquals(2, chapters.size());
        ChapterDifficulty easy = chapters.get(0).getEasy();
        assertEquals(8, easy.getLevelList().size());
        // the game data gives the ids and the box, the level database the layout of each id
        Level level = easy.getLevelList().get(0);
        assertEquals(1, level.getLId());
        assertEquals(2, level.getLevelInfo().getRow());
        assertEquals(3, level.getLevelInfo().getCol());
        assertEquals(Arrays.asList(0, 1, 2, 5, 4, 3), level.getLevelInfo().getAnswer());
        assertEquals("goods_item_gold", easy.getLevelList().get(7).getBox().getGoodsId());
        assertNull(level.getUserAnswer());

        // DrawActivity saves a passed level with its stars; passing it again replaces the row
        LevelDao dao = UserDatabase.getInstance(RuntimeEnvironment.getApplication()).getLevelDao();
        level.setUserAnswer(level.getLevelInfo().getAnswer());
        level.setStar(1);
        GameDataManager.getInstance().insertOrUpdateLevel(level);
        waitFor(() -> dao.findById(1) != null, 5000);
        level.setStar(3);
        GameDataManager.getInstance().insertOrUpdateLevel(level);
        waitFor(() -> dao.findById(1).getStar() == 3, 5000);

        clearStatic(GameDataManager.class, "inst");
        ChapterDifficulty reloaded = GameDataManager.getInstance().getAllChapter().get(0).getEasy();
        assertEquals(Arrays.asList(0, 1, 2, 5, 4, 3), reloaded.getLevelList().get(0).getUserAnswer());
        assertEquals(3, reloaded.getLevelList().get(0).getStar());
        assertNull(reloaded.getLevelList().get(1).getUserAnswer());
        assertEquals(1, reloaded.getHaveAnswerCount());
    }

    @Test
    public void firstInstallVersionCodeIsKeptForTheDataFile() {
        // App.onCreate of the first start records the manifest's version code (7 > 6: the new data file)
        assertEquals(7, AppSetting.getFirstInstallVersionCode());
        assertEquals("other", AppSetting.getFirstInstallChannel());
        // a later start, e.g. after an update, keeps them, so the user keeps his data file
        AppSetting.recordFirstInstallInfo("google", 8);
        assertEquals(7, AppSetting.getFirstInstallVersionCode());
        assertEquals("other", AppSetting.getFirstInstallChannel());
    }
}
