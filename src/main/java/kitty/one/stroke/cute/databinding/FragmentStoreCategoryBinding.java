package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kitty.one.stroke.cute.R;

/**
 * Binding for fragment_store_category. Its single field, recyclerView, is the layout's root view,
 * taken from slot 0.
 */
public abstract class FragmentStoreCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes 0 as _localFieldCount since the layout observes no fields.
     */
    protected FragmentStoreCategoryBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component. A null root returns the view unattached whatever
     * attachToRoot says.
     */
    @NonNull
    public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id passed is this binding's own layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_category, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view is not attached and root layout params are not
     * resolved against a container.
     */
    @NonNull
    public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.<FragmentStoreCategoryBinding>inflateInternal(inflater, R.layout.fragment_store_category, null, false, component);
    }

    /**
     * The view must come from fragment_store_category; this overload only supplies the default
     * component.
     */
    public static FragmentStoreCategoryBinding bind(@NonNull View view) {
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
    public static FragmentStoreCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (FragmentStoreCategoryBinding) bind(component, view, R.layout.fragment_store_category);
    }
}
