/*
 * Builds the concrete binding for the small level-result dialog. The static block assigns each
 * view id a slot in an array, and the public constructor fills a 12-slot array from the view tree
 * with mapBindings. The private constructor then passes those slots to the superclass fields. The
 * layout has no variables or observed fields, so no method here changes a view; the only mutable
 * state is mDirtyFlags, read and written under this object's lock.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public class DialogPassLevelResultSmallBindingImpl extends DialogPassLevelResultSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, so ids start at 1; the 12 given to mapBindings is
        // slot 0 plus these eleven ids, and null sIncludes means no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_iv, 1);
        sViewsWithIds.put(R.id.title_iv, 2);
        sViewsWithIds.put(R.id.win_iv, 3);
        sViewsWithIds.put(R.id.tips_tv, 4);
        sViewsWithIds.put(R.id.label_tv, 5);
        sViewsWithIds.put(R.id.goods_layout, 6);
        sViewsWithIds.put(R.id.triple_btn, 7);
        sViewsWithIds.put(R.id.btnLayout, 8);
        sViewsWithIds.put(R.id.replay_btn, 9);
        sViewsWithIds.put(R.id.collect_btn, 10);
        sViewsWithIds.put(R.id.adParent, 11);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x1, so any check
     * before then still reports pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogPassLevelResultSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogPassLevelResultSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds: bindings[11] becomes adParent because
        // R.id.adParent was put at 11, and a mismatch would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[5]
            , (kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, then setRootTag tags root with this
        // binding so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
