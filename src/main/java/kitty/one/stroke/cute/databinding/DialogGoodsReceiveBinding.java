/*
 * Gives typed access to the views of the dialog_goods_receive layout: a title image and stroked
 * title, two LinearLayout rows and a receive button. The static inflate overloads create the view
 * tree from R.layout.dialog_goods_receive, and bind wraps a tree already inflated from it. Each
 * overload without a component hands DataBindingUtil.getDefaultComponent() to its component form,
 * which calls ViewDataBinding. The protected constructor takes the five views already located and
 * keeps them in final fields for the life of the binding.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public abstract class DialogGoodsReceiveBinding extends ViewDataBinding {
  @NonNull
  public final AnimationScaleStrokeTextView receiveBtn;

  /**
   * Exposed as a LinearLayout, so callers can add or remove child views in this row directly.
   */
  @NonNull
  public final LinearLayout row1Ll;

  @NonNull
  public final LinearLayout row2Ll;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final StrokeTextView titleTv;

  /**
   * The views arrive in alphabetical order of field name; a subclass must pass them in exactly
   * this order.
   */
  protected DialogGoodsReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationScaleStrokeTextView receiveBtn, LinearLayout row1Ll, LinearLayout row2Ll,
      ImageView titleBgIv, StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiveBtn = receiveBtn;
    this.row1Ll = row1Ll;
    this.row2Ll = row2Ll;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogGoodsReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree joins root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogGoodsReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the attachable inflate path, where the layout id is supplied.
    return ViewDataBinding.<DialogGoodsReceiveBinding>inflateInternal(inflater, R.layout.dialog_goods_receive, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoodsReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogGoodsReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned tree is unattached, and its top element has no
    // parent-resolved layout parameters.
    return ViewDataBinding.<DialogGoodsReceiveBinding>inflateInternal(inflater, R.layout.dialog_goods_receive, null, false, component);
  }

  @NonNull
  public static DialogGoodsReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with component {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   *             instead.
   */
  @Deprecated
  @NonNull
  public static DialogGoodsReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates no views; the cast holds only for a tree built from dialog_goods_receive.
    return (DialogGoodsReceiveBinding)bind(component, view, R.layout.dialog_goods_receive);
  }
}
