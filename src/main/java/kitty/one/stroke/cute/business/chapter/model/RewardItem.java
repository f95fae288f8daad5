package kitty.one.stroke.cute.business.chapter.model;

/**
 * 章节难度的奖励物品：和宝箱一样是一个物品ID和数量，发放规则也相同
 */

public class RewardItem extends ChapterDifficultyBox {
}
