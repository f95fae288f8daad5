/*
 * Feeds a grid of store goods to a RecyclerView from its own copy of the list it is given. Each
 * cell binds a StoreGoodsView, a title and a category tag, plus either an owned marker or a price
 * with a gold or crystal icon, chosen by the state that StoreGoodsView.setGoods returns. The
 * adapter is the click listener of every goods view and opens GoodsDetailsDialog only for goods
 * still in the priced state. resortData reorders the copy in place, so callers must call
 * notifyDataSetChanged afterwards.
 */
package kitty.one.stroke.cute.business.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.store.dialog.GoodsDetailsDialog;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public class StoreCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * The only view type the adapter returns; StoreFragment's span lookup makes this type one
     * column wide.
     */
    public final static int VIEW_TYPE_GOODS = 112;

    private List<Goods> itemList = new ArrayList<>();

    public StoreCategoryAdapter(List<Goods> goods) {
        // The goods are copied into a new list, so sorting here does not reorder the caller's
        // list.
        this.itemList.addAll(goods);
    }

    @Override public int getItemViewType(int position) {
        return VIEW_TYPE_GOODS;
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_store_category, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        Context context = goodsHolder.itemView.getContext();
        Goods goods = itemList.get(position);
        // A bad name resource id only prints the stack trace, and the title keeps whatever text
        // the recycled holder showed before.
        try {
            String name = context.getString(goods.getNameResId());
            goodsHolder.titleTv.setText(" " + name + " ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int state = goodsHolder.goodsView.setGoods(goods);
        // Active or normal goods count as owned: the price and icon are hidden and haveTv is
        // shown. Any other state shows the price.
        if (state == Goods.STATE_ACTIVE || state == Goods.STATE_NORMAL) {
            goodsHolder.iconIv.setVisibility(View.GONE);
            goodsHolder.priceTv.setVisibility(View.GONE);
            goodsHolder.haveTv.setVisibility(View.VISIBLE);
        } else {
            goodsHolder.priceTv.setVisibility(View.VISIBLE);
            goodsHolder.iconIv.setVisibility(View.VISIBLE);
            goodsHolder.haveTv.setVisibility(View.GONE);

            int moneyColor = context.getResources().getColor(R.color.color_800022);
            goodsHolder.priceTv.setStrokeColor(moneyColor);
            int price = goods.getGoldPrice();
            // Gold takes precedence. A gold price of 0 or less falls back to the crystal price
            // with the crystal icon, so gold 0 and crystal 20 shows " 20 " with ic_crystal, while
            // gold 50 shows " 50 " with ic_coin.
            if (price <= 0) {
                price = goods.getCrystalPrice();
                goodsHolder.iconIv.setImageResource(R.drawable.ic_crystal);
            } else {
                goodsHolder.iconIv.setImageResource(R.drawable.ic_coin);
            }
            goodsHolder.priceTv.setText(" " + price + " ");

        }

        goodsHolder.tagTv.setText(goods.getCategoryName());
        goodsHolder.tagTv.setBackgroundResource(goods.getCategoryStoreTagResId());
        // The tag gets s8 padding on the left, s11 on the right and s1 on the top and bottom.
        int pL = (int) context.getResources().getDimension(R.dimen.s8);
        int pR = (int) context.getResources().getDimension(R.dimen.s11);
        int pVer = (int) context.getResources().getDimension(R.dimen.s1);
        goodsHolder.tagTv.setPadding(pL, pVer, pR, pVer);
        goodsHolder.tagTv.setTextColor(
                context.getResources().getColor(goods.getCategoryStoreTagTextResId()));

        // The listener is set on every bind, and onClick reads the goods back from the view, so a
        // recycled view always reports the goods it currently shows.
        goodsHolder.goodsView.setClickListener(this);
    }

    @Override public int getItemCount() {
        return itemList.size();
    }

    @Override public void onClick(View v) {
        // The cast relies on this listener being attached only to StoreGoodsView instances, which
        // happens in onBindViewHolder.
        StoreGoodsView goodsView = (StoreGoodsView) v;
        Goods goods = goodsView.getGoods();
        // The state is read from the goods at click time rather than at bind time; owned goods do
        // nothing when clicked.
        if (goods.getState() == Goods.STATE_PRICE) {
            GoodsDetailsDialog.showIfCan(v.getContext(), goodsView.getGoods());
        }
    }

    private class GoodsHolder extends RecyclerView.ViewHolder {

        private StoreGoodsView goodsView;
        private StrokeTextView titleTv, priceTv, haveTv;
        private ImageView iconIv;
        private TextView tagTv;

        public GoodsHolder(View itemView) {
            super(itemView);
            goodsView = itemView.findViewById(R.id.goodsView);
            goodsView.setScaleValue(0.95f);
            titleTv = itemView.findViewById(R.id.title_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
            iconIv = itemView.findViewById(R.id.icon_iv);
            tagTv = itemView.findViewById(R.id.tag_tv);
            haveTv = itemView.findViewById(R.id.have_tv);
        }
    }

    // goods in state 0 come first, then by priority
    public void resortData() {
        // Priced goods map to key 0 and all others to key 1, so unowned items sort before owned
        // ones, and ties are ordered by ascending priority. For example, a priced item with
        // priority 5 comes before an owned item with priority 1, and two priced items with
        // priorities 3 and 7 are ordered 3 then 7.
        Collections.sort(itemList, new Comparator<Goods>() {
            @Override public int compare(Goods g1, Goods g2) {
                int g1State = 0, g2State = 0;
                if (g1.getState() != Goods.STATE_PRICE) g1State = 1;
                if (g2.getState() != Goods.STATE_PRICE) g2State = 1;
                if (g1State != g2State) {
                    return g1State - g2State;
                } else {
                    return g1.getPriority() - g2.getPriority();
                }
            }
        });
    }

}
