/*
 * Fills the dialog_goods_details binding by finding its views by id and handing them to the
 * abstract parent. The static sViewsWithIds table maps each view id to a slot number. The public
 * constructor has mapBindings fill a 16-slot array from the root, and the private constructor
 * casts each slot to its field type, keeping slot 0 as the RelativeLayout mboundView0. Nothing
 * here binds a value to a view, so the lifecycle methods only move the dirty flag: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package kitty.one.stroke.cute.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public class DialogGoodsDetailsBindingImpl extends DialogGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 15 because slot 0 holds mboundView0; a new view needs a new slot
        // below the array size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bg_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.goods_preview_iv, 3);
        sViewsWithIds.put(R.id.content_rl, 4);
        sViewsWithIds.put(R.id.name_label_tv, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.price_label_tv, 7);
        sViewsWithIds.put(R.id.price_ll, 8);
        sViewsWithIds.put(R.id.money_iv, 9);
        sViewsWithIds.put(R.id.price_tv, 10);
        sViewsWithIds.put(R.id.category_tv, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.details_tv, 13);
        sViewsWithIds.put(R.id.cancel_btn, 14);
        sViewsWithIds.put(R.id.buy_btn, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before either constructor body, with 16 as the array size: slot 0 plus
        // the 15 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match that view's slot in sViewsWithIds; for example buy_btn is slot 15,
        // so bindings[15] becomes the first argument, buyBtn. The 0 tells the parent that no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[15]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root view's tag, so the view tree can be traced back to it.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests finds a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit; hasPendingBindings counts any nonzero value as pending.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and no view is touched. Before the
            // constructor's invalidateAll, the field holds its all-bits-set initial value; that
            // call replaces it with 0x1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
