/*
 * Holds one chapter's three difficulty tiers and the tier the player has chosen, and builds
 * Android resource ids from the chapter id and the levelBg value. init stamps each tier with its
 * type and then has each tier build its Level list from the shared level-info and user-progress
 * maps. The current-level and answered-count getters both go through getCurrentDifficulty, so they
 * follow curDifficulty. curDifficulty starts at easy, moves one step at a time through
 * goNextDifficultyIfCan and goPreDifficultyIfCan, and also picks the suffix of the level button
 * background.
 */
package kitty.one.stroke.cute.business.chapter.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.db.LevelInfo;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

/**
 * 关卡实体
 */

public class Chapter {
    private String id;

    /**
     * init dereferences all three tiers, so easy, normal and hard must be set before it runs.
     */
    private ChapterDifficulty easy;
    private ChapterDifficulty normal;
    private ChapterDifficulty hard;

    private String levelBg;
    private String levelTextColor;


    //当前难度等级
    private int curDifficulty = ChapterDifficulty.LEVEL_TYPE_EASY;


//===================================== 初始化 =====================================

    /**
     *
     * @param levelInfoMap key是levelId
     * @param userLevelMap key是levelId
     */
    public void init(HashMap<Integer, LevelInfo> levelInfoMap, HashMap<Integer, Level> userLevelMap) {
        // Types are set before the tier init loop because each tier's init reads its own type to
        // look up its reward flag.
        easy.setDifficultyType(ChapterDifficulty.LEVEL_TYPE_EASY);
        normal.setDifficultyType(ChapterDifficulty.LEVEL_TYPE_NORMAL);
        hard.setDifficultyType(ChapterDifficulty.LEVEL_TYPE_HARD);

        // Every tier gets the same two maps, so one lookup table serves all three difficulties.
        for(ChapterDifficulty chapterDifficulty : this.getAllDifficulty()) {
            chapterDifficulty.init(this.id, levelInfoMap, userLevelMap);
        }
    }

    public List<Level> getCurLevelList() {
        return getCurrentDifficulty().getLevelList();
    }

    /**
     * 获取当前难度下的通关数量
     * @return 通关个数
     */
    public int getCurHaveAnswerCount() {
        ChapterDifficulty current = getCurrentDifficulty();
        return current.getHaveAnswerCount();
    }

    /**
     * Any value other than easy or normal falls to hard, so setCurDifficulty(0) still yields the
     * hard tier.
     */
    public ChapterDifficulty getCurrentDifficulty() {
        switch (curDifficulty) {
            case ChapterDifficulty.LEVEL_TYPE_EASY:
                return easy;
            case ChapterDifficulty.LEVEL_TYPE_NORMAL:
                return normal;
            default:
                return hard;
        }
    }

    public int getTitleResId() {
        // For id "chapter_1" this looks up the string resource named "chapter_1_name".
        String strId = id + "_name";
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "string", App.getInstance().getPackageName(), strId);
    }

    public List<ChapterDifficulty> getAllDifficulty() {
        // A new list is built on each call, always in the order easy, normal, hard; changing it
        // does not change the fields.
        List<ChapterDifficulty> list = new ArrayList<>();
        list.add(easy);
        list.add(normal);
        list.add(hard);
        return list;
    }

