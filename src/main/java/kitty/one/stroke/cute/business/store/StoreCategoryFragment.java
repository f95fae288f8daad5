/*
 * Shows the goods of one store category in a three-column grid. The category is passed as JSON in
 * the fragment arguments: newInstance serializes it, and onCreate parses it back before
 * onCreateView builds the adapter from its goods. Goods items take one cell and other view types
 * take a whole row. Each item gets a bottom gap with a nine-patch board image drawn in it. While
 * the view exists, a GetNewGoodsEvent redraws the whole list.
 */
package kitty.one.stroke.cute.business.store;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.event.GetNewGoodsEvent;
import kitty.one.stroke.cute.common.model.game.StoreCategory;
import kitty.one.stroke.cute.common.ui.BaseFragment;
import kitty.one.stroke.cute.databinding.FragmentStoreCategoryBinding;
import kitty.one.stroke.cute.util.base.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreCategoryFragment extends BaseFragment {

    private StoreCategory storeCategory;
    private static final String PARAM_CATEGORY = "category";
    private FragmentStoreCategoryBinding binding;
    private StoreCategoryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments storeCategory stays null, which onCreateView then dereferences, so the
        // fragment must be created through newInstance.
        if (getArguments() != null) {
            storeCategory = GsonUtil.fromJson(getArguments().getString(PARAM_CATEGORY), StoreCategory.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoreCategoryBinding.inflate(inflater);
        EventBus.getDefault().register(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // The lookup reads the adapter only during layout, which happens after the adapter is
        // assigned below. With 3 spans, a non-goods item returns 3 and fills its row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // goods items take one cell, other item types span the full row
                if (adapter.getItemViewType(position) == StoreCategoryAdapter.VIEW_TYPE_GOODS) {
                    return 1;
                }
                return layoutManager.getSpanCount();
            }
        });

        // The dimension is converted to pixels and truncated to an int for use as the gap height.
        int offset = (int)getResources().getDimension(R.dimen.s20);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets only a bottom inset of offset pixels, with no side or top space.
                // The divider drawable is painted in the decorated area below each item.
                outRect.set(0, 0, 0, offset);
            }
        };

        // The board image is decoded as a bitmap and rewrapped with its nine-patch chunk so it
        // stretches like a nine-patch. The empty Rect gives it zero padding.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_store_goods_board);
        itemDecoration.setDrawable(new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(), null));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new StoreCategoryAdapter(storeCategory.getAllGoods());
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewGoodsEvent(GetNewGoodsEvent event) {
        // The event carries no position, so the whole list is rebound to reflect newly owned
        // goods.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the view is gone, balancing the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The category is stored as a JSON string under "category" so it is carried in the fragment
     * arguments and rebuilt in onCreate when the fragment is recreated.
     */
    public static StoreCategoryFragment newInstance(StoreCategory category) {
        StoreCategoryFragment fragment = new StoreCategoryFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_CATEGORY, GsonUtil.toJson(category));
        fragment.setArguments(args);
        return fragment;
    }



}
