/*
 * Builds the dialog_pass_level_result binding by collecting views into a twelve-slot array by id
 * and passing them to the parent's fields. The root RelativeLayout stays in a private field. As
 * with the other bindings in this package, invalidateAll sets a single dirty flag and requests a
 * rebind, and executeBindings only clears it, so no view content is set here. hasPendingBindings
 * reports whether the flag is set.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public class DialogPassLevelResultBindingImpl extends DialogPassLevelResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 1 to 11. Slot 0 is the root, so mapBindings gets 12 slots.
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
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogPassLevelResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogPassLevelResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 11 adParent, 1 bgIv, 8 btnLayout, 10 collectBtn, 6 goodsLayout, 5 labelTv,
        // 9 replayBtn, 4 tipsTv, 2 titleIv, 7 tripleBtn and 3 winIv. Several slots share a type,
        // so changing the sViewsWithIds numbers without changing this list would bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (AnimationScaleStrokeTextView) bindings[10]
            , (LinearLayout) bindings[6]
            , (StrokeTextView) bindings[5]
            , (AnimationScaleStrokeTextView) bindings[9]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (LottieAnimationView) bindings[3]
            );
        // The root is taken from slot 0 and its tag is cleared before setRootTag tags it with this
        // binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this class uses; requestRebind then schedules executeBindings.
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
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the 0 passed to super means no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is swapped to zero under the lock so that a concurrent invalidateAll is not
        // lost. The copied value is not used afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
