/*
 * Gives typed access to the views of the activity_drees_up layout, with each public final field
 * holding one view from it. The static inflate and bind methods are the ways to get an instance.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the matching
 * deprecated overload. That overload asks ViewDataBinding.inflateInternal to inflate the layout,
 * or ViewDataBinding.bind to attach to a view already inflated. The constructor is protected, so
 * ActivityDreesUpBindingImpl finds the views and hands them in the declared parameter order.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.dressup.DressUpDrawView;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;

public abstract class ActivityDreesUpBinding extends ViewDataBinding {
  @NonNull
  public final AnimationScaleButton backBtn;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final ImageView bottomMaskIv;

  /**
   * Custom drawing view from the dress-up package; like every field here it is set once in the
   * constructor and cannot be reassigned.
   */
  @NonNull
  public final DressUpDrawView drawView;

  @NonNull
  public final ImageView footMarkArrowsIv;

  @NonNull
  public final ImageView petBigFaceArrowsIv;

  @NonNull
  public final ImageView petBigFaceIv;

  @NonNull
  public final FrameLayout petBigFaceMask;

  @NonNull
  public final RelativeLayout rightTopRl;

  /**
   * Unlike the other views, the subclass passes this one from the root slot of its mapped array
   * rather than from an id slot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView skinArrowsIv;

  protected ActivityDreesUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationScaleButton backBtn, ImageView backgroundIv, ImageView bottomIv,
      ImageView bottomMaskIv, DressUpDrawView drawView, ImageView footMarkArrowsIv,
      ImageView petBigFaceArrowsIv, ImageView petBigFaceIv, FrameLayout petBigFaceMask,
      RelativeLayout rightTopRl, RelativeLayout rootLayout, ImageView skinArrowsIv) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks;
    // ActivityDreesUpBindingImpl passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backgroundIv = backgroundIv;
    this.bottomIv = bottomIv;
    this.bottomMaskIv = bottomMaskIv;
    this.drawView = drawView;
    this.footMarkArrowsIv = footMarkArrowsIv;
    this.petBigFaceArrowsIv = petBigFaceArrowsIv;
    this.petBigFaceIv = petBigFaceIv;
    this.petBigFaceMask = petBigFaceMask;
    this.rightTopRl = rightTopRl;
    this.rootLayout = rootLayout;
    this.skinArrowsIv = skinArrowsIv;
  }

  @NonNull
  public static ActivityDreesUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal, so layout and inflation behaviour change in
    // one place; the default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_drees_up, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreesUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_drees_up under root, attaching only when attachToRoot is true, and returns
    // the binding built for the result; the explicit type argument fixes the return type.
    return ViewDataBinding.<ActivityDreesUpBinding>inflateInternal(inflater, R.layout.activity_drees_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDreesUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below, which
    // suits a view later passed to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_drees_up, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDreesUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDreesUpBinding>inflateInternal(inflater, R.layout.activity_drees_up, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_drees_up, bound with the default component.
   */
  public static ActivityDreesUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDreesUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id; the cast narrows the general ViewDataBinding result
    // to this class.
    return (ActivityDreesUpBinding)bind(component, view, R.layout.activity_drees_up);
  }
}
