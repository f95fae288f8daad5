/*
 * Typed holder for the debug screen layout, exposing the add-coin text and the toolbar. Its static
 * inflate and bind overloads all resolve to R.layout.activity_debug. Those without a component
 * argument use the default component. The concrete subclass supplies the two views through the
 * protected constructor.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;

public abstract class ActivityDebugBinding extends ViewDataBinding {
    @NonNull
    public final TextView addCoin;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Both view references are final and set once by the subclass.
     */
    protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView addCoin, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCoin = addCoin;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding for the debug layout inflated into root, attached only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug, null, false, component);
    }

    public static ActivityDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated debug layout view and casts the result to this type.
        return (ActivityDebugBinding) bind(component, view, R.layout.activity_debug);
    }
}
