/*
 * Gives typed access to the views of the dialog_setting layout: a title image and stroked title, a
 * LinearLayout of setting items, a version text, a close button and a View named black. The static
 * inflate overloads build the tree from R.layout.dialog_setting, and bind wraps one already built.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to their component
 * form, which calls ViewDataBinding. The protected constructor stores the six located views in
 * final fields.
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

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public abstract class DialogSettingBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View black;

  @NonNull
  public final AnimationScaleStrokeTextView closeBtn;

  /**
   * Exposed as a LinearLayout, so callers can add setting rows to it as child views.
   */
  @NonNull
  public final LinearLayout settingItemLayout;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final TextView versionTv;

  /**
   * The views are ordered alphabetically by field name, so black comes first; subclasses must
   * match this order.
   */
  protected DialogSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View black, AnimationScaleStrokeTextView closeBtn, LinearLayout settingItemLayout,
      ImageView titleBgIv, StrokeTextView titleTv, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.black = black;
    this.closeBtn = closeBtn;
    this.settingItemLayout = settingItemLayout;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachable path reaches inflateInternal here with the dialog_setting layout id.
    return ViewDataBinding.<DialogSettingBinding>inflateInternal(inflater, R.layout.dialog_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree whose top element has no parent-resolved
    // layout parameters.
    return ViewDataBinding.<DialogSettingBinding>inflateInternal(inflater, R.layout.dialog_setting, null, false, component);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with component {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   *             instead.
   */
  @Deprecated
  @NonNull
  public static DialogSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // No views are created; the cast holds only for a tree inflated from dialog_setting.
    return (DialogSettingBinding)bind(component, view, R.layout.dialog_setting);
  }
}
