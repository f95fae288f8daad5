/*
 * Backs a RecyclerView of dress-up goods in which the user picks one active item. The constructor
 * scans each Goods state once. It records the active index as both the starting and the current
 * selection, and collects every priced index as locked. Binding, clicks and getLastActiveGoods all
 * read these three fields rather than the goods' own states. A tap on a locked row only shows a
 * toast, while a tap on another row moves the selection and rebinds the list; the caller then
 * reads getLastActiveGoods to learn whether the choice changed.
 */
package kitty.one.stroke.cute.business.dressup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.util.base.FixedToast;

public class DressUpRecyclerAdapter extends RecyclerView.Adapter<DressUpRecyclerAdapter.GoodsHolder> implements View.OnClickListener {

    private List<Goods> mGoodsList;
    /**
     * Current selection; when no goods are active it stays 0, the same value as
     * mInitActivePosition.
     */
    private int mLastActivePosition;
    private int mInitActivePosition;
    /**
     * Filled once in the constructor, so a good unlocked elsewhere still shows as locked until a
     * new adapter is built.
     */
    private List<Integer> mLockedPositions;

    public DressUpRecyclerAdapter(List<Goods> goodsList) {
        mGoodsList = goodsList;
        mLockedPositions = new ArrayList<>();
        for (int i = 0; i < mGoodsList.size(); i++) {
            Goods goods = mGoodsList.get(i);
            int state = goods.getState();
            if (state == Goods.STATE_ACTIVE) {
                // active
                mLastActivePosition = i;
                mInitActivePosition = i;
            } else if (state == Goods.STATE_PRICE) {
                // lock, need unlock
                mLockedPositions.add(i);
            }
        }
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        View root = inflater.inflate(R.layout.item_dress_up_dialog, null, false);
        return new GoodsHolder(root);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        Goods goods = mGoodsList.get(position);
        Glide.with(App.getInstance()).load(goods.getPreviewResId()).into(holder.iconIv);
        holder.nameTv.setText(goods.getNameResId());
        // set visible and set state
        int stateIconResId = 0;
        boolean isLock = mLockedPositions.contains(position);
        if (position == mLastActivePosition) {
            stateIconResId = R.drawable.ic_dress_up_actived;
        } else if (isLock) {
            stateIconResId = R.drawable.ic_dress_up_locked;
        }
        if (stateIconResId != 0) {
            Glide.with(App.getInstance()).load(stateIconResId).into(holder.stateIv);
        } else {
            holder.stateIv.setImageResource(0);
        }
        if (isLock) {
            holder.iconMaskIv.setVisibility(View.VISIBLE);
        } else {
            holder.iconMaskIv.setVisibility(View.GONE);
        }
        holder.iconIv.setBackgroundResource(isLock ? 0 : R.drawable.shape_goods_desc_preview_bg);
        holder.itemView.setOnClickListener(this);
        // The adapter position is stored as the tag so the one shared click listener can tell rows
        // apart.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // lock
        if (mLockedPositions.contains(position)) {
            Goods goods = mGoodsList.get(position);
            FixedToast.makeText(App.getInstance(), goods.getGetChannelResId(), Toast.LENGTH_SHORT).show();
            return;
        }
        // active
        if (mLastActivePosition != position) {
            mLastActivePosition = position;
            notifyDataSetChanged();
        }
    }

    public Goods getLastActiveGoods() {
        // Returns null whenever the current pick equals the starting one, including a switch away
        // and back, e.g. start 2, tap 4, tap 2 gives null.
        if (mLastActivePosition == mInitActivePosition) {
            // No change
            return null;
        }
        return mGoodsList.get(mLastActivePosition);
    }

    class GoodsHolder extends RecyclerView.ViewHolder {

        ImageView iconIv;
        ImageView stateIv;
        ImageView iconMaskIv;
        TextView nameTv;

        public GoodsHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            iconMaskIv = itemView.findViewById(R.id.icon_mask_iv);
            stateIv = itemView.findViewById(R.id.state_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }

}
