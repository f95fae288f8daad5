/*
 * Exposes typed references to the views of the dialog_store_buy_result layout, along with static
 * factories that inflate that layout or bind a view tree that already exists. Each factory passes
 * the same layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and
 * DataBindingUtil's default component fills in when none is given. The final fields are filled
 * once through the protected constructor by a concrete subclass, and callers then reach buyBtn,
 * cancelBtn, the text views and the images directly.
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

@SuppressWarnings("ALL")
public abstract class DialogStoreBuyResultBinding extends ViewDataBinding {
    @NonNull
    public final AnimationScaleStrokeTextView buyBtn;

    @NonNull
    public final AnimationScaleStrokeTextView cancelBtn;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView detailsTv;

    @NonNull
    public final ImageView goodsPreviewIv;

    /**
     * line is typed as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView titleBgIv;

    @NonNull
    public final StrokeTextView titleTv;

    /**
     * The argument order must match the parameter list exactly, because the views are assigned by
     * position, not by id.
     */
    protected DialogStoreBuyResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AnimationScaleStrokeTextView buyBtn,
        AnimationScaleStrokeTextView cancelBtn, TextView categoryTv, TextView countTv,
        TextView detailsTv, ImageView goodsPreviewIv, View line, ImageView titleBgIv,
        StrokeTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyBtn = buyBtn;
        this.cancelBtn = cancelBtn;
        this.categoryTv = categoryTv;
        this.countTv = countTv;
        this.detailsTv = detailsTv;
        this.goodsPreviewIv = goodsPreviewIv;
        this.line = line;
        this.titleBgIv = titleBgIv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static DialogStoreBuyResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoreBuyResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root nothing is attached, whatever attachToRoot says, under LayoutInflater's
        // rules.
        return inflateInternal(inflater, R.layout.dialog_store_buy_result, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStoreBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoreBuyResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller places getRoot() into a
        // container.
        return inflateInternal(inflater, R.layout.dialog_store_buy_result, null, false, component);
    }

    @NonNull
    public static DialogStoreBuyResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStoreBuyResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view is the root of a dialog_store_buy_result layout.
        return (DialogStoreBuyResultBinding)bind(component, view, R.layout.dialog_store_buy_result);
    }
}
