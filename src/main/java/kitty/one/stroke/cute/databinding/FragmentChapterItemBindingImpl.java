/*
 * A concrete binding for fragment_chapter_item that collects the five views with ids plus the root
 * into a six-slot array and passes them to the parent constructor. The root LinearLayout in slot 0
 * becomes actionLl. No variables are bound, so the dirty flag only notes whether the one rebind
 * scheduled at construction has run.
 */
package kitty.one.stroke.cute.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kitty.one.stroke.cute.R;

@SuppressWarnings("ALL")
public class FragmentChapterItemBindingImpl extends FragmentChapterItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter_name_tv, 1);
        sViewsWithIds.put(R.id.easy_tv, 2);
        sViewsWithIds.put(R.id.normal_tv, 3);
        sViewsWithIds.put(R.id.hard_tv, 4);
        // Ids use slots 1 to 5 and slot 0 is the root, which is why mapBindings is asked for 6
        // slots.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public FragmentChapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // hardTv takes slot 4 and normalTv slot 3, because the parameters are in alphabetical
        // order while the slots follow the id table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[1]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[2]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[4]
            , (kitty.one.stroke.cute.common.widget.StrokeTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // actionLl is the root view, so clearing its tag and then calling setRootTag on that same
        // view happen in this order.
        this.actionLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value with 0x1, so a pending rebind is
                // reported until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
