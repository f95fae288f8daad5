/*
 * Getter-only pet skin record with an ID, an addition value and two prices; createPetSkinInfoById
 * sets only the ID and leaves the numbers at 0.
 */
package kitty.one.stroke.cute.common.model.game;

public class PetSkinInfo {
    // 皮肤ID
    private String id;
    // 加成效果
    private int addition;
    // 金币价格
    private int goldPrice;
    // 水晶价格
    private int crystalPrice;

    public String getId() {
        return id;
    }

    public int getAddition() {
        return addition;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getCrystalPrice() {
        return crystalPrice;
    }

    public static PetSkinInfo createPetSkinInfoById(String id) {
        PetSkinInfo info = new PetSkinInfo();
        info.id = id;
        return info;
    }
}
