/*
 * Implements all three ViewPager page-change callbacks as empty bodies, so a subclass can override
 * only the callback it needs.
 */
package kitty.one.stroke.cute.common.model.simple;

import androidx.viewpager.widget.ViewPager;

public class SimpleOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
