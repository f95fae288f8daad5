/*
 * Typed holder for the chapter screen layout, with one final field per view that has an id. It
 * also has static factories that inflate or bind that layout. Each overload without a component
 * passes the default component to its deprecated twin. Every path resolves to
 * R.layout.activity_chapter, and the concrete subclass fills the fields through the protected
 * constructor.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.ScrollableViewPager;
import kitty.one.stroke.cute.common.widget.UserGoldView;

public abstract class ActivityChapterBinding extends ViewDataBinding {
    @NonNull
    public final AnimationScaleButton backBtn;
    @NonNull
    public final ImageView backgroundIv;
    @NonNull
    public final UserGoldView coinView;
    @NonNull
    public final UserGoldView crystalView;
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ScrollableViewPager viewPager;

    /**
     * _localFieldCount goes to the base class; the view fields are assigned once here and never
     * change.
     */
    protected ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AnimationScaleButton backBtn, ImageView backgroundIv, UserGoldView coinView,
                                     UserGoldView crystalView, PageIndicatorView pageIndicatorView,
                                     RelativeLayout rootLayout, ScrollableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.backgroundIv = backgroundIv;
        this.coinView = coinView;
        this.crystalView = crystalView;
        this.pageIndicatorView = pageIndicatorView;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null when none has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the chapter layout into root, attaching it only when attachToRoot is true, and
        // returns the binding typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chapter, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attaching, so the caller must add the returned root view
        // to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chapter, null, false, component);
    }

    public static ActivityChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an already inflated view, matched against the chapter layout id;
        // the result is cast to this type.
        return (ActivityChapterBinding) bind(component, view, R.layout.activity_chapter);
    }
}
