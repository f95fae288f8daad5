/*
 * Holds the view references for the sign-in dialog item layout and implements its data binding,
 * although the layout binds no variables. The public constructor collects the layout's views into
 * a seven-slot array through mapBindings and passes them to the parent in typed form. Binding
 * state is a single dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it, which is the only work that binding does.
 */
package kitty.one.stroke.cute.databinding;

import android.view.View;

import kitty.one.stroke.cute.R;

public class InflateDialogSignItemBindingImpl extends InflateDialogSignItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, slots 1 to 6; slot 0 is kept for the
     * root layout, so the array needs seven entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.reward_ll, 2);
        sViewsWithIds.put(R.id.ray_iv, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.mask, 5);
        sViewsWithIds.put(R.id.right, 6);
    }

    public InflateDialogSignItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a seven-element array: the root goes in index
        // 0, and each id listed in sViewsWithIds goes in its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InflateDialogSignItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout. For example, slot 1 is
        // the StrokeTextView for R.id.title, and slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[1]
            );
        // bgRl is the root taken from slot 0; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.bgRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing in the layout depends on variables;
                // executeBindings clears it again.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x1
     * before any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
