/*
 * Catalog entry for one store item, filled from the game data JSON or built by createGoodsById,
 * with name, description and preview resources found by naming convention from its id. The
 * category ID drives most behaviour. getState and activeIfCan ask LoginUserManager whether the
 * user owns the matching pet, theme or foot mark and whether it is the active one. The tag methods
 * map the category to fixed drawables and colours, and appendToLoginUser grants a bought item to
 * the current user based on the prefixes of relativeId and id.
 */
package kitty.one.stroke.cute.common.model.game;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.user.FootMark;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

public class Goods {
    public static final String GOODS_ID_CRYSTAL = "goods_item_crystal";
    public static final String GOODS_ID_GOLD = "goods_item_gold";
    public static final String GOODS_ID_DOG = "goods_pet_dog";

    // 价格状态
    public static final int STATE_PRICE = 0;
    // 激活状态
    public static final int STATE_ACTIVE = 1;
    // 普通状态，没有激活，但可以展示
    public static final int STATE_NORMAL = 2;

    /**
     * These category IDs double as string resource names, which getCategoryName looks up directly.
     */
    public static final String CATEGORY_PET = "goods_category_pet";
    public static final String CATEGORY_THEME = "goods_category_theme";
    public static final String CATEGORY_TRACE = "goods_category_trace";
    public static final String CATEGORY_ITEM = "goods_category_item";

    // c2g：crystal to gold
    public static final String GOODS_ID_CRYSTAL_TO_GOLD = "goods_item_c2g";

    // 商品ID
    private String id;
    // 金币价格
    private int goldPrice;
    // 水晶价格
    private int crystalPrice;
    // 优先级
    private int priority;
    // 获得的数量
    private int count;
    // 是否可售
    private boolean canSell;
    // 关联ID，用于添加商品
    private String relativeId;
    // 分类ID
    private String categoryId;

    // 获取商品ID
    public String getId() {
        return id;
    }

    // 获取金币价格
    public int getGoldPrice() {
        return goldPrice;
    }

    // 获取水晶价格
    public int getCrystalPrice() {
        return crystalPrice;
    }

