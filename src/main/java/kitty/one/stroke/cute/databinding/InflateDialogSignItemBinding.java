/*
 * Holds typed references to the views of the inflate_dialog_sign_item layout, including a
 * background RelativeLayout, several ImageViews, an overlay View named mask, a reward LinearLayout
 * and a StrokeTextView title. Static overloads either inflate the layout or bind an existing tree,
 * and all of them pass the same layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The fields are final and set once by the protected constructor, which a
 * concrete subclass calls with the located views.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

@SuppressWarnings("ALL")
public abstract class InflateDialogSignItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bgRl;

    @NonNull
    public final ImageView icon;

    /**
     * mask is a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View mask;

    @NonNull
    public final ImageView rayIv;

    @NonNull
    public final LinearLayout rewardLl;

    @NonNull
    public final ImageView right;

    @NonNull
    public final StrokeTextView title;

    /**
     * Seven views are taken by position and must come in this exact order, because rayIv and right
     * are both ImageViews and a swap would not be caught at compile time.
     */
    protected InflateDialogSignItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout bgRl, ImageView icon, View mask, ImageView rayIv,
        LinearLayout rewardLl, ImageView right, StrokeTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgRl = bgRl;
        this.icon = icon;
        this.mask = mask;
        this.rayIv = rayIv;
        this.rewardLl = rewardLl;
        this.right = right;
        this.title = title;
    }

    @NonNull
    public static InflateDialogSignItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InflateDialogSignItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, LayoutInflater attaches nothing regardless of attachToRoot.
        return inflateInternal(inflater, R.layout.inflate_dialog_sign_item, root, attachToRoot, component);
    }

    @NonNull
    public static InflateDialogSignItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InflateDialogSignItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must add getRoot() to its container.
        return inflateInternal(inflater, R.layout.inflate_dialog_sign_item, null, false, component);
    }

    @NonNull
    public static InflateDialogSignItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InflateDialogSignItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflate_dialog_sign_item layout.
        return (InflateDialogSignItemBinding)bind(component, view, R.layout.inflate_dialog_sign_item);
    }
}
