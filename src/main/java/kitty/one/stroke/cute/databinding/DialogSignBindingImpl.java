/*
 * A concrete binding for the sign dialog that finds every view with an id in a freshly inflated
 * tree, passes them to DialogSignBinding's constructor and marks itself for one rebind. The static
 * sViewsWithIds table gives each view id a slot in the array that mapBindings fills, and the
 * private constructor reads those slots back by index. The layout declares no variables or
 * observable fields, so the dirty-flag methods only track whether the scheduled rebind has run.
 * executeBindings clears the flag and sets nothing on any view.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kitty.one.stroke.cute.R;

@SuppressWarnings("ALL")
public class DialogSignBindingImpl extends DialogSignBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1. Twelve ids plus the root give the
        // 13 slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_ll, 1);
        sViewsWithIds.put(R.id.day1, 2);
        sViewsWithIds.put(R.id.day2, 3);
        sViewsWithIds.put(R.id.day3, 4);
        sViewsWithIds.put(R.id.day4, 5);
        sViewsWithIds.put(R.id.day5, 6);
        sViewsWithIds.put(R.id.day6, 7);
        sViewsWithIds.put(R.id.day7, 8);
        sViewsWithIds.put(R.id.sign_btn, 9);
        sViewsWithIds.put(R.id.content_rl, 10);
        sViewsWithIds.put(R.id.double_cb, 11);
        sViewsWithIds.put(R.id.tip_tv, 12);
    }

    public DialogSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called inside the this(...) argument list because Java allows no
        // statements before that call, and the array has to exist before super runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order: contentRl comes from slot 10 and rootRl from slot
        // 0. Each index must match the id table, not the field list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (kitty.one.stroke.cute.business.main.dialog.SignItemImageView) bindings[2]
            , (kitty.one.stroke.cute.business.main.dialog.SignItemImageView) bindings[3]
            , (kitty.one.stroke.cute.business.main.dialog.SignItemImageView) bindings[4]
            , (kitty.one.stroke.cute.business.main.dialog.SignItemImageView) bindings[5]
            , (kitty.one.stroke.cute.business.main.dialog.SignItemImageView) bindings[6]
            , (kitty.one.stroke.cute.business.main.dialog.SignItemImageView) bindings[7]
            , (kitty.one.stroke.cute.business.main.dialog.SignItemImageView) bindings[8]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.rootRl.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root) can
        // find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 replaces the all-ones starting value. After construction
                // mDirtyFlags is 0x1, so hasPendingBindings returns true until executeBindings
                // runs.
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
        // The layout declares no variables. Nothing is stored, and true is returned for any
        // variableId.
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
            // The write stays under the same lock as invalidateAll and hasPendingBindings, because
            // Java does not guarantee that a plain long write is atomic.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
