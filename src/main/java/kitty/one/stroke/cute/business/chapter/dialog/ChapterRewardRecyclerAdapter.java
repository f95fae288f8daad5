/*
 * Binds one row for each chapter difficulty, showing its title, answered/total progress, up to
 * three reward goods and a collect button, and grants the rewards when that button is tapped.
 * sortList reorders the difficulty list in place, both in the constructor and after each claim.
 * The resulting order is finished-but-unclaimed rows, then unfinished rows, then claimed rows,
 * with each group ascending by difficulty type. onClick adds each reward to the logged-in user and
 * marks the difficulty rewarded. It then records the claim through LoginUserManager, re-sorts,
 * redraws every row and posts ReceiveChapterRewardEvent on the default EventBus.
 */
package kitty.one.stroke.cute.business.chapter.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.business.chapter.model.RewardItem;
import kitty.one.stroke.cute.common.model.event.ReceiveChapterRewardEvent;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.widget.AnimationScaleStrokeTextView;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.FixedToast;

import org.greenrobot.eventbus.EventBus;

public class ChapterRewardRecyclerAdapter extends RecyclerView.Adapter<ChapterRewardRecyclerAdapter.RewardHolder> implements View.OnClickListener {

    /**
     * Supplies the chapter id that is recorded when a reward is claimed.
     */
    private Chapter chapter;
    /**
     * This is the same list object the caller passed in. sortList clears and refills it, so the
     * caller's list is reordered as well.
     */
    private List<ChapterDifficulty> difficultyList;

    public ChapterRewardRecyclerAdapter(Chapter chapter, List<ChapterDifficulty> difficultyList) {

        this.difficultyList = difficultyList;
        // sortList runs before chapter is assigned, which works because it reads only
        // difficultyList.
        sortList();

        this.chapter = chapter;
    }

    private void sortList() {
        // 0. 把数据按照未完成、未领取、已领取 3个分类
        List<ChapterDifficulty> tempInProgress = new ArrayList<>();
        List<ChapterDifficulty> tempUncollected = new ArrayList<>();
        List<ChapterDifficulty> tempCollected = new ArrayList<>();
        for (ChapterDifficulty difficulty : difficultyList) {
            // 未完成
            if (difficulty.getHaveAnswerCount() < difficulty.getLevelList().size()) {
                tempInProgress.add(difficulty);
                continue;
            }

            // 未领取
            if (!difficulty.isRewarded()) {
                tempUncollected.add(difficulty);
                continue;
            }

            // 已领取
            tempCollected.add(difficulty);
        }

        // 1. 排序： 简单，普通，困难
        Collections.sort(tempInProgress, (lhs, rhs) -> (lhs.getDifficultyType() - rhs.getDifficultyType()));
        // Each comparator subtracts difficulty types, giving ascending order by type.
        // Collections.sort is stable, so entries with equal types keep their earlier order.
        Collections.sort(tempUncollected, (lhs, rhs) -> (lhs.getDifficultyType() - rhs.getDifficultyType()));
        Collections.sort(tempCollected, (lhs, rhs) -> (lhs.getDifficultyType() - rhs.getDifficultyType()));

        // 2. 排序： 未领取 > 未完成 > 已领取
        difficultyList.clear();
        // Clearing and refilling the same list object, instead of replacing it, keeps the caller's
        // reference and the adapter showing the same order.
        difficultyList.addAll(tempUncollected);
        difficultyList.addAll(tempInProgress);
        difficultyList.addAll(tempCollected);
    }

