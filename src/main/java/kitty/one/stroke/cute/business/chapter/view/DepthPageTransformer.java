package kitty.one.stroke.cute.business.chapter.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 缩小，移动
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    /**
     * The smallest scale, reached by a page as it leaves to the right.
     */
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        // Pages outside [-1,1] only get their alpha set. Their scale and translation keep the last
        // values set.
        int width = view.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            view.setAlpha(1f);
            // Reset because a page may still carry the translation and scale set by the (0,1]
            // branch.
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(width * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // Example: position 0.5 gives alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875. The
            // negative translation keeps the page in place while the next page slides over it.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
