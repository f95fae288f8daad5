/*
 * Gives typed access to the views of the dialog_dress_up layout: a RecyclerView, a submit button,
 * and a title image and text. Instances come from the static inflate methods, which inflate the
 * layout, or from bind, which wraps an existing tree. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call into
 * ViewDataBinding. DialogDressUpBindingImpl supplies the found views to the protected constructor
 * in parameter order.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public abstract class DialogDressUpBinding extends ViewDataBinding {
  /**
   * Only the view reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AnimationScaleStrokeTextView submitBtn;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final StrokeTextView titleTv;

  protected DialogDressUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AnimationScaleStrokeTextView submitBtn, ImageView titleBgIv,
      StrokeTextView titleTv) {
    // DialogDressUpBindingImpl passes 0 here, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so only the next overload calls inflateInternal
    // with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_dress_up, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_dress_up under root, attaching only when attachToRoot is true, and returns
    // the new binding.
    return ViewDataBinding.<DialogDressUpBinding>inflateInternal(inflater, R.layout.dialog_dress_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, for example when the dialog sets the root as its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_dress_up, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDressUpBinding>inflateInternal(inflater, R.layout.dialog_dress_up, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_dress_up tree with the default component.
   */
  public static DialogDressUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogDressUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the dialog_dress_up id and narrows the result with a cast.
    return (DialogDressUpBinding)bind(component, view, R.layout.dialog_dress_up);
  }
}
