/*
 * Describes a store category as an id plus an ordered list of goods ids. getCategoryNameById turns
 * the id into display text, and getAllGoods resolves the ids against the map returned by
 * GameDataManager. The CATEGORY_ constants are the ids the category field is expected to hold.
 */
package kitty.one.stroke.cute.common.model.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

public class StoreCategory {
    public static final String CATEGORY_TRACE = "goods_category_trace";
    public static final String CATEGORY_THEME = "goods_category_theme";
    public static final String CATEGORY_PET = "goods_category_pet";
    public static final String CATEGORY_ITEM = "goods_category_item";

    private String categoryId;
    private List<String> goodsIdList;

    public String getCategoryId() {
        return categoryId;
    }

    public List<String> getGoodsIdList() {
        return goodsIdList;
    }

    /**
     * The category id is used directly as a string resource name and looked up in the app's own
     * package.
     */
    public static String getCategoryNameById(String categoryId) {
        int resId = ResourceLoadUtil.getIdentifier(
                App.getInstance().getResources(),
                "string",
                App.getInstance().getPackageName(),
                categoryId
        );
        return App.getInstance().getResources().getString(resId);
    }

    public List<Goods> getAllGoods() {
        List<Goods> result = new ArrayList<>();

        Map<String, Goods> allGoodsMap = GameDataManager.getInstance().getAllGoods();
        // Results keep the order of goodsIdList. Ids with no entry in the map are skipped, so the
        // result can be shorter than the list, or empty.
        for (String goodsId : goodsIdList) {
            Goods goods = allGoodsMap.get(goodsId);
            if (null != goods) {
                // This changes the Goods instance taken from the map rather than a copy, so it
                // keeps this category id afterwards.
                goods.setCategoryId(categoryId);
                result.add(goods);
            }
        }

        return result;
    }
}
