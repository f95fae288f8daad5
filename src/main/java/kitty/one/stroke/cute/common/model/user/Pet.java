/*
 * Represents an owned pet by id. Its PetInfo and skin list are created lazily from that id the
 * first time they are read. A Pet built by createPetById, or restored from JSON without those
 * fields, therefore still returns values.
 */
package kitty.one.stroke.cute.common.model.user;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.common.model.game.PetInfo;

/**
 * 宠物实体类
 */
public class Pet {
    public static String DEFAULT_PET_ID = "p_kitty";// 默认宠物形象
    public static String DEFAULT_PET_ID_DOG = "p_dog";// 小狗宠物形象
    private String id;// pet的Id
    @Expose
    private PetInfo petInfo;// id之对应的PetInfo格式数据
    @Expose
    private List<PetSkin> petSkinList;// 这个宠物所拥有的所有皮肤

    public String getId() {
        return id;
    }

    public PetInfo getPetInfo() {
        if (petInfo == null) {
            petInfo = PetInfo.createInstanceById(id);
        }
        return petInfo;
    }

    public List<PetSkin> getPetSkinList() {
        // When no skin list exists, the pet starts with only its default skin, for example
        // p_kitty_s1 for p_kitty.
        if (petSkinList == null) {
            petSkinList = new ArrayList<>();
            PetSkin defaultSkin = PetSkin.createDefaultSkinByPetId(id);
            petSkinList.add(defaultSkin);
        }
        return petSkinList;
    }

    /**
     * 使用默认的小猫创建一个宠物
     *
     * @return
     */
    public static Pet createDefaultPet() {
        return createPetById(DEFAULT_PET_ID);
    }

    /**
     * 使用指定的id创建一个宠物
     *
     * @param id
     * @return
     */
    public static Pet createPetById(String id) {
        Pet pet = new Pet();
        pet.id = id;
        return pet;
    }
}
