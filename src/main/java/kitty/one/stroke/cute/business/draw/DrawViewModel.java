/*
 * Tracks the chapter and level position for the drawing screen and walks forward through levels,
 * then difficulties, then chapters, using the chapter list from GameDataManager. The pet and theme
 * are read once when the model is built. Difficulty is set on the chapter objects held by
 * GameDataManager, so a change made here is seen by other code that reads those chapters.
 */
package kitty.one.stroke.cute.business.draw;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.util.base.FixedToastUtil;

public class DrawViewModel {
    /**
     * Captured at construction; a later change of active pet or theme is not picked up by this
     * model.
     */
    private Pet mPet = LoginUserManager.getInstance().getCurActivePet();
    private AppTheme mSkinInfo = LoginUserManager.getInstance().getCurActiveTheme();
    private int mPosition;
    private int mChapterPosition;

    /**
     * Setting the difficulty first means getCurLevelList later returns that difficulty's levels.
     * An out-of-range chapter index throws here.
     */
    public DrawViewModel(int chapterPosition, int difficulty,int position) {
        mChapterPosition = chapterPosition;
        Chapter chapter = GameDataManager.getInstance().getAllChapter().get(mChapterPosition);
        chapter.setCurDifficulty(difficulty);
        mPosition = position;
    }

    /**
     * Looked up on each call so it follows the current difficulty and position.
     */
    public Level getCurrentLevel() {
        Chapter chapter = GameDataManager.getInstance().getAllChapter().get(mChapterPosition);
        return chapter.getCurLevelList().get(mPosition);
    }

    /**
     * Tries three steps in order: the next level in the current list, the first level of the next
     * difficulty, then the first easy level of the next chapter. With a list of 10 at position 9,
     * the first test fails and the difficulty step runs. If none applies, it returns null, and any
     * exception also returns null.
     */
    public Level getNextLevel() {
        try {
            Level nextLevel = null;
            Chapter chapter = GameDataManager.getInstance().getAllChapter().get(mChapterPosition);
            if (mPosition + 1 < chapter.getCurLevelList().size()) {
                nextLevel = chapter.getCurLevelList().get(++mPosition);
            } else {
                if (chapter.goNextDifficultyIfCan()){//进入下一个难度; 跳转到第一关；
                    mPosition = 0;
                    nextLevel = chapter.getCurLevelList().get(0);
                    // Unlocks the chapter after this one when a new difficulty is entered; moving
                    // to a new chapter does not call it.
                    LoginUserManager.getInstance().setMaxUnLockChapter(mChapterPosition+1);
                    FixedToastUtil.showChapterTip(App.getInstance().getString(R.string.chapter_enter_diff), chapter.getCurrentDifficulty().getTitle());
                }else if (mChapterPosition + 1 < GameDataManager.getInstance().getAllChapter().size()) {//进入下一个章节；跳转到第一关；
                    // The chapter index changes before the new chapter is read, so the getters
                    // follow the new chapter afterwards.
                    mChapterPosition++;
                    chapter = GameDataManager.getInstance().getAllChapter().get(mChapterPosition);
                    chapter.setCurDifficulty(ChapterDifficulty.LEVEL_TYPE_EASY);
                    mPosition = 0;
                    nextLevel = chapter.getCurLevelList().get(0);
                    FixedToastUtil.showChapterTip(App.getInstance().getString(R.string.chapter_enter), App.getInstance().getString(chapter.getTitleResId()));
                    FixedToastUtil.showChapterTip(App.getInstance().getString(R.string.chapter_enter_diff), chapter.getCurrentDifficulty().getTitle());
                }
            }
            return nextLevel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public Level getPreLevel() {
        return null;
    }

    public Pet getPet() {
        return mPet;
    }

    public AppTheme getSkinInfo() {
        return mSkinInfo;
    }

    public int getChapterPosition() {
        return mChapterPosition;
    }

    public int getPosition() {
        return mPosition;
    }

    public Chapter getCurrentChapter() {
        return GameDataManager.getInstance().getAllChapter().get(mChapterPosition);
    }

}
