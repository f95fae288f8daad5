/*
 * Builds the dialog_rate_us binding from a view tree. sViewsWithIds gives slots 1 to 8 to the
 * dialog's views, and mapBindings fills a nine-slot array whose slot 0 is the RelativeLayout
 * mboundView0. The private constructor casts each slot into the parent's fields. Nothing is bound
 * to views, so the lifecycle methods only set, read and clear mDirtyFlags.
 */
package kitty.one.stroke.cute.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public class DialogRateUsBindingImpl extends DialogRateUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are named as written in the layout, so R.id.titleBgIv and R.id.starView are distinct
        // resources from the snake_case title_bg_iv used by the goods dialogs.
        sViewsWithIds.put(R.id.root_rl, 1);
        sViewsWithIds.put(R.id.titleBgIv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.tip, 5);
        sViewsWithIds.put(R.id.starView, 6);
        sViewsWithIds.put(R.id.cancel_btn, 7);
        sViewsWithIds.put(R.id.submit_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogRateUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 plus root_rl through submit_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds: cancel_btn at slot 7 feeds cancelBtn, and root_rl at
        // slot 1 feeds rootRl, separate from mboundView0 at slot 0.
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (kitty.one.stroke.cute.business.setting.StarView) bindings[6]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The final step, taken after every field is set, so the requested rebind sees a finished
        // binding.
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
        // True for any variableId; nothing is stored.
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
            // Only resets the flag, so no view changes. Before the constructor's invalidateAll
            // narrows it to 0x1, the flag holds its all-bits-set initial value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
