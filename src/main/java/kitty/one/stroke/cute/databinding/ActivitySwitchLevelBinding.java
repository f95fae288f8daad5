/*
 * Holds the views of the activity_switch_level layout as final fields, so callers reach them
 * without looking them up by id. The static inflate overloads build the view tree from that
 * layout, and bind wraps a tree that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component to their deprecated counterparts, and every path ends
 * in ViewDataBinding's inflateInternal or bind helper. ActivitySwitchLevelBindingImpl creates the
 * concrete instance and supplies the views for these fields.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

/**
 * Abstract, so instances come from the inflate and bind factories rather than direct construction.
 */
public abstract class ActivitySwitchLevelBinding extends ViewDataBinding {
  @NonNull
  public final AnimationScaleButton backBtn;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final StrokeTextView titleTv;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Takes each view already cast by the subclass. The parameter order must match the order in
   * which the subclass passes its slots.
   */
  protected ActivitySwitchLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationScaleButton backBtn, ImageView backgroundIv, RecyclerView recyclerView,
      RelativeLayout rootLayout, StrokeTextView titleTv, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backgroundIv = backgroundIv;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySwitchLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the usual LayoutInflater meaning: root may be null, and the tree
    // is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchLevelBinding>inflateInternal(inflater, R.layout.activity_switch_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchLevelBinding>inflateInternal(inflater, R.layout.activity_switch_level, null, false, component);
  }

  public static ActivitySwitchLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning the binding created for the activity_switch_level
    // layout.
    return (ActivitySwitchLevelBinding)bind(component, view, R.layout.activity_switch_level);
  }
}
