package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

/**
 * Binding for item_switch_level_vp. It has no view fields and no variables, so it only carries the
 * root view.
 */
public abstract class ItemSwitchLevelVpBinding extends ViewDataBinding {
    protected ItemSwitchLevelVpBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component. With a null root the view is returned unattached
     * whatever attachToRoot says.
     */
    @NonNull
    public static ItemSwitchLevelVpBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemSwitchLevelVpBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id passed is this binding's own layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_level_vp, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so root layout params are not resolved against a container.
     */
    @NonNull
    public static ItemSwitchLevelVpBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemSwitchLevelVpBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ItemSwitchLevelVpBinding>inflateInternal(inflater, R.layout.item_switch_level_vp, null, false, component);
    }

    /**
     * The view must come from item_switch_level_vp; this overload only supplies the default
     * component.
     */
    public static ItemSwitchLevelVpBinding bind(@NonNull View view) {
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
    public static ItemSwitchLevelVpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (ItemSwitchLevelVpBinding) bind(component, view, R.layout.item_switch_level_vp);
    }
}
