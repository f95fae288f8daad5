/*
 * Gives typed access to the views of the activity_store layout, holding the back button, two
 * UserGoldView counters, a frame container and three images as public final fields. Callers obtain
 * an instance through the static inflate overloads, which inflate the layout, or through bind,
 * which attaches to an existing view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variant that does the work.
 * The protected constructor expects ActivityStoreBindingImpl to supply the views in parameter
 * order.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.UserGoldView;

public abstract class ActivityStoreBinding extends ViewDataBinding {
  @NonNull
  public final AnimationScaleButton backBtn;

  /**
   * Two separate UserGoldView instances, mapped from the coinView and crystalView ids.
   */
  @NonNull
  public final UserGoldView coinView;

  @NonNull
  public final UserGoldView crystalView;

  /**
   * A FrameLayout inside the layout, not its root; the root ConstraintLayout is kept privately by
   * ActivityStoreBindingImpl.
   */
  @NonNull
  public final FrameLayout rootFramelayout;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final ImageView topFgIv;

  @NonNull
  public final ImageView topIv;

  protected ActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationScaleButton backBtn, UserGoldView coinView, UserGoldView crystalView,
      FrameLayout rootFramelayout, ImageView titleIv, ImageView topFgIv, ImageView topIv) {
    // The local field count passed by ActivityStoreBindingImpl is 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.coinView = coinView;
    this.crystalView = crystalView;
    this.rootFramelayout = rootFramelayout;
    this.titleIv = titleIv;
    this.topFgIv = topFgIv;
    this.topIv = topIv;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload so every inflate path shares one call into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_store, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_store under root, attaches only when attachToRoot is true,
    // and returns the binding for the new views.
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload, for example before
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_store, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreBinding>inflateInternal(inflater, R.layout.activity_store, null, false, component);
  }

  /**
   * Binds an existing activity_store view tree with the default component.
   */
  public static ActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_store id and narrows the result with a cast.
    return (ActivityStoreBinding)bind(component, view, R.layout.activity_store);
  }
}
