package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

/**
 * Binding for the dialog_switch_level layout. Each public field is a view from that layout,
 * assigned once in the constructor, and marked non-null.
 */
public abstract class DialogSwitchLevelBinding extends ViewDataBinding {
    @NonNull
    public final AnimationScaleStrokeTextView closeBtn;

    @NonNull
    public final ViewPager contentVp;

    @NonNull
    public final AnimationScaleButton nextAsb;

    @NonNull
    public final AnimationScaleButton preAsb;

    @NonNull
    public final TextView stageTv;

    @NonNull
    public final StrokeTextView titleTv;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0 because the layout observes none.
     */
    protected DialogSwitchLevelBinding(Object _bindingComponent, View _root,
                                       int _localFieldCount, AnimationScaleStrokeTextView closeBtn, ViewPager contentVp,
                                       AnimationScaleButton nextAsb, AnimationScaleButton preAsb, TextView stageTv,
                                       StrokeTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.contentVp = contentVp;
        this.nextAsb = nextAsb;
        this.preAsb = preAsb;
        this.stageTv = stageTv;
        this.titleTv = titleTv;
    }

    /**
     * Inflates with the default binding component. With a null root the inflated view is returned
     * unattached, whatever attachToRoot says.
     */
    @NonNull
    public static DialogSwitchLevelBinding inflate(@NonNull LayoutInflater inflater,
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
    public static DialogSwitchLevelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, which holds because the layout id is this binding's own
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_switch_level, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is not attached and the root element's layout params
     * are not resolved against a container.
     */
    @NonNull
    public static DialogSwitchLevelBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogSwitchLevelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<DialogSwitchLevelBinding>inflateInternal(inflater, R.layout.dialog_switch_level, null, false, component);
    }

    /**
     * The view must come from dialog_switch_level; this overload only supplies the default
     * component.
     */
    public static DialogSwitchLevelBinding bind(@NonNull View view) {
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
    public static DialogSwitchLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (DialogSwitchLevelBinding) bind(component, view, R.layout.dialog_switch_level);
    }
}
