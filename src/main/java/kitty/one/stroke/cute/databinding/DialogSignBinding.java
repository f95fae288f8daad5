/*
 * Holds typed references to the views of the dialog_sign layout and offers static factories that
 * either inflate that layout or wrap a view tree that is already inflated. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource, and DataBindingUtil's default component is used when the caller gives none. The fields
 * are final and set once by the protected constructor, which a concrete subclass calls after it
 * has located each view. Callers then use day1 to day7, signBtn, doubleCb and the other views
 * directly, with no findViewById lookups.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.dialog.SignItemImageView;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;

@SuppressWarnings("ALL")
public abstract class DialogSignBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final RelativeLayout contentRl;

    /**
     * day1 through day7 are seven separate SignItemImageView references, and the constructor
     * assigns each one from the argument of the same name.
     */
    @NonNull
    public final SignItemImageView day1;

    @NonNull
    public final SignItemImageView day2;

    @NonNull
    public final SignItemImageView day3;

    @NonNull
    public final SignItemImageView day4;

    @NonNull
    public final SignItemImageView day5;

    @NonNull
    public final SignItemImageView day6;

    @NonNull
    public final SignItemImageView day7;

    @NonNull
    public final CheckBox doubleCb;

    @NonNull
    public final RelativeLayout rootRl;

    @NonNull
    public final AnimationScaleStrokeTextView signBtn;

    @NonNull
    public final TextView tipTv;

    /**
     * Views are taken by position, so a subclass must pass them in exactly this parameter order.
     * The value of _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLl, RelativeLayout contentRl, SignItemImageView day1,
        SignItemImageView day2, SignItemImageView day3, SignItemImageView day4,
        SignItemImageView day5, SignItemImageView day6, SignItemImageView day7, CheckBox doubleCb,
        RelativeLayout rootRl, AnimationScaleStrokeTextView signBtn, TextView tipTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLl = contentLl;
        this.contentRl = contentRl;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.doubleCb = doubleCb;
        this.rootRl = rootRl;
        this.signBtn = signBtn;
        this.tipTv = tipTv;
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both entry points
        // inflate the same layout the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Follows LayoutInflater rules: when root is null, nothing is attached whatever
        // attachToRoot says.
        return inflateInternal(inflater, R.layout.dialog_sign, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Always inflates with no parent and without attaching, so the caller must add getRoot()
        // to a container itself.
        return inflateInternal(inflater, R.layout.dialog_sign, null,
            false, component);
    }

    @NonNull
    public static DialogSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSignBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_sign layout.
        return (DialogSignBinding) bind(component, view, R.layout.dialog_sign);
    }
}
