/*
 * Supplies one ChapterItemFragment per chapter, using the page position as the chapter index, with
 * the page count equal to GameDataManager's chapter count. FragmentStatePagerAdapter saves state
 * for off-screen pages and can destroy their fragments.
 */
package kitty.one.stroke.cute.business.chapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kitty.one.stroke.cute.common.model.game.GameDataManager;

public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

    public ChapterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return GameDataManager.getInstance().getAllChapter().size();
    }

    @Override
    public Fragment getItem(int position) {
        return ChapterItemFragment.newInstance(position);
    }
}
