package kitty.one.stroke.cute.common.model.user;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.util.other.ResourceLoadUtil;

/**
 * Every resource name is built from the theme id, so each id needs a matching set of color,
 * drawable and skin asset files.
 */
public class AppTheme {
    public static String DEFAULT_ID = "s_kitty";// 默认皮肤id
    protected String id;

    /**
     * Returns a color resource id, not a color value. For example, the id "s_kitty" looks up
     * "color_s_kitty_rect".
     */
    public int getCenterRectColor() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "color",
                App.getInstance().getPackageName(), "color_" + id + "_rect");
        return resId;
    }

    /**
     * For example, the id "s_kitty" looks up the drawable "ic_s_kitty_rect_bg".
     */
    public int getCenterAreaBgResId() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_rect_bg");
        return resId;
    }

    public int getShareBtnResId() {
        int resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_share");
        return resId;
    }

    public int getResetBtnResId() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_reset");
        return resId;
    }

    public int getHintBtnResId() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_hint");
        return resId;
    }

    public int getBackBtnResId() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_back");
        return resId;
    }

    public int getDrawTextStoreColorResId() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "color",
                App.getInstance().getPackageName(), "color_" + id + "_text_stroke");
        return resId;
    }

    public int getCenterRectLineColor() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "color",
                App.getInstance().getPackageName(), "color_" + id + "_rect_line");
        return resId;
    }

    public int getGridResId() {
        int resId;
        resId =
            ResourceLoadUtil.getIdentifier(App.getInstance().getResources(), "drawable",
                App.getInstance().getPackageName(), "ic_" + id + "_grid");
        return resId;
    }

    /**
     * The same arrow drawable is used for every theme, whatever the id.
     */
    public int getTipGridResId() {
        return R.drawable.ic_arrows;
    }

    /**
     * Asset path, not a resource id. For example, "s_kitty" gives
     * "skin/s_kitty/bgBottomImage.png".
     */
    public String getBgBottomImage() {
        return "skin/" + id + "/bgBottomImage.png";
    }

    /**
     * Uses .jpg, unlike the bottom image, which uses .png.
     */
    public String getBgFullImage() {
        return "skin/" + id + "/bgFullImage.jpg";
    }

    public String getId() {
        return id;
    }

    /**
     * The id is stored as given and is not checked against existing resources.
     */
    public static AppTheme createInstanceById(String skinId) {
        AppTheme theme = new AppTheme();
        theme.id = skinId;
        return theme;
    }
}
