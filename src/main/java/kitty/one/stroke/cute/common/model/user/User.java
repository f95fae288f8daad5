/*
 * Plain data object holding the player's currencies, unlock progress, owned pets, footprints and
 * themes, active selections and claimed chapter rewards; LoginUserManager saves it as JSON. Owned
 * lists start null and get one default item on first read, and empty active ids fall back to
 * defaults. A fresh or partly saved user therefore still yields usable values. Methods here only
 * change fields, and LoginUserManager handles saving and events.
 */
package kitty.one.stroke.cute.common.model.user;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类:用户
 */
public final class User {
    private int gold;// 金币
    private int crystal;// 钻石
    private int maxUnLockChapter;// 最大的解锁关卡
    private String curActivePetId;// 当前激活的小猫Id
    private String curActiveFootMarkId;// 当前激活的脚印Id
    private String curActiveThemeId;// 当前激活的主题Id
    private List<Pet> petList;// 拥有的宠物列表
    private List<FootMark> footMarkList;// 拥有的脚印列表
    private List<AppTheme> themeList;// 拥有的主题列表
    private List<String> chapterRewardList;// 已领取奖励的章节难度，"章节Id_难度"

    public int getGold() {
        return gold;
    }

    public int incrementGold(int value) {
        // No checks: the amount is added as is and returned unchanged, and LoginUserManager uses
        // that return to decide whether to save.
        gold += value;
        return value;
    }

    /**
     * 一定要是不大于当前值的非负数
     *
     * @param value
     * @return 扣除是否成功
     */
    public boolean decrementGold(int value) {
        boolean success = false;
        // Both guards must hold. For example, with 100 gold a deduction of 100 succeeds and leaves
        // 0, while 101 or -1 fails and leaves 100.
        if (value >= 0 && gold >= value) {
            gold = gold - value;
            success = true;
        }
        return success;
    }

    public int getCrystal() {
        return crystal;
    }

    public int incrementCrystal(int value) {
        // Like incrementGold, adds any amount and returns it unchanged.
        crystal += value;
        return value;
    }

    /**
     * 一定要是不大于当前值的非负数
     *
     * @param value
     * @return 扣除是否成功
     */
    public boolean decrementCrystal(int value) {
        boolean success = false;
        if (value >= 0 && crystal >= value) {
            crystal = crystal - value;
            success = true;
        }
        return success;
    }

    public List<Pet> getPetList() {
        if (petList == null) {
            petList = new ArrayList<>();
            Pet defaultPet = Pet.createDefaultPet();
            petList.add(defaultPet);
        }
        return petList;
    }

    /**
     * 添加新的宠物
     *
     * @param pet
     * @return
     */
    public boolean addNewPet(Pet pet) {
        List<Pet> petList = getPetList();
        boolean exist = false;
        // Duplicates are judged by id alone; the loop keeps going after a match, but the result is
        // the same.
        for (Pet tempPet : petList) {
            if (tempPet.getId().equals(pet.getId())) {
                exist = true;
            }
        }
        if (!exist) {
            petList.add(pet);
            return true;
        }
        return false;
    }

    private String getCurActivePetId() {
        if (TextUtils.isEmpty(curActivePetId)) {
            // 未设置时使用默认小猫的id
            return Pet.DEFAULT_PET_ID;
        }
        return curActivePetId;
    }

    public Pet getCurActivePet() {
        List<Pet> petList = getPetList();
        // With exactly one pet, that pet is returned whatever the active id is. With more pets and
        // no id match, the result is null.
        if (petList.size() == 1) {
            return petList.get(0);
        }
        for (Pet pet : petList) {
            if (pet.getId().equals(getCurActivePetId())) {
                // 找到id相同的
                return pet;
            }
        }
        return null;
    }

    public void setCurActivePetById(String curActivePetId) {
        this.curActivePetId = curActivePetId;
    }

    public int getMaxUnLockChapter() {
        return maxUnLockChapter;
    }

