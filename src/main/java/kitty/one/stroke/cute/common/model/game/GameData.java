/*
 * Getter-only holder of the static game catalog: pets, goods, chapters and store categories. It
 * has no setters, so the lists are filled only by the JSON parse in GameDataManager, and each
 * getter hands back the stored list itself.
 */
package kitty.one.stroke.cute.common.model.game;

import java.util.List;

import kitty.one.stroke.cute.business.chapter.model.Chapter;

/**
 * 游戏初始数据
 */
public class GameData {
    // 宠物列表
    private List<PetInfo> petList;
    // 商品列表：道具，主题，宠物等
    private List<Goods> goodsList;
    // 关卡，章节数据
    private List<Chapter> chapterList;
    // 商店的分类
    private List<StoreCategory> storeCategoryList;

    public List<PetInfo> getPetList() {
        return petList;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public List<Chapter> getChapterList() {
        return chapterList;
    }

    public List<StoreCategory> getStoreCategoryList() {
        return storeCategoryList;
    }
}
