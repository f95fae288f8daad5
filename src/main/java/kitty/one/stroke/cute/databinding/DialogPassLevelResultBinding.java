/*
 * Holds the views of the dialog_pass_level_result layout as final fields. These are a background,
 * title and animated win image, tip and label texts, a goods row, triple, replay and collect
 * buttons, a button row and an ad container. An instance comes from an inflate overload, which
 * builds the tree from the layout, or from bind, which wraps an existing tree. The component-free
 * overloads pass DataBindingUtil's default component to the deprecated overloads, and those call
 * ViewDataBinding's inflateInternal or bind. DialogPassLevelResultBindingImpl supplies all eleven
 * views through the protected constructor.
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

public abstract class DialogPassLevelResultBinding extends ViewDataBinding {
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

  /**
   * winIv is a LottieAnimationView, so animation playback on it goes through that library's API.
   */
  @NonNull
  public final LottieAnimationView winIv;

  /**
   * Eleven views arrive already cast. Their order must match what the subclass passes, since
   * neighbouring parameters share types and a swap would not be caught by the compiler.
   */
  protected DialogPassLevelResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adParent, ImageView bgIv, LinearLayout btnLayout,
      AnimationScaleStrokeTextView collectBtn, LinearLayout goodsLayout, StrokeTextView labelTv,
      AnimationScaleStrokeTextView replayBtn, TextView tipsTv, ImageView titleIv,
      ImageView tripleBtn, LottieAnimationView winIv) {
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
  public static DialogPassLevelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the tree is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassLevelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPassLevelResultBinding>inflateInternal(inflater, R.layout.dialog_pass_level_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPassLevelResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root, for example as dialog
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassLevelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPassLevelResultBinding>inflateInternal(inflater, R.layout.dialog_pass_level_result, null, false, component);
  }

  public static DialogPassLevelResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassLevelResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning the binding created for the dialog_pass_level_result
    // layout.
    return (DialogPassLevelResultBinding)bind(component, view, R.layout.dialog_pass_level_result);
  }
}
