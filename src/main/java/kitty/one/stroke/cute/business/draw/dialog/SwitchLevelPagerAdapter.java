/*
 * Splits the full level list into pages of nine and builds each page as a three-column
 * RecyclerView, so a page shows a 3x3 grid. Each page gets its own SwitchLevelRecyclerAdapter over
 * a subList view of the shared list. It also gets the dialog, so item taps reach it.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.databinding.ItemSwitchLevelVpBinding;
import kitty.one.stroke.cute.util.base.DpPxUtil;

public class SwitchLevelPagerAdapter extends PagerAdapter {
    /**
     * Levels per page; the other dialog classes use it to turn page and slot into a global level
     * index.
     */
    public static final int PAGE_SIZE = 9;
    private List<Level> mLevelList;
    private int mTotal;
    private SwitchLevelDialog mDialog;

    public SwitchLevelPagerAdapter(SwitchLevelDialog dialog) {
        mLevelList = GameDataManager.getInstance().getAllLevel();
        // The page count is the list size divided by nine, rounded up: 100 levels give 11 full
        // pages plus one more.
        mTotal = mLevelList.size() / PAGE_SIZE;
        mDialog = dialog;

        if(mLevelList.size() % PAGE_SIZE != 0) {
            mTotal += 1;
        }
    }

    @Override
    public int getCount() {
        return mTotal;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemSwitchLevelVpBinding binding = ItemSwitchLevelVpBinding.inflate(LayoutInflater.from(container.getContext()));
        RecyclerView recyclerView = (RecyclerView) binding.getRoot();
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));

        //获取数据
        int startIndex = position * PAGE_SIZE;
        // The last page may be short: with 100 levels, page 11 covers index 99 only.
        int endIndex = (position + 1) * PAGE_SIZE >= mLevelList.size() ? mLevelList.size() : (position + 1) * PAGE_SIZE;
        List<Level> pageList = mLevelList.subList(startIndex, endIndex);

        recyclerView.setAdapter(new SwitchLevelRecyclerAdapter(mDialog, position, pageList));

        //设置rv间距
        final int gap = DpPxUtil.dp2px(recyclerView.getContext(), 2);
        // Adds 2dp on every side of each item, so neighbouring items end up 4dp apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = gap;
                outRect.top = gap;
                outRect.right = gap;
                outRect.left = gap;
            }
        });

        container.addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The root view itself is the page key; isViewFromObject compares it by identity and
        // destroyItem removes it.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