    @NonNull
    @Override
    public RewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root's layout_ attributes from XML are not
        // turned into layout params at this point.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_reward_dialog, null, false);
        return new RewardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardHolder holder, int position) {
        ChapterDifficulty difficulty = difficultyList.get(position);

        // 1. 标题
        switch (difficulty.getDifficultyType()) {
            // A type outside these three constants leaves whatever title the recycled holder last
            // showed.
            case ChapterDifficulty.LEVEL_TYPE_EASY:
                holder.titleTv.setText(R.string.chapter_reward_easy);
                break;

            case ChapterDifficulty.LEVEL_TYPE_NORMAL:
                holder.titleTv.setText(R.string.chapter_reward_normal);
                break;

            case ChapterDifficulty.LEVEL_TYPE_HARD:
                holder.titleTv.setText(R.string.chapter_reward_hard);
                break;

        }
        
        // 2. 进度
        int maxProgress = difficulty.getLevelIdList().size();
        // The maximum here is the size of the level id list, while sortList uses the level list.
        // For example, 4 answered of 12 ids gives a bar at 4 of 12 and the text " 4/12 ".
        int haveAnswerCount = difficulty.getHaveAnswerCount();
        holder.progressPb.setMax(maxProgress);
        holder.progressPb.setProgress(haveAnswerCount);

        holder.progressTv.setText(" " + haveAnswerCount + "/" + maxProgress + " ");

        // 3. 礼物
        // 显示礼物的最大数量为3个
        List<RewardItem> rewardItems = difficulty.getRewardList();
        // Slot i is filled from reward i, so a reward's list position is its on-screen slot.
        // Holders are recycled, so all three slots are hidden first and only filled slots are
        // shown again. A reward whose goods id is missing from the map leaves its slot hidden.
        View[] containerArray = new View[]{holder.goodsRL1, holder.goodsRL2, holder.goodsRL3};

        // 重置
        holder.goodsRL1.setVisibility(View.GONE);
        holder.goodsRL2.setVisibility(View.GONE);
        holder.goodsRL3.setVisibility(View.GONE);

        List<Goods> tempGoodsList = new ArrayList<>();
        // Goods are looked up by each reward's goods id in the shared map from GameDataManager.
        Map<String, Goods> goodsMap = GameDataManager.getInstance().getAllGoods();
        for (int i = 0; i < rewardItems.size(); i++) {
            RewardItem item = rewardItems.get(i);
            Goods goods = goodsMap.get(item.getGoodsId());
            if (goods != null) {
                // container
                containerArray[i].setVisibility(View.VISIBLE);

                ImageView iconIv = containerArray[i].findViewById(R.id.icon_iv);
                TextView countTv = containerArray[i].findViewById(R.id.count_tv);
                countTv.setText("x" + item.getCount());

                // Icons load through Glide from the goods' preview resource, using the application
                // context and no disk cache.
                Glide.with(App.getInstance()).load(goods.getPreviewResId())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iconIv);

                tempGoodsList.add(goods);

                // 点击图标显示物品详情
                iconIv.setOnClickListener(v -> {
                    // The lambda captures this row's goods, so each icon opens its own details
                    // popup.
                    showPopupWindowForGoods(v, goods);
                });
            }
        }

        // 3. 按钮
        if (DevicesUtil.isChinaLanguage()) {
            // Same padding adjustment as the dialog's submit button for a Chinese-language
            // setting.
            holder.collectBtn.setPadding(0, 0, 0, 0);
        }
        holder.collectBtn.setScaleValue(0.9f); // AnimationScaleStrokeTextView

        // The button text has three states: unfinished, finished and claimed, or finished and not
        // yet claimed.
        if (haveAnswerCount < maxProgress) {// 未完成，禁用
            holder.collectBtn.setText(R.string.dialog_chapter_reward_btn3);
        } else {
            holder.collectBtn.setText(difficulty.isRewarded() ? R.string.dialog_chapter_reward_btn2 : R.string.dialog_chapter_reward_btn1);
        }
        // The button is enabled only when the difficulty is finished and not yet rewarded. For
        // example, 12/12 unrewarded enables it, while 12/12 rewarded or 11/12 disables it.
        holder.collectBtn.setEnabled(haveAnswerCount < maxProgress || difficulty.isRewarded() ? false : true);

        // The background and stroke colour both read the enabled state just set, so they must
        // follow setEnabled.
        holder.collectBtn.setBackgroundResource(
                holder.collectBtn.isEnabled() ? R.drawable.btn_chapter_reward : R.drawable.btn_chapter_yellow);

        holder.collectBtn.setStrokeColor(
                holder.collectBtn.isEnabled() ? 0xFF094C00 : 0xFF8A501F);

        // btn事件
        holder.collectBtn.setClickListener(this);
        // The row's difficulty is stored here and read back in onClick, so a tap before the
        // rebind after a re-sort still claims this row.
        holder.collectBtn.setTag(difficulty);

        // 4. 已领取，则显示50%的透明度
        holder.itemView.setAlpha(haveAnswerCount >= maxProgress && difficulty.isRewarded() ? 0.5f : 1f);
    }

    @Override
    public int getItemCount() {
        return difficultyList.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the bound row's difficulty.
        ChapterDifficulty difficulty = (ChapterDifficulty) view.getTag();
        // Progress is recomputed from the tagged difficulty, so a tap grants nothing unless the
        // difficulty is finished and still unclaimed.
        int maxProgress = difficulty.getLevelIdList().size();
        int haveAnswerCount = difficulty.getHaveAnswerCount();
        // 1. 用户完成了, and has not claimed it yet
        if (haveAnswerCount >= maxProgress && !difficulty.isRewarded()) {
            // 2. 加入用户数据
            List<RewardItem> rewardItems = difficulty.getRewardList();
            for (RewardItem item : rewardItems) {
                // Each reward item adds itself to the logged-in user's data.
                item.appendToLoginUser();
            }

            // 标记完成
            difficulty.setRewarded(true);

            // 3. 记录领取
            LoginUserManager.getInstance().markChapterReward(chapter.getId(), String.valueOf(difficulty.getDifficultyType()));

            // By this point the claim has been stored under the chapter id, with the difficulty
            // type as a string key, ahead of the toast.
            FixedToast.makeText(view.getContext(), R.string.tip_get_finish, Toast.LENGTH_SHORT).show();

            // 4. 通知
            sortList();
            // Setting rewarded before sortList moves this row into the claimed group. The whole
            // data set is reported changed because rows may have moved anywhere. Rebinding then
            // disables the claimed button and dims the row to 0.5 alpha.
            notifyDataSetChanged();
            // The event carries no payload, so subscribers learn only that some chapter reward was
            // claimed.
            EventBus.getDefault().post(new ReceiveChapterRewardEvent());
        }

    }

    /**
     * Builds a new details popup for one goods item on every tap and shows it below the tapped
     * icon, shifted left by the s85 dimension.
     */
    private void showPopupWindowForGoods(View anchorView, final Goods model) {

        // 1. view
        View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.inflate_popup_goods_details, null);
        TextView nameTv = contentView.findViewById(R.id.name_tv);
        TextView categoryTv = contentView.findViewById(R.id.category_tv);
        TextView detailsTv = contentView.findViewById(R.id.details_tv);
        ImageView iconIv = contentView.findViewById(R.id.icon_iv);

        // 2. 内容
        nameTv.setText(model.getNameResId());
        categoryTv.setText(model.getCategoryName());
        iconIv.setImageResource(model.getPreviewResId());
        detailsTv.setText(model.getDescResId());

        // 3. PopupWindow
        PopupWindow popupWindow = new PopupWindow(anchorView.getContext());
        popupWindow.setContentView(contentView);
        popupWindow.setWidth((int) anchorView.getResources().getDimension(R.dimen.s250));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable with a background drawable set lets a touch
        // outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 4. 显示
        popupWindow.showAsDropDown(anchorView, -(int) anchorView.getResources().getDimension(R.dimen.s85), 0);

    }

    // ####################################################
    // 对象内类
    // ####################################################
    class RewardHolder extends RecyclerView.ViewHolder {

        private TextView titleTv;
        private ProgressBar progressPb;
        private TextView progressTv;
        private RelativeLayout goodsRL1;
        private RelativeLayout goodsRL2;
        private RelativeLayout goodsRL3;
        private AnimationScaleStrokeTextView collectBtn;

        /**
         * Looks up every row view once per holder. The three goods slots are goods1 to goods3, and
         * the collect button is green_btn.
         */
        public RewardHolder(@NonNull View itemView) {
            super(itemView);

            titleTv = itemView.findViewById(R.id.title_tv);
            progressPb = itemView.findViewById(R.id.progress_pb);
            progressTv = itemView.findViewById(R.id.progress_tv);
            goodsRL1 = itemView.findViewById(R.id.goods1);
            goodsRL2 = itemView.findViewById(R.id.goods2);
            goodsRL3 = itemView.findViewById(R.id.goods3);
            collectBtn = itemView.findViewById(R.id.green_btn);
        }
    }
}
