/*
 * Turns an inflated view into its binding object by layout resource ID, and also maps root tags
 * back to layout IDs and BR ids back to property names. getDataBinder first turns the resource ID
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * against the one string expected for that layout before constructing the binding. getLayoutId
 * goes the other way, from tag to resource ID, through InnerLayoutIdLookup, so both tables and the
 * switch must list the same layouts under matching names. collectDependencies adds the base
 * adapters mapper.
 */
package kitty.one.stroke.cute;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kitty.one.stroke.cute.databinding.ActivityChapterBindingImpl;
import kitty.one.stroke.cute.databinding.ActivityDebugBindingImpl;
import kitty.one.stroke.cute.databinding.ActivityDrawBindingImpl;
import kitty.one.stroke.cute.databinding.ActivityDreesUpBindingImpl;
import kitty.one.stroke.cute.databinding.ActivityStoreBindingImpl;
import kitty.one.stroke.cute.databinding.DialogChapterRewardBindingImpl;
import kitty.one.stroke.cute.databinding.DialogConfirmBindingImpl;
import kitty.one.stroke.cute.databinding.DialogDressUpBindingImpl;
import kitty.one.stroke.cute.databinding.DialogGoodsDetailsBindingImpl;
import kitty.one.stroke.cute.databinding.DialogGoodsReceiveBindingImpl;
import kitty.one.stroke.cute.databinding.DialogRateUsBindingImpl;
import kitty.one.stroke.cute.databinding.DialogSettingBindingImpl;
import kitty.one.stroke.cute.databinding.DialogSignBindingImpl;
import kitty.one.stroke.cute.databinding.DialogStoreBuyResultBindingImpl;
import kitty.one.stroke.cute.databinding.DialogSwitchLevelBindingImpl;
import kitty.one.stroke.cute.databinding.FragmentChapterItemBindingImpl;
import kitty.one.stroke.cute.databinding.FragmentStoreBindingImpl;
import kitty.one.stroke.cute.databinding.FragmentStoreCategoryBindingImpl;
import kitty.one.stroke.cute.databinding.InflateDialogSignItemBindingImpl;
import kitty.one.stroke.cute.databinding.ItemSwitchLevelRvBindingImpl;
import kitty.one.stroke.cute.databinding.ItemSwitchLevelVpBindingImpl;

