package kitty.one.stroke.cute.business.chapter.model;

import kitty.one.stroke.cute.common.model.user.LoginUserManager;

/**
 * 章节难度的奖励物品
 */

public class RewardItem {
    private String goodsId; //奖励物品ID
    private int count; //奖励数量

    public String getGoodsId() {
        return goodsId;
    }

    public int getCount() {
        return count;
    }

    /**
     * 此方法添加到LoginUser对象上
     */
    public void appendToLoginUser() {
        // Same rules as ChapterDifficultyBox: crystal, gold, then any "s_" id as a theme.
        if ("goods_item_crystal".equals(goodsId)) {
            LoginUserManager.getInstance().incrementCrystal(this.count);
        } else if ("goods_item_gold".equals(goodsId)) {
            LoginUserManager.getInstance().incrementGold(this.count);
        } else if (goodsId.startsWith("s_")) {
            LoginUserManager.getInstance().addNewTheme(goodsId);
        }
    }
}
