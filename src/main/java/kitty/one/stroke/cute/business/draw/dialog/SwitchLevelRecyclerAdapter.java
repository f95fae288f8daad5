/*
 * Binds the levels of one page to item cells and routes taps back to the dialog. Each bind sets
 * the level, page number and slot on the binding, links the item view to its Lottie view, and tags
 * it with the slot. onClick turns that slot into a global level index.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.databinding.ItemSwitchLevelRvBinding;

public class SwitchLevelRecyclerAdapter extends RecyclerView.Adapter<SwitchLevelRecyclerAdapter.BindingHolder> implements View.OnClickListener {
    private List<Level> mLevelList;
    private int mPageNum;
    private SwitchLevelDialog mDialog;

    public SwitchLevelRecyclerAdapter(SwitchLevelDialog dialog, int pageNum, List<Level> list) {
        mLevelList = list;
        mPageNum = pageNum;
        mDialog = dialog;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSwitchLevelRvBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_switch_level_rv, parent, false);
        // Flushes bindings right after inflation, before any variable is set.
        binding.executePendingBindings();
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        // The numeric arguments are the binding's variable ids; the values are the level, the page
        // number and the slot on the page.
        holder.binding.setVariable(3, mLevelList.get(position));
        holder.binding.setVariable(5, mPageNum);
        holder.binding.setVariable(1, position);

        //设置lottie数据
        holder.binding.contentIv.setLottieView(holder.binding.playLav);
        holder.binding.contentIv.setClickListener(this);
        holder.binding.contentIv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mLevelList.size();
    }

    @Override
    public void onClick(View view) {
        int index = (int) view.getTag();
        if(mDialog != null) {
            // Slot 4 on page 2 becomes 2 * 9 + 4 = 22.
            mDialog.onItemClick(mPageNum * SwitchLevelPagerAdapter.PAGE_SIZE + index);
        }
    }

    class BindingHolder extends RecyclerView.ViewHolder {
        ItemSwitchLevelRvBinding binding;

        public BindingHolder(ItemSwitchLevelRvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
