/*
 * Gives typed access to the views of the dialog_goods_details layout: a title image and stroked
 * title, a goods preview image, name, price and category texts with their labels, a details text,
 * and cancel and buy buttons. Instances come from two kinds of static factory. The inflate
 * overloads build a new view tree from R.layout.dialog_goods_details, and bind wraps a tree
 * already inflated from that layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component form, so both forms end in the same
 * ViewDataBinding call. The protected constructor receives every view already located and keeps it
 * in a final field, so a binding's view references never change.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public abstract class DialogGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AnimationScaleStrokeTextView buyBtn;

  @NonNull
  public final AnimationScaleStrokeTextView cancelBtn;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final ImageView goodsPreviewIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView moneyIv;

  @NonNull
  public final TextView nameLabelTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceLabelTv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final StrokeTextView titleTv;

  /**
   * The view parameters come in alphabetical order of field name rather than layout order, so a
   * subclass must pass them in exactly this order; _bindingComponent and _localFieldCount go
   * straight to ViewDataBinding.
   */
  protected DialogGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimationScaleStrokeTextView buyBtn,
      AnimationScaleStrokeTextView cancelBtn, TextView categoryTv, RelativeLayout contentRl,
      TextView detailsTv, ImageView goodsPreviewIv, View line, ImageView moneyIv,
      TextView nameLabelTv, TextView nameTv, TextView priceLabelTv, LinearLayout priceLl,
      TextView priceTv, ImageView titleBgIv, StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
    this.cancelBtn = cancelBtn;
    this.categoryTv = categoryTv;
    this.contentRl = contentRl;
    this.detailsTv = detailsTv;
    this.goodsPreviewIv = goodsPreviewIv;
    this.line = line;
    this.moneyIv = moneyIv;
    this.nameLabelTv = nameLabelTv;
    this.nameTv = nameTv;
    this.priceLabelTv = priceLabelTv;
    this.priceLl = priceLl;
    this.priceTv = priceTv;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the tree's top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attachable inflate call ends here, so the layout id for this path is named only in
    // this line.
    return ViewDataBinding.<DialogGoodsDetailsBinding>inflateInternal(inflater, R.layout.dialog_goods_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} with component
   *             {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} instead.
   */
  @Deprecated
  @NonNull
  public static DialogGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned tree is detached and its top element's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<DialogGoodsDetailsBinding>inflateInternal(inflater, R.layout.dialog_goods_details, null, false, component);
  }

  @NonNull
  public static DialogGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} with component {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   *             instead.
   */
  @Deprecated
  @NonNull
  public static DialogGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views: the view must come from dialog_goods_details, and the
    // cast relies on the returned binding belonging to that layout.
    return (DialogGoodsDetailsBinding)bind(component, view, R.layout.dialog_goods_details);
  }
}
