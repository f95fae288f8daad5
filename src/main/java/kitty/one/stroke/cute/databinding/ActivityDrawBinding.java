/*
 * Typed holder for the drawing screen layout, with one final field per view that has an id. It
 * also holds a bindable DrawViewModel reference. Callers set that reference through setViewModel,
 * which the concrete subclass implements, and read it back with getViewModel. All static inflate
 * and bind overloads resolve to R.layout.activity_draw. Those without a component pass the default
 * component to their deprecated twins.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.DrawViewModel;
import kitty.one.stroke.cute.business.draw.view.DrawDifficultyView;
import kitty.one.stroke.cute.business.draw.view.DrawView;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.StrokeTextView;
import kitty.one.stroke.cute.common.widget.UserGoldView;

public abstract class ActivityDrawBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionRl;
    @NonNull
    public final RelativeLayout adParent;
    @NonNull
    public final AnimationScaleButton backBtn;
    @NonNull
    public final RelativeLayout backgroudLayout;
    @NonNull
    public final ImageView backgroundIv;
    @NonNull
    public final ImageView bottomIv;
    @NonNull
    public final StrokeTextView chapterTV;
    @NonNull
    public final UserGoldView coinView;
    @NonNull
    public final LottieAnimationView crystalLav;
    @NonNull
    public final UserGoldView crystalView;
    @NonNull
    public final LinearLayout debugLayout;
    @NonNull
    public final DrawDifficultyView difficultyIv;
    @NonNull
    public final DrawView drawView;
    @NonNull
    public final LottieAnimationView goldLav;
    @NonNull
    public final AnimationScaleButton hintBtn;
    @NonNull
    public final StrokeTextView hintTv;
    @NonNull
    public final StrokeTextView levelTV;
    @NonNull
    public final AnimationScaleButton resetBtn;
    @NonNull
    public final StrokeTextView resetTv;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AnimationScaleButton shareBtn;
    @NonNull
    public final StrokeTextView shareTv;
    /**
     * Null until a view model is set; the subclass writes it and getViewModel returns it as it
     * stands.
     */
    @Bindable
    protected DrawViewModel mViewModel;

    /**
     * Parameters follow the field names alphabetically, not the layout order; the subclass casts
     * each slot to match this order.
     */
    protected ActivityDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout actionRl, RelativeLayout adParent, AnimationScaleButton backBtn,
                                  RelativeLayout backgroudLayout, ImageView backgroundIv, ImageView bottomIv,
                                  StrokeTextView chapterTV, UserGoldView coinView, LottieAnimationView crystalLav,
                                  UserGoldView crystalView, LinearLayout debugLayout, DrawDifficultyView difficultyIv,
                                  DrawView drawView, LottieAnimationView goldLav, AnimationScaleButton hintBtn,
                                  StrokeTextView hintTv, StrokeTextView levelTV, AnimationScaleButton resetBtn,
                                  StrokeTextView resetTv, RelativeLayout rootLayout, AnimationScaleButton shareBtn,
                                  StrokeTextView shareTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionRl = actionRl;
        this.adParent = adParent;
        this.backBtn = backBtn;
        this.backgroudLayout = backgroudLayout;
        this.backgroundIv = backgroundIv;
        this.bottomIv = bottomIv;
        this.chapterTV = chapterTV;
        this.coinView = coinView;
        this.crystalLav = crystalLav;
        this.crystalView = crystalView;
        this.debugLayout = debugLayout;
        this.difficultyIv = difficultyIv;
        this.drawView = drawView;
        this.goldLav = goldLav;
        this.hintBtn = hintBtn;
        this.hintTv = hintTv;
        this.levelTV = levelTV;
        this.resetBtn = resetBtn;
        this.resetTv = resetTv;
        this.rootLayout = rootLayout;
        this.shareBtn = shareBtn;
        this.shareTv = shareTv;
    }

    /**
     * Implemented by the subclass, which only stores the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable DrawViewModel drawViewModel);

    @Nullable
    public DrawViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding for the draw layout inflated into root, attached only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_draw, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_draw, null, false, component);
    }

    public static ActivityDrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDrawBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated draw layout view and casts the result to this type.
        return (ActivityDrawBinding) bind(component, view, R.layout.activity_draw);
    }
}
