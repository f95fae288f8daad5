/*
 * Holds the views of the dialog_chapter_reward layout, namely the title background, title text,
 * list and submit button, as final fields. Callers get an instance from an inflate overload, which
 * builds the tree from the layout, or from bind, which wraps a tree already inflated. The
 * component-free overloads pass DataBindingUtil's default component to the deprecated ones, and
 * all of them end in ViewDataBinding's inflateInternal or bind. DialogChapterRewardBindingImpl
 * supplies the views through the protected constructor.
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

public abstract class DialogChapterRewardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AnimationScaleStrokeTextView submitBtn;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final StrokeTextView titleTv;

  /**
   * The parameter order here must match the slot order the subclass passes, or the casts there
   * fail.
   */
  protected DialogChapterRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AnimationScaleStrokeTextView submitBtn, ImageView titleBgIv,
      StrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
    this.titleBgIv = titleBgIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogChapterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChapterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChapterRewardBinding>inflateInternal(inflater, R.layout.dialog_chapter_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChapterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChapterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChapterRewardBinding>inflateInternal(inflater, R.layout.dialog_chapter_reward, null, false, component);
  }

  public static DialogChapterRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChapterRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning the binding created for the dialog_chapter_reward
    // layout.
    return (DialogChapterRewardBinding)bind(component, view, R.layout.dialog_chapter_reward);
  }
}
