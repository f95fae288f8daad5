/*
 * A treasure box placed on one level position. appendToLoginUser credits its goods to the
 * logged-in user: the count is added as crystal or gold for those two ids, an id starting with
 * "s_" is added as a theme, and any other id does nothing. getIconResId maps the box type to a
 * drawable, with unknown types shown as the level 3 box.
 */
package kitty.one.stroke.cute.business.chapter.model;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;

/**
 * 关卡按钮上的宝箱
 */

public class ChapterDifficultyBox {
    private int boxType;
    private int pos;
    private String goodsId; //奖励物品ID
    private int count; //奖励数量

    public static final int TYPE_L1 = 1;
    public static final int TYPE_L2 = 2;
    public static final int TYPE_L3 = 3;

    public int getBoxType() {
        return boxType;
    }

    public int getPos() {
        return pos;
    }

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
        // The constant-first equals checks accept a null goodsId, but the startsWith check below
        // needs it to be non-null.
        if ("goods_item_crystal".equals(goodsId)) {
            LoginUserManager.getInstance().incrementCrystal(this.count);
        } else if ("goods_item_gold".equals(goodsId)) {
            LoginUserManager.getInstance().incrementGold(this.count);
        } else if (goodsId.startsWith("s_")) {
            LoginUserManager.getInstance().addNewTheme(goodsId);
        }

    }

    public int getIconResId() {
        switch (getBoxType()) {
            case TYPE_L1:
                return R.drawable.ic_box_l1;
            case TYPE_L2:
                return R.drawable.ic_box_l2;
            // Type values other than 1 and 2 use the level 3 icon.
            default:
                return R.drawable.ic_box_l3;
        }
    }

}
