package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.DrawViewModel;
import kitty.one.stroke.cute.business.draw.view.DrawDifficultyView;
import kitty.one.stroke.cute.business.draw.view.DrawView;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.StrokeTextView;
import kitty.one.stroke.cute.common.widget.UserGoldView;

/**
 * Concrete binding for the drawing layout. mapBindings fills 22 slots: slot 0 is the root and the
 * table below places the other 21 views. The private constructor casts each slot into the matching
 * field. There is one variable, the view model. Storing it does not touch the dirty flags, and
 * executeBindings only clears them, so setting the model pushes nothing into the views.
 */
public class ActivityDrawBindingImpl extends ActivityDrawBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Slot numbers are this table's order and need not match the constructor's alphabetical
        // parameters; for example action_rl is slot 14 but is the first argument.
        sViewsWithIds.put(R.id.background_iv, 1);
        sViewsWithIds.put(R.id.bottom_iv, 2);
        sViewsWithIds.put(R.id.backgroudLayout, 3);
        sViewsWithIds.put(R.id.adParent, 4);
        sViewsWithIds.put(R.id.crystalView, 5);
        sViewsWithIds.put(R.id.coinView, 6);
        sViewsWithIds.put(R.id.drawView, 7);
        sViewsWithIds.put(R.id.back_btn, 8);
        sViewsWithIds.put(R.id.crystalLav, 9);
        sViewsWithIds.put(R.id.goldLav, 10);
        sViewsWithIds.put(R.id.chapterTV, 11);
        sViewsWithIds.put(R.id.levelTV, 12);
        sViewsWithIds.put(R.id.difficulty_iv, 13);
        sViewsWithIds.put(R.id.action_rl, 14);
        sViewsWithIds.put(R.id.share_btn, 15);
        sViewsWithIds.put(R.id.share_tv, 16);
        sViewsWithIds.put(R.id.reset_btn, 17);
        sViewsWithIds.put(R.id.reset_tv, 18);
        sViewsWithIds.put(R.id.hint_btn, 19);
        sViewsWithIds.put(R.id.hint_tv, 20);
        sViewsWithIds.put(R.id.debugLayout, 21);
    }

    public ActivityDrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots are the root plus the 21 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must agree with the view type in the layout for that id; slot 0, the root,
        // becomes rootLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[14], (RelativeLayout) bindings[4], (AnimationScaleButton) bindings[8], (RelativeLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (StrokeTextView) bindings[11], (UserGoldView) bindings[6], (LottieAnimationView) bindings[9], (UserGoldView) bindings[5], (LinearLayout) bindings[21], (DrawDifficultyView) bindings[13], (DrawView) bindings[7], (LottieAnimationView) bindings[10], (AnimationScaleButton) bindings[19], (StrokeTextView) bindings[20], (StrokeTextView) bindings[12], (AnimationScaleButton) bindings[17], (StrokeTextView) bindings[18], (RelativeLayout) bindings[0], (AnimationScaleButton) bindings[15], (StrokeTextView) bindings[16]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 2 rather than 1; no code here reads the individual bits.
            this.mDirtyFlags = 2L;
        }

        // Schedules executeBindings, which then clears the flags.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; the value is cast, so it must be a DrawViewModel
        // or null.
        if (1 == variableId) {
            this.setViewModel((DrawViewModel) variable);
        } else {
            // Any other id is reported as not set.
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable DrawViewModel ViewModel) {
        // Stores the model without raising the dirty flags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No expressions read the view model, so running the bindings only marks them done.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }
}
