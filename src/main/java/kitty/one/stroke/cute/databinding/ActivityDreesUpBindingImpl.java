/*
 * Builds the concrete activity_drees_up binding from a view tree. A static table gives each view
 * with an id a slot, and the public constructor has mapBindings fill a 12-slot array from the
 * tree. The private constructor casts each slot into the matching parent field. The layout has no
 * variables or expressions, so the rebind cycle only tracks one dirty flag. invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view, always under the instance lock.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public class ActivityDreesUpBindingImpl extends ActivityDreesUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 belong to views with ids, and slot 0 is kept for the root, which is why
        // mapBindings is told 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_iv, 1);
        sViewsWithIds.put(R.id.bottom_iv, 2);
        sViewsWithIds.put(R.id.bottom_mask_iv, 3);
        sViewsWithIds.put(R.id.right_top_rl, 4);
        sViewsWithIds.put(R.id.pet_big_face_mask, 5);
        sViewsWithIds.put(R.id.pet_big_face_iv, 6);
        sViewsWithIds.put(R.id.pet_big_face_arrows_iv, 7);
        // Example: the view with id drawView is stored in bindings[8], which the private
        // constructor casts to DressUpDrawView for the drawView field.
        sViewsWithIds.put(R.id.drawView, 8);
        sViewsWithIds.put(R.id.foot_mark_arrows_iv, 9);
        sViewsWithIds.put(R.id.back_btn, 10);
        sViewsWithIds.put(R.id.skin_arrows_iv, 11);
    }

    public ActivityDreesUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating to a second constructor lets the array be built in the this(...) argument,
        // since Java allows no statement before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDreesUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must line up with the parent's parameter order; a view of another type in the
        // layout throws ClassCastException here, and the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.common.widget.AnimationScaleButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (kitty.one.stroke.cute.business.dressup.DressUpDrawView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the tag the inflated root carries, then setRootTag stores this binding on root so
        // a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first, empty rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value of mDirtyFlags with the single bit 0x1; any
                // nonzero value counts as pending.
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
        boolean variableSet = true;
            // Reports success for any variable id while storing nothing, since the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
