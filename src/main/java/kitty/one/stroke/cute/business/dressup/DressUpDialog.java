/*
 * Shows a full-window grid of goods from one category and applies the one the player picked.
 * showIfCan lets only one dialog exist at a time, using the static mInstance, which onCreate,
 * dismiss, onDetachedFromWindow and closeInstanceIfCan keep up to date. initLayout filters all
 * goods from GameDataManager by the category string, sorts them and hands them to
 * DressUpRecyclerAdapter. The submit button activates the adapter's last active goods and posts
 * the matching change event that DressUpActivity listens for.
 */
package kitty.one.stroke.cute.business.dressup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.event.AppThemeChangedEvent;
import kitty.one.stroke.cute.common.model.event.FootMarkChangedEvent;
import kitty.one.stroke.cute.common.model.event.PetChangedEvent;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogDressUpBinding;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DpPxUtil;
import kitty.one.stroke.cute.util.base.FixedToast;

import org.greenrobot.eventbus.EventBus;

public class DressUpDialog extends BaseDialog implements View.OnClickListener {

    /**
     * The dialog currently open, or null. This is the only thing that stops two dialogs from
     * opening at once.
     */
    private static DressUpDialog mInstance;
    private DialogDressUpBinding mBinding;
    /**
     * Goods category key, such as goods_category_pet. It picks the title and filters the list.
     */
    private String mType;
    private DressUpRecyclerAdapter mAdapter;

    public DressUpDialog(@NonNull Context context, String type) {
        super(context);
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again here, so a dialog built without showIfCan also blocks further showIfCan calls.
        mInstance = this;

        mBinding = DialogDressUpBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window fills the screen on a transparent background, so only the layout's own views
        // are visible.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        initLayout();
    }

    private void initLayout() {
        mBinding.submitBtn.setClickListener(this);
        if (DevicesUtil.isChinaLanguage()) {
            // Chinese fit
            mBinding.submitBtn.setPadding(0, 0, 0, 0);
        }

        // set title
        switch (mType) {
            case "goods_category_pet":
                mBinding.titleTv.setText(R.string.goods_category_pet);
                break;
            case "goods_category_trace":
                mBinding.titleTv.setText(R.string.goods_category_trace);
                break;
            case "goods_category_theme":
                mBinding.titleTv.setText(R.string.goods_category_theme);
                break;

            // An unrecognised category leaves the title as the layout sets it.
            default:
                break;
        }

        // set recycler view
        List<Goods> goodsList = new ArrayList<>();
        // Only goods whose category id equals mType are kept. An unrecognised type gives an empty
        // grid.
        for (Map.Entry<String, Goods> entry : GameDataManager.getInstance().getAllGoods().entrySet()) {
            if (entry.getValue().getCategoryId().equals(mType)) {
                goodsList.add(entry.getValue());
            }
        }
        // Goods in state 0 go last, the rest by priority
        Collections.sort(goodsList, (o1, o2) -> {
            // Example: A unlocked with priority 3, B locked with priority 1 and C unlocked with
            // priority 2 sort as C, A, B, with lower priority first.
            boolean o1Locked = o1.getState() == Goods.STATE_PRICE;
            boolean o2Locked = o2.getState() == Goods.STATE_PRICE;
            if (o1Locked != o2Locked) {
                return (o1Locked ? 1 : 0) - (o2Locked ? 1 : 0);
            }
            return o1.getPriority() - o2.getPriority();
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DressUpRecyclerAdapter(goodsList);
        mBinding.recyclerView.setAdapter(mAdapter);
        final int gap = DpPxUtil.dp2px(getContext(), 4);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets a 4 dp gap on the left, right and bottom. Positions 3 and up,
                // which is every row after the first in this 3-column grid, also get three gaps on
                // top to separate the rows.
                outRect.bottom = outRect.right = outRect.left = gap;
                if (parent.getChildAdapterPosition(view) >= 3) {
                    outRect.top = gap * 3;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // With no selection, the dialog just closes. Otherwise the goods is activated and the
        // event for its category is posted, so the open screen reloads that part.
        Goods activeGoods = mAdapter.getLastActiveGoods();
        if (activeGoods != null) {
            activeGoods.activeIfCan();
            switch (activeGoods.getCategoryId()) {
                case "goods_category_pet":
                    EventBus.getDefault().post(new PetChangedEvent());
                    break;
                case "goods_category_trace":
                    EventBus.getDefault().post(new FootMarkChangedEvent());
                    break;
                case "goods_category_theme":
                    EventBus.getDefault().post(new AppThemeChangedEvent());
                    break;

                default:
                    break;
            }

            FixedToast.makeText(App.getInstance(), R.string.common_success, Toast.LENGTH_SHORT).show();
        }
        // Dismiss runs in every case and clears mInstance.
        dismiss();
    }

    @Override
    public void show() {
        // The flag is set before super.show, so the window is added already non-focusable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss so that showIfCan can open a new dialog.
        mInstance = null;
    }

    public static void showIfCan(Context context, String type) {
        if (mInstance != null) {
            return;
        }
        mInstance = new DressUpDialog(context, type);
        mInstance.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Also clears the guard when the window is detached without going through dismiss.
        mInstance = null;
    }

    /**
     * Returns true only if a dialog was open and has now been dismissed.
     */
    public static boolean closeInstanceIfCan() {
        if (mInstance != null) {
            mInstance.dismiss();
            mInstance = null;
            return true;
        }
        return false;
    }
}
