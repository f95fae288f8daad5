/*
 * Concrete binding for the chapter layout, and it carries no data variables. mapBindings fills a
 * 7-slot array: slot 0 is the root and the other six views are placed by the id-to-slot table. The
 * private constructor casts each slot into the matching field. The dirty flags start non-zero.
 * invalidateAll sets them and requests a rebind, and executeBindings clears them, so
 * hasPendingBindings is true only between those two steps.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.ScrollableViewPager;
import kitty.one.stroke.cute.common.widget.UserGoldView;

public class ActivityChapterBindingImpl extends ActivityChapterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.background_iv, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.crystalView, 3);
        sViewsWithIds.put(R.id.coinView, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.pageIndicatorView, 6);
    }

    public ActivityChapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots are the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table above, for example slot 4 is coinView and slot 3 is
        // crystalView; slot 0 is the root layout.
        super(bindingComponent, root, 0, (AnimationScaleButton) bindings[2], (ImageView) bindings[1], (UserGoldView) bindings[4], (UserGoldView) bindings[3], (PageIndicatorView) bindings[6], (RelativeLayout) bindings[0], (ScrollableViewPager) bindings[5]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables, a single flag bit stands for everything being dirty.
            this.mDirtyFlags = 1L;
        }

        // Schedules executeBindings, which then clears the flags.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and ignores the value, because the layout declares no
        // variables.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }
}
