/*
 * Holds typed references to the views of the fragment_chapter_item layout: a row of four
 * StrokeTextViews inside actionLl and a RecyclerView. Its static factories inflate that layout or
 * bind an existing tree, and all of them pass through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. A concrete subclass supplies the views once
 * through the protected constructor, and the final fields never change afterwards.
 */
package kitty.one.stroke.cute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

@SuppressWarnings("ALL")
public abstract class FragmentChapterItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLl;

    @NonNull
    public final StrokeTextView chapterNameTv;

    @NonNull
    public final StrokeTextView easyTv;

    @NonNull
    public final StrokeTextView hardTv;

    @NonNull
    public final StrokeTextView normalTv;

    /**
     * recyclerView is exposed as is; setting its adapter and layout manager is left to the code
     * that uses this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views are matched to fields by position, so swapping two StrokeTextView arguments compiles
     * but puts each view into the wrong field.
     */
    protected FragmentChapterItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout actionLl, StrokeTextView chapterNameTv,
        StrokeTextView easyTv, StrokeTextView hardTv, StrokeTextView normalTv,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLl = actionLl;
        this.chapterNameTv = chapterNameTv;
        this.easyTv = easyTv;
        this.hardTv = hardTv;
        this.normalTv = normalTv;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentChapterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and then takes the same path as the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChapterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, LayoutInflater attaches nothing, whatever attachToRoot is set to.
        return inflateInternal(inflater, R.layout.fragment_chapter_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChapterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Never attaches; the caller must add getRoot() to a parent itself.
        return inflateInternal(inflater, R.layout.fragment_chapter_item, null, false, component);
    }

    @NonNull
    public static FragmentChapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChapterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is correct only for the root of a fragment_chapter_item layout.
        return (FragmentChapterItemBinding)bind(component, view, R.layout.fragment_chapter_item);
    }
}
