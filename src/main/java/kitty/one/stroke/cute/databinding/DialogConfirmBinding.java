/*
 * Gives typed access to the views of the dialog_confirm layout: a title image and text, a content
 * text, and cancel and confirm buttons. The static inflate methods create the views and the
 * binding together, while bind wraps a tree that already exists. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls into
 * ViewDataBinding. DialogConfirmBindingImpl finds the views and feeds them to the protected
 * constructor in parameter order.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  /**
   * Both buttons share the AnimationScaleStrokeTextView type and differ only by their ids,
   * cancel_btn and ok_btn, so the parameter order decides which field gets which view.
   */
  @NonNull
  public final AnimationScaleStrokeTextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AnimationScaleStrokeTextView okBtn;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final StrokeTextView titleTv;

  /**
   * Receives a local field count of 0 from DialogConfirmBindingImpl, as the layout observes no
   * fields.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationScaleStrokeTextView cancelBtn, TextView contentTv,
      AnimationScaleStrokeTextView okBtn, ImageView titleBgIv, StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.okBtn = okBtn;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that only one overload calls inflateInternal with a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_confirm under root, attaches only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, which fits a dialog that sets its own content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_confirm tree using the default component.
   */
  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the dialog_confirm id, and the cast narrows the returned ViewDataBinding.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
