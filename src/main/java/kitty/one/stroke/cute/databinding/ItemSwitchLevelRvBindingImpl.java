/*
 * Binds one entry of the level-switch list. lottieView, pagePosition, level and pageNum arrive
 * through setVariable or the typed setters, and all but lottieView set a dirty bit and request a
 * rebind. executeBindings then passes level, pageNum and pagePosition together to
 * SwitchLevelItemView.init for contentIv. lottieView is stored only: it sets no flag and is never
 * read during binding.
 */
package kitty.one.stroke.cute.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kitty.one.stroke.cute.R;

public class ItemSwitchLevelRvBindingImpl extends ItemSwitchLevelRvBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only play_lav needs an id entry. contentIv gets slot 1 without one, since the layout
        // binds an expression to it.
        sViewsWithIds.put(R.id.play_lav, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemSwitchLevelRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, contentIv at 1, play_lav at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSwitchLevelRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (kitty.one.stroke.cute.business.draw.dialog.SwitchLevelItemView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.contentIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the catch-all bit. It lies inside the 0x1e mask tested in
                // executeBindings, so a full invalidate always reruns init.
                mDirtyFlags = 0x10L;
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
        // Ids 1, 2, 3 and 5 are the same ids that the setters pass to notifyPropertyChanged. Any
        // other id returns false, so callers can tell that the variable does not belong to this
        // layout.
        if (2 == variableId) {
            setLottieView((com.airbnb.lottie.LottieAnimationView) variable);
        }
        else if (1 == variableId) {
            // The cast is unboxed into an int parameter, so passing null for pagePosition or
            // pageNum throws a NullPointerException.
            setPagePosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setLevel((kitty.one.stroke.cute.common.model.user.Level) variable);
        }
        else if (5 == variableId) {
            setPageNum((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLottieView(@Nullable com.airbnb.lottie.LottieAnimationView LottieView) {
        // Unlike the other setters, this one sets no dirty bit, sends no notification and requests
        // no rebind, because no binding expression reads lottieView.
        this.mLottieView = LottieView;
    }
    @Override
    public void setPagePosition(int PagePosition) {
        this.mPagePosition = PagePosition;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so changes already pending from other
            // setters are kept until executeBindings clears them all.
            mDirtyFlags |= 0x2L;
        }
        // This notifies property listeners using the variable id. requestRebind then schedules
        // executeBindings rather than binding right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable kitty.one.stroke.cute.common.model.user.Level Level) {
        this.mLevel = Level;
        synchronized(this) {
            // This sets bit 0x4, which is flag 2 in the mapping below.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPageNum(int PageNum) {
        this.mPageNum = PageNum;
        synchronized(this) {
            // This sets bit 0x8, which is flag 3 in the mapping below.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a setter that runs during binding
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pagePosition = mPagePosition;
        kitty.one.stroke.cute.common.model.user.Level level = mLevel;
        int pageNum = mPageNum;
        // 0x1e is 0x2 | 0x4 | 0x8 | 0x10, so a change to pagePosition, level or pageNum, or a full
        // invalidate, reruns init, while the lottieView bit 0x1 is left out. For example, after
        // only setLevel the flags are 0x4, and 0x4 & 0x1e = 0x4, which is non-zero.
        if ((dirtyFlags & 0x1eL) != 0) {
            // All three values are passed on every run, even when only one of them changed, and
            // level may be null.
            kitty.one.stroke.cute.business.draw.dialog.SwitchLevelItemView.init(this.contentIv, level, pageNum, pagePosition);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lottieView
        flag 1 (0x2L): pagePosition
        flag 2 (0x4L): level
        flag 3 (0x8L): pageNum
        flag 4 (0x10L): null
    flag mapping end*/
}