//===================================== 业务 =====================================
    public String getId() {
        return id;
    }

    /**
     * No range check is done here; getCurrentDifficulty and getLevelBgResId treat unknown values
     * as hard.
     */
    public void setCurDifficulty(int curDifficulty) {
        this.curDifficulty = curDifficulty;
    }

    /**
     * 获取当前选择的难度
     */
    public int getCurDifficultyType() {
        return curDifficulty;
    }

    public ChapterDifficulty getEasy() {
        return easy;
    }

    public ChapterDifficulty getNormal() {
        return normal;
    }

    public ChapterDifficulty getHard() {
        return hard;
    }

    /**
     * 章节缩略图，例如 chapter_1 对应 ic_chapter_1_thumbnail
     */
    public int getThumbnailResId() {
        // For id "chapter_1" this resolves the drawable "ic_chapter_1_thumbnail".
        String drawableId = "ic_" + id + "_thumbnail";
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable", App.getInstance().getPackageName(), drawableId);
    }

    /**
     * 获取关卡图标的文字颜色
     */
    public String getLevelTextColor() {
        return levelTextColor;
    }

    /**
     * 根据关卡选择的难度，获取对应的关卡按钮背景
     * @param isUnlock 是否已解锁
     * @return 资源id
     */
    public int getLevelBgResId(boolean isUnlock) {
        // Builds "ic_level_bg_" + levelBg + "_" + tier + optional "_lock"; with levelBg "blue",
        // normal and locked, the name is "ic_level_bg_blue_normal_lock".
        StringBuilder sb = new StringBuilder();
        sb.append("ic_level_bg_");
        sb.append(levelBg);
        sb.append("_");

        switch (getCurDifficultyType()) {
            case ChapterDifficulty.LEVEL_TYPE_EASY:
                sb.append("easy");
                break;
            case ChapterDifficulty.LEVEL_TYPE_NORMAL:
                sb.append("normal");
                break;
            case ChapterDifficulty.LEVEL_TYPE_HARD:
                sb.append("hard");
                break;
            default:
                sb.append("hard");
                break;
        }
        if (!isUnlock) {
            sb.append("_lock");
        }
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable", App.getInstance().getPackageName(), sb.toString());
    }

    /**
     * 关卡箭头图标
     */
    public int getLevelArrowsResId() {
        // Uses the same levelBg prefix as the button background, so for levelBg "blue" the name is
        // "ic_level_bg_blue_arrows".
        StringBuilder sb = new StringBuilder();
        sb.append("ic_level_bg_");
        sb.append(levelBg);
        sb.append("_");
        sb.append("arrows");
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable", App.getInstance().getPackageName(), sb.toString());
    }

    /**
     * 返回按钮图标
     */
    public int getBackBtnResId() {
        // Only the six ids listed have a back icon; any other id returns 0.
        switch (id) {
            case "chapter_1":
                return R.drawable.ic_s_kitty_back;
            case "chapter_2":
                return R.drawable.ic_s_rainbow_back;
            case "chapter_3":
                return R.drawable.ic_s_birthday_back;
            case "chapter_4":
                return R.drawable.ic_s_seabed_back;
            case "chapter_5":
                return R.drawable.ic_s_garden_back;
            case "chapter_6":
                return R.drawable.ic_s_gemstone_back;
            default:
                return 0;
        }
    }


    /**
     * 如果可以，则转到高一级难度
     * @return boolean类型
     */
    public boolean goNextDifficultyIfCan() {
        // Easy goes to normal and normal goes to hard, each returning true; hard or any other
        // value leaves curDifficulty unchanged and returns false.
        switch (getCurDifficultyType()) {
            case ChapterDifficulty.LEVEL_TYPE_EASY:
                curDifficulty = ChapterDifficulty.LEVEL_TYPE_NORMAL;
                return true;
            case ChapterDifficulty.LEVEL_TYPE_NORMAL:
                curDifficulty = ChapterDifficulty.LEVEL_TYPE_HARD;
                return true;
            default:
                return false;
        }
    }

    /**
     * 如果可以，转到低一级难度
     * @return boolean类型
     */
    public boolean goPreDifficultyIfCan() {
        // The mirror of goNextDifficultyIfCan: easy or any unknown value stays put and returns
        // false.
        switch (getCurDifficultyType()) {
            case ChapterDifficulty.LEVEL_TYPE_NORMAL:
                curDifficulty = ChapterDifficulty.LEVEL_TYPE_EASY;
                return true;
            case ChapterDifficulty.LEVEL_TYPE_HARD:
                curDifficulty = ChapterDifficulty.LEVEL_TYPE_NORMAL;
                return true;
            default:
                return false;
        }
    }

}
