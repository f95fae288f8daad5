/*
 * Builds the concrete dialog_dress_up binding. Four views with ids get slots 1 to 4, and
 * mapBindings fills a 5-slot array from the view tree, with the root in slot 0. The private
 * constructor casts the slots into the parent's fields and keeps the RelativeLayout root
 * privately. With no variables, the rebind cycle only sets, reads and clears one dirty flag under
 * the instance lock.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public class DialogDressUpBindingImpl extends DialogDressUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 goes to the root, so the four ids take slots 1 to 4 and the array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBgIv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        // Example: recycler_view maps to bindings[3], cast to RecyclerView for the recyclerView
        // field.
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogDressUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is the this(...) argument because nothing may run before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDressUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; a different view type in the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to 0x1, still nonzero, so a rebind stays
                // pending.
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
            // Accepts any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
