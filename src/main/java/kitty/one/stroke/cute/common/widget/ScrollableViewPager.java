/*
 * View pager whose swiping can be switched off and whose single-argument page changes can jump
 * without a smooth scroll. When paging is disabled, both touch methods return false without
 * consulting the pager.
 */
package kitty.one.stroke.cute.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager{
	private boolean isPagingEnabled = true;
	private boolean disableAnim;


	public ScrollableViewPager(Context context) {
		super(context);
	}

	public ScrollableViewPager(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With paging off, super is never called, so the pager never starts a drag.
		return this.isPagingEnabled && super.onTouchEvent(event);
	}

	@Override
	public void setCurrentItem(int item) {
		if (disableAnim) {
			// Jumps straight to the page without scrolling animation.
			setCurrentItem(item, false);
		} else {
			super.setCurrentItem(item);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.isPagingEnabled && super.onInterceptTouchEvent(event);
	}

	public void setDisableAnim(boolean disableAnim) {
		this.disableAnim = disableAnim;
	}

	public void setPagingEnabled(boolean enabled) {
		this.isPagingEnabled = enabled;
	}
}
