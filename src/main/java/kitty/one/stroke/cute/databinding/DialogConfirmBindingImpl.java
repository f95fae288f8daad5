/*
 * Builds the concrete dialog_confirm binding. Five views with ids get slots 1 to 5, and
 * mapBindings fills a 6-slot array from the view tree, with slot 0 holding the root. The private
 * constructor casts the slots into the parent's fields and keeps the RelativeLayout root
 * privately. No variables exist, so the rebind cycle only sets, reads and clears one dirty flag
 * under the instance lock.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public class DialogConfirmBindingImpl extends DialogConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root in slot 0, so the array has 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBgIv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        // Example: cancel_btn goes to bindings[4] and ok_btn to bindings[5]; the casts pass them
        // as the cancelBtn and okBtn arguments.
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.ok_btn, 5);
    }
    /**
     * Root from slot 0, held privately since the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built in the this(...) argument because no statement may come before that
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; a view of another type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial rebind that only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with the single bit 0x1.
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
            // Claims any variable as set while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero means no pending bindings until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
