/*
 * Describes a skin by its id and builds every theme resource name from that id. Colors and
 * drawables are looked up by name through ResourceLoadUtil against the app package. Background
 * images are asset paths under skin/<id>/. User creates these objects through createInstanceById
 * for both owned and active themes. getTipGridResId is the one getter that ignores the id.
 */
package kitty.one.stroke.cute.common.model.user;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

public class AppTheme {
    public static String DEFAULT_ID = "s_kitty";// 默认皮肤id
    protected String id;

    /**
     * Resource names follow "color_" + id + suffix or "ic_" + id + suffix. For the default id
     * s_kitty, this method looks up the color color_s_kitty_rect, and getShareBtnResId looks up
     * the drawable ic_s_kitty_share.
     */
    public int getCenterRectColor() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "color",
                App.getInstance().getPackageName(), "color_" + id + "_rect");
    }

    public int getCenterAreaBgResId() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_rect_bg");
    }

    public int getShareBtnResId() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_share");
    }

    public int getResetBtnResId() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_reset");
    }

    public int getHintBtnResId() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_hint");
    }

    public int getBackBtnResId() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_back");
    }

    public int getDrawTextStrokeColorResId() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "color",
                App.getInstance().getPackageName(), "color_" + id + "_text_stroke");
    }

    public int getCenterRectLineColor() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "color",
                App.getInstance().getPackageName(), "color_" + id + "_rect_line");
    }

    public int getGridResId() {
        return
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_grid");
    }

    /**
     * Returns the same arrows drawable for every theme, unlike the other getters.
     */
    public int getTipGridResId() {
        return R.drawable.ic_arrows;
    }

    public String getBgBottomImage() {
        return "skin/" + id + "/bgBottomImage.png";
    }

    /**
     * Returns an asset path, not a resource id: for s_kitty it is skin/s_kitty/bgFullImage.jpg,
     * while the bottom image above uses a .png name.
     */
    public String getBgFullImage() {
        return "skin/" + id + "/bgFullImage.jpg";
    }

    public String getId() {
        return id;
    }

    /**
     * Does not check whether resources or assets named after skinId exist.
     */
    public static AppTheme createInstanceById(String skinId) {
        AppTheme theme = new AppTheme();
        theme.id = skinId;
        return theme;
    }
}
