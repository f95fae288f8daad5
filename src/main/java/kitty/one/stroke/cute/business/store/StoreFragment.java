/*
 * Builds the store's three-column goods grid and keeps it in step with purchases. onCreateView
 * inflates the binding, registers on the EventBus, and sets up a GridLayoutManager, a Glide-loaded
 * background and a nine-patch divider decoration. It then collects the sellable goods from
 * GameDataManager and attaches a sorted StoreCategoryAdapter after a 300 ms delay. A
 * GetNewGoodsEvent re-sorts and redraws the grid and shows a buy result dialog, and a
 * GoDressUpEvent swaps the store for DressUpActivity.
 */
package kitty.one.stroke.cute.business.store;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.dressup.DressUpActivity;
import kitty.one.stroke.cute.business.store.dialog.StoreBuyResultDialog;
import kitty.one.stroke.cute.common.model.event.GetNewGoodsEvent;
import kitty.one.stroke.cute.common.model.event.GoDressUpEvent;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.ui.BaseFragment;
import kitty.one.stroke.cute.databinding.FragmentStoreBinding;
import kitty.one.stroke.cute.util.base.MainHandlerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFragment extends BaseFragment {

    private FragmentStoreBinding binding;
    private StoreCategoryAdapter adapter;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentStoreBinding.inflate(inflater);

        // Registering in onCreateView pairs with the unregister in onDestroyView, so each
        // recreated view registers once more.
        EventBus.getDefault().register(this);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
                // The adapter field is assigned only in the delayed task below; before that the
                // grid has no positions, so there is nothing to size.
                int itemViewType = adapter.getItemViewType(position);
                int spanCount;
                // The adapter returns only VIEW_TYPE_GOODS, so every cell is one of the three
                // columns wide.
                if (itemViewType == StoreCategoryAdapter.VIEW_TYPE_GOODS) {
                    spanCount = 1;
                } else {
                    spanCount = manager.getSpanCount();
                }

                return spanCount;
            }
        });

        // The Glide request is tied to this fragment's lifecycle, so it is cleared when the
        // fragment is destroyed before the bitmap arrives.
        Glide.with(this).asBitmap().load(R.drawable.bg_store_recycler_view)
             .into(new SimpleTarget<Bitmap>() {
                 @Override
                 public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                     binding.recyclerView.setBackground(new BitmapDrawable(getResources(), resource));
                 }
             });

        int dividerSize = (int) getResources().getDimension(R.dimen.s14);
        StoreDividerItemDecoration decoration =
                new StoreDividerItemDecoration(getContext(), manager.getOrientation()) {
                    @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Overriding getItemOffsets gives each item only a bottom gap of s14,
                        // whatever the size of the divider drawable set below.
                        outRect.set(0, 0, 0, dividerSize);
                    }
                };
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_store_card_divider);
        // The decoded bitmap's nine-patch chunk is wrapped in a NinePatchDrawable with an empty
        // padding Rect, so the divider stretches the way a nine-patch does.
        decoration.setDrawable(
                new NinePatchDrawable(getResources(), bitmap, bitmap.getNinePatchChunk(), new Rect(),
                        null));
        binding.recyclerView.addItemDecoration(decoration);

        binding.recyclerView.setLayoutManager(manager);

        List<Goods> goodsList = new ArrayList<>();
        for (Map.Entry<String, Goods> entry : GameDataManager.getInstance().getAllGoods()
                                                              .entrySet()) {
            // Only goods with isCanSell enter the grid; the map's iteration order does not matter
            // because resortData reorders the list.
            if (entry.getValue().isCanSell()) {
                goodsList.add(entry.getValue());
            }
        }
        // The adapter is built, sorted and attached 300 ms later on the main handler; if any of
        // this throws, the trace is printed and the grid stays empty.
        MainHandlerUtil.postDelay(() -> {
            try {
                adapter = new StoreCategoryAdapter(goodsList);
                adapter.resortData();
                binding.recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }, 300L);

        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewGoodsEvent(GetNewGoodsEvent event) {
        // resortData reorders the list in place without notifying, so the full refresh that
        // follows is what redraws the grid.
        adapter.resortData();
        adapter.notifyDataSetChanged();
        StoreBuyResultDialog.showIfCan(getContext(), event.goods);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoDressUpEvent(GoDressUpEvent event) {
        // Finishes the host store activity before starting DressUpActivity with this fragment's
        // context.
        getActivity().finish();
        DressUpActivity.open(getContext());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public static StoreFragment newInstance() {
        Bundle args = new Bundle();
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