    // 获取分类ID
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    // 商品名称资源ID
    public int getNameResId() {
        // Looks up a string named id plus "_name", e.g. goods_pet_dog looks up goods_pet_dog_name.
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "string", App.getInstance().getPackageName(), id + "_name");
    }

    // 商品描述资源ID
    public int getDescResId() {
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "string", App.getInstance().getPackageName(), id + "_desc");
    }

    // 商品预览资源ID
    public int getPreviewResId() {
        // For example, goods_pet_dog maps to the drawable ic_store_goods_pet_dog_icon.
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable", App.getInstance().getPackageName(), "ic_store_" + id + "_icon");
    }

    /**
     * 将获得的商品加入到登录用户
     */
    public void appendToLoginUser() {
        // 如果是宠物
        if (relativeId.startsWith("p")) {
            // This check comes first, so any relativeId starting with "p" adds that pet whatever
            // the id is.
            LoginUserManager.getInstance().addNewPet(Pet.createPetById(relativeId));
        }
        // 如果是脚印
        else if (id.startsWith("goods_foot")) {
            // Reached only when relativeId does not start with "p"; because relativeId is read
            // first on every call, it must be non-null even for non-pet goods.
            LoginUserManager.getInstance().addNewFootMark(FootMark.createInstanceById(id));
        }
        // 如果是水晶兑换成金币
        else if (GOODS_ID_CRYSTAL_TO_GOLD.equals(id)) {
            // The exchange adds a fixed 5000 gold; no crystals are deducted here.
            LoginUserManager.getInstance().incrementGold(5000);
        }
        // 如果是以"s_"开头的皮肤
        else if (id.startsWith("s_")) {
            // Themes pass their own id, not relativeId; goods that match no branch, such as plain
            // items, grant nothing.
            LoginUserManager.getInstance().addNewTheme(id);
        }
    }

    /**
     * 商品根据用户信息获取状态，不存库
     */
    public int getState() {
        // 先判断分类
        switch (categoryId) {
            // Items have no owned or active state, so they end as STATE_PRICE, as do categories
            // not listed; a null categoryId makes the string switch throw.
            case CATEGORY_ITEM:
                break;
            case CATEGORY_PET:
                if (LoginUserManager.getInstance().isHavePet(relativeId)) {
                    // 如果激活了
                    if (LoginUserManager.getInstance().getCurActivePet().getId().equals(relativeId)) {
                        return STATE_ACTIVE;
                    } else {
                        return STATE_NORMAL;
                    }
                }
                break;
            case CATEGORY_THEME:
                // 有这个主题时，判断是否已激活
                if (LoginUserManager.getInstance().isHaveTheme(id)) {
                    if (LoginUserManager.getInstance().getCurActiveTheme().getId().equals(id)) {
                        return STATE_ACTIVE;
                    } else {
                        return STATE_NORMAL;
                    }
                }
                break;
            case CATEGORY_TRACE:
                // Foot marks, like themes, match on the goods id itself, while pets match on
                // relativeId.
                if (LoginUserManager.getInstance().isHaveFootMark(id)) {
                    if (LoginUserManager.getInstance().getCurActiveFootMark().getId().equals(id)) {
                        return STATE_ACTIVE;
                    } else {
                        return STATE_NORMAL;
                    }
                }
                break;
        }

        // Reached when the user does not own the goods, or for items and unlisted categories, so
        // the price is shown.
        return STATE_PRICE;
    }

    /**
     * 商品根据用户信息激活
     */
    public void activeIfCan() {
        // 先判断分类
        switch (categoryId) {
            // Items cannot be activated, and unowned goods leave the current active choice
            // unchanged.
            case CATEGORY_ITEM:
                break;
            case CATEGORY_PET:
                if (LoginUserManager.getInstance().isHavePet(relativeId)) {
                    LoginUserManager.getInstance().setCurActivePetById(relativeId);
                }
                break;
            case CATEGORY_THEME:
                // 有这个主题时，则激活
                if (LoginUserManager.getInstance().isHaveTheme(id)) {
                    LoginUserManager.getInstance().setCurActiveThemeById(id);
                }
                break;
            case CATEGORY_TRACE:
                if (LoginUserManager.getInstance().isHaveFootMark(id)) {
                    LoginUserManager.getInstance().setCurActiveFootMarkById(id);
                }
                break;
        }
    }

    /**
     * 获取到关联到的ID
     */
    public String getRelativeId() {
        return relativeId;
    }


    /**
     * 获取到该商品是不是可售
     */
    public boolean isCanSell() {
        return canSell;
    }

    /**
     * 获取购买该商品获得的商品的数量，主要购买道具用
     */
    public int getCount() {
        return count;
    }

    /**
     * 商品优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 获取分类名称
     */
    public String getCategoryName() {
        // The category ID is used as the string name, e.g. goods_category_pet looks up
        // goods_category_pet; getString throws Resources.NotFoundException if the ID is not a real
        // resource.
        int resId = ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "string", App.getInstance().getPackageName(), categoryId);
        return App.getInstance().getResources().getString(resId);
    }

    /**
     * 获取商品对应的分类标签图
     */
    public int getCategoryStoreTagResId() {
        // Categories not listed return 0, which is not a valid resource ID, and the two methods
        // below do the same; a null categoryId throws.
        switch (categoryId) {
            case CATEGORY_PET:
                return R.drawable.ic_store_tag_pet;
            case CATEGORY_THEME:
                return R.drawable.ic_store_tag_scenes;
            case CATEGORY_TRACE:
                return R.drawable.ic_store_tag_trace;
            case CATEGORY_ITEM:
                return R.drawable.ic_store_tag_item;
        }

        return 0;
    }

    /**
     * 获取商品详情对应的分类标签背景
     */
    public int getCategoryDetailsTagResId() {
        switch (categoryId) {
            case CATEGORY_PET:
                return R.drawable.shape_goods_desc_category_pet;
            case CATEGORY_THEME:
                return R.drawable.shape_goods_desc_category_theme;
            case CATEGORY_TRACE:
                return R.drawable.shape_goods_desc_category_trace;
            case CATEGORY_ITEM:
                return R.drawable.shape_goods_desc_category_item;
        }

        return 0;
    }

    /**
     * 获取商品对应的分类标签字体颜色
     */
    public int getCategoryStoreTagTextResId() {
        switch (categoryId) {
            case CATEGORY_PET:
                return R.color.color_96490E;
            case CATEGORY_THEME:
                return R.color.color_456305;
            case CATEGORY_TRACE:
                return R.color.color_6726C8;
            case CATEGORY_ITEM:
                return R.color.color_2A579B;
        }

        return 0;
    }

    // 去哪里购买
    public int getGetChannelResId() {
        // Every goods returns the same buy-channel string, whatever its category.
        return R.string.goods_get_channel_buy;
    }

    /**
     * 根据ID创建商品
     */
    public static Goods createGoodsById(String id, String categoryId, int count) {
        // Sets only id, count and categoryId; prices and priority stay 0, canSell stays false and
        // relativeId stays null.
        Goods goods = new Goods();
        goods.id = id;
        goods.count = count;
        goods.categoryId = categoryId;
        return goods;
    }
}
