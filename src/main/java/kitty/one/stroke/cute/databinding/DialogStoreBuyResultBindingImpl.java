/*
 * A concrete binding for the dialog_store_buy_result layout that maps each view with an id into an
 * array slot, passes the slots to the parent constructor and keeps the root layout in a private
 * field. Nine ids fill slots 1 to 9, and slot 0 holds the root, for ten slots in total. There are
 * no variables or observed fields, so the dirty flag only records whether the single rebind
 * requested at construction has run yet.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kitty.one.stroke.cute.R;

@SuppressWarnings("ALL")
public class DialogStoreBuyResultBindingImpl extends DialogStoreBuyResultBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes read in the private constructor. For example,
        // title_tv maps to 2, which becomes titleTv.
        sViewsWithIds.put(R.id.title_bg_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.goods_preview_iv, 3);
        sViewsWithIds.put(R.id.category_tv, 4);
        sViewsWithIds.put(R.id.count_tv, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.details_tv, 7);
        sViewsWithIds.put(R.id.cancel_btn, 8);
        sViewsWithIds.put(R.id.buy_btn, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogStoreBuyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, made up of nine ids and the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogStoreBuyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buyBtn is passed first even though it sits in slot 9, because argument order follows the
        // parent's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[9]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[2]
            );
        // The parent class has no public field for the root RelativeLayout, so slot 0 is kept
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets mDirtyFlags to 0x1 after the field initializer has run, so a rebind
        // is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable ids exist for this layout, so the call stores nothing and returns true.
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
            // Zeroing under the lock is what makes hasPendingBindings switch from true to false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
