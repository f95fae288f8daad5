/*
 * Pager adapter that gives one StoreCategoryFragment per store category. Each page title is the
 * category name padded with one space on each side. The category list is copied from
 * GameDataManager once in the constructor, and creating the adapter logs a store show event for
 * the first category.
 */
package kitty.one.stroke.cute.business.store;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.dramenix.bi.analyze.Analyze;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.game.StoreCategory;

public class StoreAdapter extends FragmentStatePagerAdapter {

    private List<StoreCategory> categoryList;

    public StoreAdapter(FragmentManager fm) {
        super(fm);
        categoryList = new ArrayList<>();
        categoryList.addAll(GameDataManager.getInstance().getAllStoreCategory());
        // get(0) requires at least one store category, because an empty list throws
        // IndexOutOfBoundsException here.
        Analyze.sendEvent("scr_store", "show",categoryList.get(0).getCategoryId());
    }

    @Override
    public Fragment getItem(int position) {
        return StoreCategoryFragment.newInstance(categoryList.get(position));
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so whatever a caller changes becomes the
     * pages after the next notifyDataSetChanged.
     */
    public List<StoreCategory> getCategoryList() {
        return categoryList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, a category named Hats gets the tab title " Hats ".
        return String.format(" %s ", StoreCategory.getCategoryNameById(categoryList.get(position).getCategoryId()));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //返回POSITION_NONE 表示 Fragment 已经从适配器中消失，ViewPager调用getItem()生成新的Fragment
        return PagerAdapter.POSITION_NONE;
    }

}
