/*
 * Pet catalog entry whose asset paths and drawable IDs all come from its id by fixed patterns; for
 * example, id cat gives pet/cat/rightTopSpine, pet/cat/small_face.json and the drawable
 * ic_dress_up_cat_big_face.
 */
package kitty.one.stroke.cute.common.model.game;

import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

/**
 * 宠物信息
 */
public class PetInfo {

    /**
     * Protected, so subclasses and same-package code can set it directly; JSON parsing or
     * createInstanceById also fills it.
     */
    protected String id;

    // 宠物皮肤列表
    protected List<PetSkinInfo> petSkinList;

    public String getId() {
        return id;
    }

    public List<PetSkinInfo> getPetSkinList() {
        return petSkinList;
    }

    // 右上角宠物全路径
    public String getRightTopSpine() {
        return "pet/" + id + "/rightTopSpine";
    }

    // 中间宠物动画全路径
    public String getCenterLottie() {
        return "pet/" + id + "/small_face.json";
    }

    public int getDressUpBigFaceResId() {
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable", App.getInstance().getPackageName(), "ic_dress_up_" + id + "_big_face");
    }

    public int getDressUpSmallFaceResId() {
        return ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable", App.getInstance().getPackageName(), "ic_dress_up_" + id + "_small_face");
    }

    public PetInfo() {

    }

    public static PetInfo createInstanceById(String id) {
        // Only id is set here; petSkinList is left null.
        PetInfo info = new PetInfo();
        info.id = id;
        return info;
    }
}
