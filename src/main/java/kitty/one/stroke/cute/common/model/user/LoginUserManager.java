/*
 * Process-wide singleton that owns the one User object. It loads the user from user.txt in the app
 * files directory on first use and rewrites the whole file as JSON after each successful change.
 * Currency changes post MoneyChangedEvent through the default EventBus, and theme changes post
 * AppThemeChangedEvent, both after the write. Read methods delegate to User. The level helpers
 * instead combine GameDataManager's level and chapter lists with positions stored in MMKV.
 */
package kitty.one.stroke.cute.common.model.user;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.event.AppThemeChangedEvent;
import kitty.one.stroke.cute.common.model.event.MoneyChangedEvent;
import kitty.one.stroke.cute.util.io.IOUtil;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户的管理类,负责管理所有与用户有关的数据
 */
public class LoginUserManager {
    /**
     * Set on both branches of the constructor, so methods that skip a null check still find a
     * user.
     */
    private User real;// 真实的用户
    /**
     * user.txt under the app's internal files directory; the constructor reads it and
     * writeUserToLocalCache writes it.
     */
    private File localCacheFile;

    private static LoginUserManager inst;

    private LoginUserManager() {
        // 判断这个user.txt文件是否存在
        localCacheFile = new File(App.getInstance().getFilesDir(), "user.txt");
        User cacheUser = null;
        // A missing file, a read error, or JSON that Gson turns into null all leave cacheUser
        // null, which falls through to a fresh user.
        if (localCacheFile.isFile()) {
            // 如果存在,则直接读取这个文件
            try {
                FileInputStream fis = new FileInputStream(localCacheFile);
                String userJson = IOUtil.inputStream2String(fis, "UTF-8");
                cacheUser = new Gson().fromJson(userJson, User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cacheUser != null) {
            real = cacheUser;
        } else {
            real = new User();
            // Only a fresh user gets the 300 starting gold. It is saved at once, so the next start
            // loads the file instead of granting the gold again.
            real.incrementGold(300);// 首次为用户初始化300金币
            writeUserToLocalCache();
        }
    }

    /**
     * 增加金币
     *
     * @param incrementValue
     * @return
     */
    public int incrementGold(int incrementValue) {
        int incrementGold = real.incrementGold(incrementValue);
        // User.incrementGold returns the amount passed in, so only a positive increment is saved
        // and announced. Zero or a negative amount changes the in-memory total without a write or
        // event.
        if (incrementGold > 0) {
            writeUserToLocalCache();
            EventBus.getDefault().post(new MoneyChangedEvent());
        }
        return incrementGold;
    }

    /**
     * 扣除金币
     *
     * @param decrementValue
     * @return
     */
    public boolean decrementGold(int decrementValue) {
        // A refused deduction (negative amount or more than the balance) leaves the user
        // unchanged, so nothing is written or posted.
        boolean success = real.decrementGold(decrementValue);
        if (success) {
            writeUserToLocalCache();
            EventBus.getDefault().post(new MoneyChangedEvent());
        }
        return success;
    }

    /**
     * 增加钻石
     *
     * @param incrementValue
     * @return
     */
    public int incrementCrystal(int incrementValue) {
        // Same rule as incrementGold: only a positive amount triggers the write and
        // MoneyChangedEvent.
        int incrementCrystal = real.incrementCrystal(incrementValue);
        if (incrementCrystal > 0) {
            writeUserToLocalCache();
            EventBus.getDefault().post(new MoneyChangedEvent());
        }
        return incrementCrystal;
    }

    /**
     * 扣除钻石
     *
     * @param decrementValue
     * @return
     */
    public boolean decrementCrystal(int decrementValue) {
        boolean success = real.decrementCrystal(decrementValue);
        if (success) {
            writeUserToLocalCache();
            EventBus.getDefault().post(new MoneyChangedEvent());
        }
        return success;
    }

    /**
     * 获取用户的金币数量
     *
     * @return
     */
    public int getGold() {
        return real.getGold();
    }

    /**
     * 获取用户的钻石数量
     *
     * @return
     */
    public int getCrystal() {
        return real.getCrystal();
    }

    /**
     * 获取当前激活的pet
     *
     * @return
     */
    public Pet getCurActivePet() {
        return real.getCurActivePet();
    }

    /**
     * 获取当前解锁关卡的最大值
     *
     * @return
     */
    public int getMaxUnlockChapter() {
        if (real != null) {
            return real.getMaxUnLockChapter();
        }
        return 0;
    }

    /**
     * 设置当前解锁关卡的最大值
     *
     * @return
     */
    public boolean setMaxUnLockChapter(int maxUnLockChapter) {
        // User accepts only a larger value, so the file is rewritten only when the limit rises.
        // For example, going from 3 to 5 saves, while going from 5 to 4 returns false.
        boolean raised = real.setMaxUnLockChapter(maxUnLockChapter);
        if (raised) {
            writeUserToLocalCache();
        }
        return raised;
    }

    /**
     * 是否已经拥有某个宠物
     *
     * @param id
     * @return
     */
    public boolean isHavePet(String id) {
        boolean hasPet = false;
        // Linear scan by id over the owned pets. When no list was saved, User.getPetList creates
        // one holding the default kitten.
        for (Pet pet : real.getPetList()) {
            if (pet.getId().equals(id)) {
                hasPet = true;
                break;
            }
        }
        return hasPet;
    }

    /**
     * 添加宠物
     *
     * @param pet
     */
    public boolean addNewPet(Pet pet) {
        boolean success = false;
        if (real != null) {
            // User rejects a pet whose id is already owned, and then nothing is written.
            success = real.addNewPet(pet);
        }
        if (success) {
            writeUserToLocalCache();
        }
        return success;
    }

    /**
     * 设置当前宠物的形象
     */
    public void setCurActivePetById(String petId) {
        if (real != null) {
            // Stores the id without checking that the pet is owned, and rewrites the file on every
            // call.
            real.setCurActivePetById(petId);
            writeUserToLocalCache();
        }
    }

    /**
     * 是否已经拥有某个脚印
     *
     * @param id
     * @return
     */
    public boolean isHaveFootMark(String id) {
        boolean hasFootMark = false;
        for (FootMark footMark : real.getFootMarkList()) {
            if (footMark.getId().equals(id)) {
                hasFootMark = true;
                break;
            }
        }
        return hasFootMark;
    }

    /**
     * 获取对应的脚印
     *
     * @return
     */
    public FootMark getCurActiveFootMark() {
        // User builds a new FootMark from the stored id on each call, so this is not an element of
        // the owned list.
        return real.getCurActiveFootMark();
    }

    /**
     * 添加脚印
     *
     * @param footMark
     */
    public boolean addNewFootMark(FootMark footMark) {
        boolean success = false;
        if (real != null) {
            success = real.addNewFootMark(footMark);
        }
        if (success) {
            writeUserToLocalCache();
        }
        return success;
    }

    /**
     * 设置当前脚印的形象
     */
    public void setCurActiveFootMarkById(String footMarkId) {
        if (real != null) {
            real.setCurActiveFootMarkById(footMarkId);
            writeUserToLocalCache();
        }
    }

    /**
     * 添加一个新的主题
     *
     * @param themeId
     * @return
     */
    public boolean addNewTheme(String themeId) {
        boolean success = false;
        if (real != null) {
            success = real.addNewTheme(themeId);
        }
        if (success) {
            writeUserToLocalCache();
        }
        return success;
    }

    /**
     * 是否已经拥有某个主题
     *
     * @return
     */
    public boolean isHaveTheme(String themeId) {
        boolean hasTheme = false;
        for (AppTheme appTheme : real.getThemeList()) {
            if (appTheme.getId().equals(themeId)) {
                hasTheme = true;
                break;
            }
        }
        return hasTheme;
    }

    /**
     * 获取当前激活的主题
     *
     * @return
     */
    public AppTheme getCurActiveTheme() {
        return real.getCurActiveTheme();
    }

    /**
     * 设置当前的主题
     */
    public void setCurActiveThemeById(String themeId) {
        if (real != null) {
            // The id is set in User before the event is posted, so listeners that call
            // getCurActiveTheme see the new theme.
            real.setCurActiveThemeById(themeId);
            writeUserToLocalCache();
            EventBus.getDefault().post(new AppThemeChangedEvent());
        }
    }

    /**
     * 记下已领取奖励的章节难度
     */
    public void markChapterReward(String chapterId, String difficultyType) {
        if (real != null) {
            // Calling this twice for the same pair adds a second entry; isChapterRewarded returns
            // true either way.
            real.markChapterReward(chapterId, difficultyType);
            writeUserToLocalCache();
        }
    }

    /**
     * 章节难度的奖励是否已领取
     */
    public boolean isChapterRewarded(String chapterId, String difficultyType) {
        return real.isChapterRewarded(chapterId, difficultyType);
    }

    /**
     * 当前最大关卡：按 GameDataManager.getAllLevel() 的顺序，第一个还没有通过的关卡的序号；全部通过时是关卡总数
     */
    public int getMaxLevel() {
        // Example: if levels 0 and 1 have answers and level 2 has a null or empty list, the result
        // is 2, even when later levels have answers.
        List<Level> levelList = GameDataManager.getInstance().getAllLevel();
        for (int i = 0; i < levelList.size(); i++) {
            List<Integer> userAnswer = levelList.get(i).getUserAnswer();
            if (userAnswer == null || userAnswer.isEmpty()) {
                return i;
            }
        }
        return levelList.size();
    }

    /**
     * 当前关卡：最后进入的关卡（DrawActivity 记下的章节、难度、关卡）在 GameDataManager.getAllLevel() 中的序号
     */
    public int getCurLevel() {
        // Reads the position last stored under three MMKV keys. With nothing stored, it uses
        // chapter 0, LEVEL_TYPE_EASY and level 0.
        MMKV mmkv = MMKV.defaultMMKV();
        int chapterPosition = mmkv.getInt("last_enter_chapter_position", 0);
        int difficultyType = mmkv.getInt("last_enter_difficulty_position", ChapterDifficulty.LEVEL_TYPE_EASY);
        int levelPosition = mmkv.getInt("last_enter_level_position", 0);
        List<Chapter> chapterList = GameDataManager.getInstance().getAllChapter();
        int curLevel = levelPosition;
        // Adds to the level position the level counts of every difficulty in earlier chapters,
        // plus those of the current chapter's lower-typed difficulties. Example: chapter position
        // 1 and level position 3, with chapter 0 holding difficulties of 10 and 12 levels and
        // chapter 1 one lower-typed difficulty of 8 levels, gives 3 + 10 + 12 + 8 = 33. A chapter
        // position past the end of the list stops at the last chapter.
        for (int i = 0; i <= chapterPosition && i < chapterList.size(); i++) {
            for (ChapterDifficulty difficulty : chapterList.get(i).getAllDifficulty()) {
                if (i < chapterPosition || difficulty.getDifficultyType() < difficultyType) {
                    curLevel += difficulty.getLevelList().size();
                }
            }
        }
        return curLevel;
    }

    /**
     * 更新本地的user.txt
     */
    private void writeUserToLocalCache() {
        if (real != null) {
            try {
                // Serializes the whole user on each call; FileOutputStream replaces the old file
                // content rather than appending to it.
                String curUserJsonStr = new Gson().toJson(real);
                IOUtil.stringToOutputStream(curUserJsonStr, new FileOutputStream(localCacheFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static LoginUserManager getInstance() {
        // Creates the instance on the first call, which reads or creates user.txt. The second null
        // check inside the class lock makes concurrent first callers build only one instance.
        if (inst == null) {
            synchronized (LoginUserManager.class) {
                if (inst == null) {
                    inst = new LoginUserManager();
                }
            }
        }
        return inst;
    }

}
