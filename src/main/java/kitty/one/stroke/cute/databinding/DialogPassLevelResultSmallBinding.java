/*
 * Holds typed references to the views of the small level-result dialog layout, one public final
 * field per view, each set once by the protected constructor that a subclass calls. The static
 * inflate overloads create the views from R.layout.dialog_pass_level_result_small through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public abstract class DialogPassLevelResultSmallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adParent;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final AnimationScaleStrokeTextView collectBtn;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final StrokeTextView labelTv;

  @NonNull
  public final AnimationScaleStrokeTextView replayBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ImageView tripleBtn;

  @NonNull
  public final LottieAnimationView winIv;

  /**
   * The views arrive already cast by the subclass, so each field is only as non-null as the view
   * the caller passes in. _localFieldCount goes unchanged to ViewDataBinding, along with the
   * component and root.
   */
  protected DialogPassLevelResultSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adParent, ImageView bgIv, LinearLayout btnLayout,
      AnimationScaleStrokeTextView collectBtn, LinearLayout goodsLayout, StrokeTextView labelTv,
      AnimationScaleStrokeTextView replayBtn, TextView tipsTv, ImageView titleIv, ImageView tripleBtn,
      LottieAnimationView winIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParent = adParent;
    this.bgIv = bgIv;
    this.btnLayout = btnLayout;
    this.collectBtn = collectBtn;
    this.goodsLayout = goodsLayout;
    this.labelTv = labelTv;
    this.replayBtn = replayBtn;
    this.tipsTv = tipsTv;
    this.titleIv = titleIv;
    this.tripleBtn = tripleBtn;
    this.winIv = winIv;
  }

  @NonNull
  public static DialogPassLevelResultSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point; it differs from the next overload only in supplying the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassLevelResultSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, the new view
    // tree is not added to root.
    return ViewDataBinding.<DialogPassLevelResultSmallBinding>inflateInternal(inflater, R.layout.dialog_pass_level_result_small, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPassLevelResultSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassLevelResultSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the dialog views are inflated detached, so no parent layout
    // params are applied.
    return ViewDataBinding.<DialogPassLevelResultSmallBinding>inflateInternal(inflater, R.layout.dialog_pass_level_result_small, null, false, component);
  }

  public static DialogPassLevelResultSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassLevelResultSmallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build for view, and the cast assumes
    // it returns this type for that layout.
    return (DialogPassLevelResultSmallBinding)bind(component, view, R.layout.dialog_pass_level_result_small);
  }
}
