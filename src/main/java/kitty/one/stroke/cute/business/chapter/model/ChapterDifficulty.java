/*
 * Describes one difficulty tier of a chapter: its configured level ids, the boxes placed on level
 * positions, and the reward list for the tier. init merges these with level info and the user's
 * saved progress into a fresh list of Level objects, counts how many levels the user has answered,
 * and reads whether the tier's reward was already claimed. That lookup uses the chapter id and
 * difficultyType, so setDifficultyType must be called before init.
 */
package kitty.one.stroke.cute.business.chapter.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.db.LevelInfo;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;

/**
 *
 * 关卡难度
 */

public class ChapterDifficulty {
    /**
     * Order matters: the index of each id becomes the level's number and the position that boxes
     * match against.
     */
    private List<Integer> levelIdList; //原始的levelId

    /**
     * Each box's pos is a zero-based index into levelIdList.
     */
    private List<ChapterDifficultyBox> boxList;

    private List<RewardItem> rewardList; //全部通关后的奖励

    private int difficultyType;

    //init上
    private List<Level> levelList;
    private int haveAnswerCount;
    private boolean rewarded; //奖励是否已领取

    /** 简单 */
    public static final int LEVEL_TYPE_EASY = 1;
    /** 普通 */
    public static final int LEVEL_TYPE_NORMAL = 2;
    /** 困难 */
    public static final int LEVEL_TYPE_HARD = 3;


    /**
     * 合成完整的level数据
     *
     * @param chapterId    章节ID
     * @param levelInfoMap key是levelId
     * @param userLevelMap key是levelId
     */
    public void init(String chapterId, HashMap<Integer, LevelInfo> levelInfoMap, HashMap<Integer, Level> userLevelMap) {
        // init replaces any previous list, so calling it again rebuilds the levels from the maps
        // passed in.
        this.levelList = new ArrayList<>();

        HashMap<Integer, ChapterDifficultyBox> boxMap = new HashMap<>();
        // If two boxes share a pos, the later one wins in the map.
        for(ChapterDifficultyBox box : this.getBoxList()) {
            boxMap.put(box.getPos(), box);
        }

        int answeredCount = 0;
        for(int i=0; i < this.levelIdList.size(); i++) {
            Integer levelId = this.levelIdList.get(i);

            Level level = new Level();
            level.setNumber(i); //编号0~...
            // An id missing from levelInfoMap gives the Level a null info.
            level.setLevelInfo(levelInfoMap.get(levelId));

            Level userLevel = userLevelMap.get(levelId);
            // A level counts as answered here just by having an entry in userLevelMap; with ids
            // [101, 102, 103] and entries for 101 and 103, the count is 2.
            if (userLevel != null) {
                level.setUserAnswer(userLevel.getUserAnswer());
                level.setStar(userLevel.getStar());
                answeredCount++;
            }

            ChapterDifficultyBox difficultyBox = boxMap.get(i);
            if (difficultyBox != null) {
                level.setBox(difficultyBox);
            }

            levelList.add(level);
        }

        this.haveAnswerCount = answeredCount;

        // The type is passed as text, e.g. "2" for the normal tier.
        this.rewarded = LoginUserManager.getInstance().isChapterRewarded(chapterId, String.valueOf(this.difficultyType));
    }

    public List<Integer> getLevelIdList() {
        return levelIdList;
    }

    public List<ChapterDifficultyBox> getBoxList() {
        return boxList;
    }

    public int getDifficultyType() {
        return difficultyType;
    }

    public void setDifficultyType(int difficultyType) {
        this.difficultyType = difficultyType;
    }

    public String getTitle() {
        int titleResId;
        // Any type other than normal or hard shows the easy title.
        switch (this.difficultyType) {
            case LEVEL_TYPE_NORMAL:
                titleResId = R.string.chapter_normal;
                break;
            case LEVEL_TYPE_HARD:
                titleResId = R.string.chapter_hard;
                break;
            default:
                titleResId = R.string.chapter_easy;
                break;
        }

        return App.getInstance().getString(titleResId);
    }

    /**
     * 获取自己的解答进度
     */
    public int getHaveAnswerCount() {
        // Recounts from levelList, counting a level only when its user answer is non-null and
        // non-empty, and stores the result over the value set in init; it returns 0 before init.
        int haveAnswerCount = 0;
        if (levelList != null) {
            for(Level tempLevel : levelList) {
                if (tempLevel.getUserAnswer() != null && tempLevel.getUserAnswer().size() > 0) {
                    haveAnswerCount++;
                }
            }
        }
        this.haveAnswerCount = haveAnswerCount;
        return haveAnswerCount;
    }

    public List<Level> getLevelList() {
        return levelList;
    }

    public List<RewardItem> getRewardList() {
        return rewardList;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }
}
