/*
 * Immutable holder for one settings row: icon and title resource IDs plus an int type code taken
 * from the TYPE_ constants, which the constructor does not validate.
 */
package kitty.one.stroke.cute.common.model.base;

public class SettingItem {
    public static final int TYPE_DAILY_NOTICE = 1;
    public static final int TYPE_SOUND = 2;
    public static final int TYPE_TERMS = 3;
    public static final int TYPE_PRIVACY = 4;
    public static final int TYPE_OPPO_GAME = 5;

    private int iconResId;
    private int titleResId;
    private int type;

    public SettingItem(int iconResId, int titleResId, int type) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.type = type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getType() {
        return type;
    }
}
