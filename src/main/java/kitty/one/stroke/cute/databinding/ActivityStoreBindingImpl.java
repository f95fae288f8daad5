/*
 * Builds the concrete activity_store binding. Seven views with ids get slots 1 to 7 in a static
 * table, and mapBindings fills an 8-slot array from the view tree. The private constructor casts
 * the slots into the parent's fields and keeps the root ConstraintLayout from slot 0 in a private
 * field. Having no variables or expressions, the binding keeps only a dirty flag, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears under the instance lock.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public class ActivityStoreBindingImpl extends ActivityStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the mapped array; 0 is left for the root, hence a size of
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_iv, 1);
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.crystalView, 3);
        // Example: the view with id coinView goes to bindings[4], which the private constructor
        // passes as the coinView argument.
        sViewsWithIds.put(R.id.coinView, 4);
        sViewsWithIds.put(R.id.root_framelayout, 5);
        sViewsWithIds.put(R.id.top_fg_iv, 6);
        sViewsWithIds.put(R.id.title_iv, 7);
    }
    /**
     * Root view from slot 0, kept here because the parent class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is computed inside the this(...) argument because nothing may run
        // before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order of casts must match the parent constructor; a mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.common.widget.AnimationScaleButton) bindings[2]
            , (kitty.one.stroke.cute.common.widget.UserGoldView) bindings[4]
            , (kitty.one.stroke.cute.common.widget.UserGoldView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view for later
        // lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind that, for this layout, only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the starting all-ones flag to the one bit 0x1; nonzero means pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, as no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
