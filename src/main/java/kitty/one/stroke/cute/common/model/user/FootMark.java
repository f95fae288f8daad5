/*
 * Identifies a footprint by id and maps it to a Lottie animation asset and a dress-up preview
 * drawable, both named from the id.
 */
package kitty.one.stroke.cute.common.model.user;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

/**
 * 脚印的实体类
 */
public class FootMark {
    // 默认的脚印id
    public static String DEFAULT_ID = "goods_foot_default";
    private String id;// 脚印的id

    /**
     * For the default id this gives lottie/goods_foot_default.json.
     */
    public String getLottieFileName() {
        return "lottie/" + id + ".json";
    }

    /**
     * 装扮预览用的脚印
     *
     * @return
     */
    public int getDressUpFootMarkResId() {
        // Looks up a drawable named "ic_dress_up_" + id, for example
        // ic_dress_up_goods_foot_default.
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_dress_up_" + id);
    }

    public String getId() {
        return id;
    }

    public static FootMark createInstanceById(String id) {
        FootMark footMark = new FootMark();
        footMark.id = id;
        return footMark;
    }
}