/**
 * Maps each data-bound layout to its binding, in the form the data-binding compiler generates
 * (the compiler is not run in this build). A layout is bound only when its root carries the tag
 * "layout/NAME_0". dialog_pass_level_result(_small) are inflated directly by
 * PassLevelRewardDialog, and activity_switch_level is inflated nowhere, so they are not listed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder reads 0 as an unlisted layout. Each number serves only as a switch label. A
     * new layout needs a fresh number here, an entry in both lookup tables and its own case.
     */
    private static final int LAYOUT_ACTIVITYCHAPTER = 1;
    private static final int LAYOUT_ACTIVITYDEBUG = 2;
    private static final int LAYOUT_ACTIVITYDRAW = 3;
    private static final int LAYOUT_ACTIVITYDREESUP = 4;
    private static final int LAYOUT_ACTIVITYSTORE = 5;
    private static final int LAYOUT_DIALOGCHAPTERREWARD = 6;
    private static final int LAYOUT_DIALOGCONFIRM = 7;
    private static final int LAYOUT_DIALOGDRESSUP = 8;
    private static final int LAYOUT_DIALOGGOODSDETAILS = 9;
    private static final int LAYOUT_DIALOGGOODSRECEIVE = 10;
    private static final int LAYOUT_DIALOGRATEUS = 11;
    private static final int LAYOUT_DIALOGSETTING = 12;
    private static final int LAYOUT_DIALOGSIGN = 13;
    private static final int LAYOUT_DIALOGSTOREBUYRESULT = 14;
    private static final int LAYOUT_DIALOGSWITCHLEVEL = 15;
    private static final int LAYOUT_FRAGMENTCHAPTERITEM = 16;
    private static final int LAYOUT_FRAGMENTSTORE = 17;
    private static final int LAYOUT_FRAGMENTSTORECATEGORY = 18;
    private static final int LAYOUT_INFLATEDIALOGSIGNITEM = 19;
    private static final int LAYOUT_ITEMSWITCHLEVELRV = 20;
    private static final int LAYOUT_ITEMSWITCHLEVELVP = 21;

    /**
     * Maps resource ID to local number. The capacity of 21 equals the number of entries put below,
     * and the array grows if more are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

    static {
        // Keys are R.layout resource IDs. The values are the local numbers above, each used once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draw, LAYOUT_ACTIVITYDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drees_up, LAYOUT_ACTIVITYDREESUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chapter_reward, LAYOUT_DIALOGCHAPTERREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dress_up, LAYOUT_DIALOGDRESSUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_details, LAYOUT_DIALOGGOODSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_receive, LAYOUT_DIALOGGOODSRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting, LAYOUT_DIALOGSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_buy_result, LAYOUT_DIALOGSTOREBUYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_level, LAYOUT_DIALOGSWITCHLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_item, LAYOUT_FRAGMENTCHAPTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_category, LAYOUT_FRAGMENTSTORECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inflate_dialog_sign_item, LAYOUT_INFLATEDIALOGSIGNITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_level_rv, LAYOUT_ITEMSWITCHLEVELRV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_level_vp, LAYOUT_ITEMSWITCHLEVELVP);
    }

    /**
     * Returns null for layouts it does not list. For a listed layout it throws when the root tag
     * is missing or is not the expected string, so a layout out of step with this table fails when
     * bound instead of getting the wrong binding class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key gives 0. For example, R.layout.dialog_pass_level_result is not listed, so
        // it yields 0, skips the switch and ends at return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag does not choose the binding; it only confirms the match already made through
            // layoutId.
            final Object tag = view.getTag();
            // For a listed layout, a missing tag is an error: this throws a RuntimeException
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The table only yields 1 to 21, and every one of those has a case, so any positive
            // number reaches a constructor or a throw.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCHAPTER: {
                    // Calling equals on the constant means a tag that is not a String simply fails
                    // to match and reaches the throw below. Only the exact suffix _0 is accepted.
                    if ("layout/activity_chapter_0".equals(tag)) {
                        return new ActivityChapterBindingImpl(component, view);
                    }
                    // The message includes the received tag, so the mismatched view can be found
                    // from the log.
                    throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDEBUG: {
                    if ("layout/activity_debug_0".equals(tag)) {
                        return new ActivityDebugBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDRAW: {
                    if ("layout/activity_draw_0".equals(tag)) {
                        return new ActivityDrawBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_draw is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDREESUP: {
                    if ("layout/activity_drees_up_0".equals(tag)) {
                        return new ActivityDreesUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drees_up is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSTORE: {
                    if ("layout/activity_store_0".equals(tag)) {
                        return new ActivityStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCHAPTERREWARD: {
                    if ("layout/dialog_chapter_reward_0".equals(tag)) {
                        return new DialogChapterRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chapter_reward is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCONFIRM: {
                    if ("layout/dialog_confirm_0".equals(tag)) {
                        return new DialogConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGDRESSUP: {
                    if ("layout/dialog_dress_up_0".equals(tag)) {
                        return new DialogDressUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_dress_up is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGGOODSDETAILS: {
                    if ("layout/dialog_goods_details_0".equals(tag)) {
                        return new DialogGoodsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_goods_details is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGGOODSRECEIVE: {
                    if ("layout/dialog_goods_receive_0".equals(tag)) {
                        return new DialogGoodsReceiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_goods_receive is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGRATEUS: {
                    if ("layout/dialog_rate_us_0".equals(tag)) {
                        return new DialogRateUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSETTING: {
                    if ("layout/dialog_setting_0".equals(tag)) {
                        return new DialogSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_setting is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSIGN: {
                    if ("layout/dialog_sign_0".equals(tag)) {
                        return new DialogSignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSTOREBUYRESULT: {
                    if ("layout/dialog_store_buy_result_0".equals(tag)) {
                        return new DialogStoreBuyResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_store_buy_result is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSWITCHLEVEL: {
                    if ("layout/dialog_switch_level_0".equals(tag)) {
                        return new DialogSwitchLevelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_switch_level is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCHAPTERITEM: {
                    if ("layout/fragment_chapter_item_0".equals(tag)) {
                        return new FragmentChapterItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chapter_item is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSTORE: {
                    if ("layout/fragment_store_0".equals(tag)) {
                        return new FragmentStoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSTORECATEGORY: {
                    if ("layout/fragment_store_category_0".equals(tag)) {
                        return new FragmentStoreCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store_category is invalid. Received: " + tag);
                }
                case LAYOUT_INFLATEDIALOGSIGNITEM: {
                    if ("layout/inflate_dialog_sign_item_0".equals(tag)) {
                        return new InflateDialogSignItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for inflate_dialog_sign_item is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSWITCHLEVELRV: {
                    if ("layout/item_switch_level_rv_0".equals(tag)) {
                        return new ItemSwitchLevelRvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_switch_level_rv is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSWITCHLEVELVP: {
                    if ("layout/item_switch_level_vp_0".equals(tag)) {
                        return new ItemSwitchLevelVpBindingImpl(component, view);
                    }
                    // Last case. A positive number with no case, for example a table entry added
                    // without one, would skip the switch and return null.
                    throw new IllegalArgumentException("The tag for item_switch_level_vp is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only <merge>-rooted layouts bind several root views; this app has none.
        return null;
    }

    /**
     * Returns 0 when no layout matches, which the mapper API reads as not found.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // This reverses the tag check in getDataBinder: "layout/dialog_sign_0" gives
        // R.layout.dialog_sign, while "layout/dialog_sign_1" is absent and gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry. Id 4 has none, so
        // convertBrIdToString(4) returns null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The mappers returned here are also searched for layouts that this class's own table does not
     * hold.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A list of one: the mapper of the library's base adapters.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The BR ids that ItemSwitchLevelRvBindingImpl and SwitchLevelRecyclerAdapter use. The older
     * ActivityDrawBindingImpl took 1 for viewModel; nothing sets that one by id.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 5 matches the five ids put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Id 0, named _all, is the id data binding uses to mean that every property changed.
            sKeys.put(0, "_all");
            sKeys.put(1, "pagePosition");
            sKeys.put(2, "lottieView");
            sKeys.put(3, "level");
            // The ids run 0, 1, 2, 3, 5, and 4 has no name here.
            sKeys.put(5, "pageNum");
        }
    }

    /**
     * Maps tag to resource ID and is read only by getLayoutId. Its keys must be the same strings
     * getDataBinder compares, or a tag accepted here would be rejected there.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity of 21 matches the entries below, one for each local number.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same form getDataBinder
            // expects on the root view.
            sKeys.put("layout/activity_chapter_0", R.layout.activity_chapter);
            sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
            sKeys.put("layout/activity_draw_0", R.layout.activity_draw);
            sKeys.put("layout/activity_drees_up_0", R.layout.activity_drees_up);
            sKeys.put("layout/activity_store_0", R.layout.activity_store);
            sKeys.put("layout/dialog_chapter_reward_0", R.layout.dialog_chapter_reward);
            sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
            sKeys.put("layout/dialog_dress_up_0", R.layout.dialog_dress_up);
            sKeys.put("layout/dialog_goods_details_0", R.layout.dialog_goods_details);
            sKeys.put("layout/dialog_goods_receive_0", R.layout.dialog_goods_receive);
            sKeys.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
            sKeys.put("layout/dialog_setting_0", R.layout.dialog_setting);
            sKeys.put("layout/dialog_sign_0", R.layout.dialog_sign);
            sKeys.put("layout/dialog_store_buy_result_0", R.layout.dialog_store_buy_result);
            sKeys.put("layout/dialog_switch_level_0", R.layout.dialog_switch_level);
            sKeys.put("layout/fragment_chapter_item_0", R.layout.fragment_chapter_item);
            sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
            sKeys.put("layout/fragment_store_category_0", R.layout.fragment_store_category);
            sKeys.put("layout/inflate_dialog_sign_item_0", R.layout.inflate_dialog_sign_item);
            sKeys.put("layout/item_switch_level_rv_0", R.layout.item_switch_level_rv);
            sKeys.put("layout/item_switch_level_vp_0", R.layout.item_switch_level_vp);
        }
    }
}
