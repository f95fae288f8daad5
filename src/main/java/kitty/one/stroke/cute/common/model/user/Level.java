/*
 * Room entity for one of the user's levels, keyed by lId. It also carries in-memory links to the
 * level's base info and its difficulty box, which are marked @Ignore so Room does not store them.
 * LoginUserManager.getMaxLevel reads the answer list to decide whether a level has been passed.
 */
package kitty.one.stroke.cute.common.model.user;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.business.chapter.model.ChapterDifficultyBox;
import kitty.one.stroke.cute.common.db.LevelInfo;

/**
 * 用户的关卡
 */
@Entity
public class Level {
    private int number;
    @PrimaryKey
    private int lId;
    private int star;
    @Ignore
    @Expose
    private LevelInfo levelInfo;// 关卡的基本信息
    @Ignore
    @Expose
    private ChapterDifficultyBox box;// 关卡所属盒子
    private List<Integer> userAnswer;// 用户的回答情况

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getLId() {
        return lId;
    }

    public void setLId(int lId) {
        this.lId = lId;
    }

    public int getStar() {
        return this.star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public LevelInfo getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfo levelInfo) {
        // Keeps the primary key in step with the attached info; a null levelInfo throws
        // NullPointerException here.
        this.lId = levelInfo.getLId();
        this.levelInfo = levelInfo;
    }

    public ChapterDifficultyBox getBox() {
        return box;
    }

    public void setBox(ChapterDifficultyBox box) {
        this.box = box;
    }

    public List<Integer> getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(List<Integer> userAnswer) {
        // A null list is ignored and leaves the previous answers in place. Otherwise the list is
        // copied, so later changes to the caller's list do not reach this level.
        if (userAnswer == null) {
            return;
        }
        this.userAnswer = new ArrayList<>();
        this.userAnswer.addAll(userAnswer);
    }
}
