/*
 * Gives typed access to the views of the dialog_rate_us layout: a RelativeLayout container, a
 * title image and stroked title, an image, a tip text, a StarView, and cancel and submit buttons.
 * The static inflate overloads create the tree from R.layout.dialog_rate_us, and bind wraps a tree
 * already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their component form. The protected constructor stores
 * the eight located views in final fields that stay fixed for the life of the binding.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.setting.StarView;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public abstract class DialogRateUsBinding extends ViewDataBinding {
  @NonNull
  public final AnimationScaleStrokeTextView cancelBtn;

  @NonNull
  public final ImageView image;

  /**
   * The subclass fills this from slot 1, so it is a different view from the RelativeLayout it
   * keeps in slot 0.
   */
  @NonNull
  public final RelativeLayout rootRl;

  /**
   * Typed as the app's own StarView, so its methods are reachable without a cast.
   */
  @NonNull
  public final StarView starView;

  @NonNull
  public final AnimationScaleStrokeTextView submitBtn;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final StrokeTextView titleTv;

  /**
   * The view parameters follow alphabetical order of field name; subclasses must keep this order.
   */
  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationScaleStrokeTextView cancelBtn, ImageView image, RelativeLayout rootRl,
      StarView starView, AnimationScaleStrokeTextView submitBtn, TextView tip,
      ImageView titleBgIv, StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.image = image;
    this.rootRl = rootRl;
    this.starView = starView;
    this.submitBtn = submitBtn;
    this.tip = tip;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single call for the attachable path; the layout id is fixed here.
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back detached, and its top element's layout parameters are
    // left unresolved.
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with component {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   *             instead.
   */
  @Deprecated
  @NonNull
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps existing views only; the cast holds for a tree inflated from dialog_rate_us.
    return (DialogRateUsBinding)bind(component, view, R.layout.dialog_rate_us);
  }
}