    public boolean setMaxUnLockChapter(int maxUnLockChapter) {
        // Stores only strictly larger values; the boolean tells LoginUserManager whether to save.
        if (maxUnLockChapter > this.maxUnLockChapter) {
            this.maxUnLockChapter = maxUnLockChapter;
            return true;
        }
        return false;
    }

    public List<FootMark> getFootMarkList() {
        if (footMarkList == null) {
            footMarkList = new ArrayList<>();
            // Seeding the default footprint means a user always owns at least one, just as the pet
            // and theme lists start with the default kitten and s_kitty.
            FootMark defaultFootMark = FootMark.createInstanceById(FootMark.DEFAULT_ID);
            footMarkList.add(defaultFootMark);
        }
        return footMarkList;
    }

    /**
     * 获取对应的脚印
     *
     * @return
     */
    public FootMark getCurActiveFootMark() {
        // The id is not checked against footMarkList, and each call returns a new object.
        if (TextUtils.isEmpty(curActiveFootMarkId)) {
            return FootMark.createInstanceById(FootMark.DEFAULT_ID);
        } else {
            return FootMark.createInstanceById(curActiveFootMarkId);
        }
    }

    /**
     * 添加新的脚印
     *
     * @param footMark
     * @return
     */
    public boolean addNewFootMark(FootMark footMark) {
        List<FootMark> footMarkList = getFootMarkList();
        boolean exist = false;
        for (FootMark tempFootMark : footMarkList) {
            if (tempFootMark.getId().equals(footMark.getId())) {
                exist = true;
            }
        }
        if (!exist) {
            footMarkList.add(footMark);
            return true;
        }
        return false;
    }

    /**
     * 设置当前装扮的脚印
     *
     * @param curActiveFootMarkId
     */
    public void setCurActiveFootMarkById(String curActiveFootMarkId) {
        this.curActiveFootMarkId = curActiveFootMarkId;
    }

    public List<AppTheme> getThemeList() {
        if (themeList == null) {
            themeList = new ArrayList<>();
            AppTheme defaultTheme = AppTheme.createInstanceById(AppTheme.DEFAULT_ID);
            themeList.add(defaultTheme);
        }
        return themeList;
    }

    /**
     * 添加新的主题
     *
     * @param themeId
     * @return
     */
    public boolean addNewTheme(String themeId) {
        List<AppTheme> themeList = getThemeList();
        boolean exist = false;
        for (AppTheme tempTheme : themeList) {
            if (tempTheme.getId().equals(themeId)) {
                exist = true;
            }
        }
        if (!exist) {
            themeList.add(AppTheme.createInstanceById(themeId));
            return true;
        }
        return false;
    }

    /**
     * 设置当前装扮的主题
     *
     * @param curActiveThemeId
     */
    public void setCurActiveThemeById(String curActiveThemeId) {
        this.curActiveThemeId = curActiveThemeId;
    }

    /**
     * 获取当前激活的主题
     *
     * @return
     */
    public AppTheme getCurActiveTheme() {
        // An empty or null id means the default s_kitty theme; each call returns a new instance.
        String activeThemeId = TextUtils.isEmpty(curActiveThemeId) ? AppTheme.DEFAULT_ID : curActiveThemeId;
        return AppTheme.createInstanceById(activeThemeId);
    }

    /**
     * 记下已领取奖励的章节难度
     */
    public void markChapterReward(String chapterId, String difficultyType) {
        if (chapterRewardList == null) {
            chapterRewardList = new ArrayList<>();
        }
        // Keys join the two ids with an underscore, so chapter c1 and difficulty 2 give "c1_2"; no
        // duplicate check is made.
        chapterRewardList.add(chapterId + "_" + difficultyType);
    }

    public boolean isChapterRewarded(String chapterId, String difficultyType) {
        // A list that was never created means no reward has been claimed.
        return chapterRewardList != null && chapterRewardList.contains(chapterId + "_" + difficultyType);
    }
}
