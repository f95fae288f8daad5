package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.dialog.SwitchLevelItemView;
import kitty.one.stroke.cute.common.model.user.Level;

/**
 * Binding for item_switch_level_rv with four variables: level, lottieView, pageNum and
 * pagePosition. Setters are abstract; the Impl records a dirty bit and requests a rebind.
 */
public abstract class ItemSwitchLevelRvBinding extends ViewDataBinding {
    @NonNull
    public final SwitchLevelItemView contentIv;

    @NonNull
    public final LottieAnimationView playLav;

    /**
     * Change these only through the setters; writing the fields directly marks nothing dirty, so
     * the view is not refreshed.
     */
    @Bindable
    protected Level mLevel;

    @Bindable
    protected LottieAnimationView mLottieView;

    /**
     * pageNum and pagePosition read as 0 until first set.
     */
    @Bindable
    protected int mPageNum;

    @Bindable
    protected int mPagePosition;

    protected ItemSwitchLevelRvBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, SwitchLevelItemView contentIv, LottieAnimationView playLav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentIv = contentIv;
        this.playLav = playLav;
    }

    /**
     * A null level is accepted and passed unchanged to SwitchLevelItemView.init on the next
     * rebind.
     */
    public abstract void setLevel(@Nullable Level level);

    @Nullable
    public Level getLevel() {
        return mLevel;
    }

    /**
     * The lottie view is stored for callers to read back; setting it does not refresh the item.
     */
    public abstract void setLottieView(@Nullable LottieAnimationView lottieView);

    @Nullable
    public LottieAnimationView getLottieView() {
        return mLottieView;
    }

    public abstract void setPageNum(int pageNum);

    public int getPageNum() {
        return mPageNum;
    }

    public abstract void setPagePosition(int pagePosition);

    public int getPagePosition() {
        return mPagePosition;
    }

    /**
     * Uses the default binding component. With a null root the view is returned unattached
     * whatever attachToRoot says.
     */
    @NonNull
    public static ItemSwitchLevelRvBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static ItemSwitchLevelRvBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id passed is this binding's own layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_level_rv, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so root layout params are not resolved against a container.
     */
    @NonNull
    public static ItemSwitchLevelRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static ItemSwitchLevelRvBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ItemSwitchLevelRvBinding>inflateInternal(inflater, R.layout.item_switch_level_rv, null, false, component);
    }

    /**
     * The view must come from item_switch_level_rv; this overload only supplies the default
     * component.
     */
    public static ItemSwitchLevelRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     *
     * @Deprecated Use DataBindingUtil.bind(..., DataBindingComponent)
     */
    @Deprecated
    public static ItemSwitchLevelRvBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (ItemSwitchLevelRvBinding) bind(component, view, R.layout.item_switch_level_rv);
    }
}
