/*
 * Binds the switch-level dialog layout, whose views are the root RelativeLayout and six views
 * found by id. The constructor maps them into slots, passes them to the parent's public fields and
 * requests a first rebind. The layout has no variables or expressions, so the dirty flag only
 * tracks whether a rebind is pending, and executeBindings only clears it.
 */
package kitty.one.stroke.cute.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kitty.one.stroke.cute.R;

public class DialogSwitchLevelBindingImpl extends DialogSwitchLevelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its index in the bindings array, with slot 0 kept for the root. These
        // numbers must match the indexes cast in the private constructor, for example title_tv at
        // 1 becoming titleTv.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.pre_asb, 2);
        sViewsWithIds.put(R.id.stage_tv, 3);
        sViewsWithIds.put(R.id.next_asb, 4);
        sViewsWithIds.put(R.id.content_vp, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogSwitchLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSwitchLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observed local fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleButton) bindings[4]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This ties the binding to its root view after the root layout's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag, so invalidating sets it outright instead of OR-ing in a
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Every variable id is reported as accepted, even though nothing is stored, because
            // this layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock so that a concurrent invalidateAll is not
        // lost. hasPendingBindings then returns false until the next invalidate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
