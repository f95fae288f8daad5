/*
 * Identifies one skin of a pet by id, with an active flag, and looks up its PetSkinInfo from the
 * id on first access.
 */
package kitty.one.stroke.cute.common.model.user;

import com.google.gson.annotations.Expose;

import kitty.one.stroke.cute.common.model.game.PetSkinInfo;

/**
 * 宠物的皮肤
 */
public class PetSkin {
    private String id;// skinId的id
    private boolean isActive;// 是否是激活状态
    @Expose
    private PetSkinInfo petSkinInfo;// id之对应的PetSkinInfo格式数据

    public boolean isActive() {
        return isActive;
    }

    public String getId() {
        return id;
    }

    public PetSkinInfo getPetSkinInfo() {
        // The lookup result is kept, so later calls reuse the same PetSkinInfo.
        if (petSkinInfo == null) {
            petSkinInfo = PetSkinInfo.createPetSkinInfoById(id);
        }
        return petSkinInfo;
    }

    /**
     * 创建一个默认的皮肤
     *
     * @param petId
     * @return
     */
    public static PetSkin createDefaultSkinByPetId(String petId) {
        PetSkin defaultSkin = new PetSkin();
        // Default skins are named petId + "_s1", so p_dog gets p_dog_s1.
        String defaultSkinId = petId + "_s1";
        defaultSkin.id = defaultSkinId;
        return defaultSkin;
    }
}
