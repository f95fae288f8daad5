/*
 * Stand-in for the PageIndicatorView library (com.rd.PageIndicatorView), not published in any
 * registry here: a plain view with one dot per page of the ViewPager named by the layout's
 * app:piv_viewPager and a filled, larger dot for the selected page. The attribute is read by name,
 * as there is no library R. The content description reads "selected/count" (e.g. "2/5").
 */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {

    private static final String ATTR_VIEW_PAGER = "piv_viewPager";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mPadding;

    private int mViewPagerId = View.NO_ID;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private AnimationType mAnimationType = AnimationType.NONE;

    private int mCount;
    private int mSelected;
    // selected position plus the drag offset towards the next page
    private float mScrollPosition;

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateState();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Dot radius and gap are fixed at 4 dp and 8 dp, and both dot colours below are fixed
        // shades of white. This stub reads only piv_viewPager, whereas the library takes radius,
        // padding and selected and unselected colours from its piv_ attributes.
        mRadius = 4 * density;
        mPadding = 8 * density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (ATTR_VIEW_PAGER.equals(name) || (name != null && name.endsWith(":" + ATTR_VIEW_PAGER))) {
                    mViewPagerId = attrs.getAttributeResourceValue(i, View.NO_ID);
                }
            }
        }
    }

    public void setAnimationType(AnimationType type) {
        mAnimationType = type == null ? AnimationType.NONE : type;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null || mViewPagerId == View.NO_ID) {
            return;
        }
        View pager = null;
        ViewParent parent = getParent();
        if (parent instanceof View) {
            pager = ((View) parent).findViewById(mViewPagerId);
        }
        if (pager == null) {
            pager = getRootView().findViewById(mViewPagerId);
        }
        if (pager instanceof ViewPager) {
            mViewPager = (ViewPager) pager;
            mViewPager.addOnPageChangeListener(this);
            mViewPager.addOnAdapterChangeListener(this);
            setAdapter(mViewPager.getAdapter());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
            setAdapter(null);
            mViewPager = null;
        }
        super.onDetachedFromWindow();
    }

    private void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        updateState();
    }

    private void updateState() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        int selected = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        selected = Math.max(0, Math.min(selected, count - 1));
        boolean countChanged = count != mCount;
        mCount = count;
        mSelected = selected;
        mScrollPosition = selected;
        setContentDescription((count == 0 ? 0 : selected + 1) + "/" + count);
        if (countChanged) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAnimationType != AnimationType.NONE && position < mCount) {
            mScrollPosition = position + positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            updateState();
        }
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        setAdapter(newAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        if (mCount > 0) {
            width += (int) Math.ceil(mCount * 2 * mRadius + (mCount - 1) * mPadding);
        }
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * mRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        float step = 2 * mRadius + mPadding;
        float contentWidth = mCount * 2 * mRadius + (mCount - 1) * mPadding;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x80FFFFFF);
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(left + mRadius + i * step, cy, mRadius * 0.75f, mPaint);
        }
        mPaint.setColor(0xFFFFFFFF);
        // Any animation type other than NONE just moves this full dot by the drag offset, e.g.
        // position 1 with offset 0.5 draws it halfway between the second and third dots. The
        // library draws each type in its own way; its worm, for example, stretches between the two
        // dots.
        canvas.drawCircle(left + mRadius + mScrollPosition * step, cy, mRadius, mPaint);
    }
}
