/*
 * Binds a list of chapters plus one trailing coming-soon row. Each chapter row shows a thumbnail,
 * number, title, progress, a difficulty selector, a horizontal list of levels and a reward badge.
 * One row at a time, checkedPosition, is expanded to show its action area. Tapping an unlocked row
 * moves the expansion, and picking a difficulty rebinds every row. tempScrollPosition is set by
 * the constructor, a difficulty click or setTempScrollPosition, and is used and reset to -1 by the
 * next bind of the expanded row.
 */
package kitty.one.stroke.cute.business.chapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.dialog.ChapterRewardDialog;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.widget.AnimationScaleRelativeLayout;
import kitty.one.stroke.cute.common.widget.StrokeTextView;

public class ChapterRecyclerAdapter extends RecyclerView.Adapter<ChapterRecyclerAdapter.ChapterHolder> implements View.OnClickListener {

    /**
     * Position n shows chapter n, and the extra row comes after the last chapter.
     */
    private List<Chapter> chapters;
    /**
     * Starts at 0, so the first chapter is expanded until another unlocked row is tapped.
     */
    private int checkedPosition;
    /**
     * Both view types inflate the same layout and differ only in how they are bound.
     */
    private final int TYPE_CHAPTER = 1000;
    private final int TYPE_COMING_SOON = 1100;
    /**
     * -1 means no scroll is pending; a value of 0 or more is an answered-level count still to be
     * applied.
     */
    private int tempScrollPosition = -1;


    public ChapterRecyclerAdapter(List<Chapter> chapters) {
        this.chapters = chapters;
        // The list must not be empty, or this line throws. Seeding with the first chapter's
        // answered count makes the first bind of row 0, which starts expanded, scroll to its
        // progress.
        tempScrollPosition = chapters.get(0).getCurrentDifficulty().getHaveAnswerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 chapters, getItemCount is 4 and position 3 is the coming-soon row.
        if (position == getItemCount() - 1) {
            return TYPE_COMING_SOON;
        }

        return TYPE_CHAPTER;
    }

    @Override
    public @NonNull
    ChapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with a null root, so the layout's root layout parameters are not applied from
        // the XML.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chapter, null, false);
        return new ChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {

        if (getItemViewType(position) == TYPE_COMING_SOON) {
            bindViewForComingSoon(position, holder);
            return;
        }
        Chapter chapter = chapters.get(position);
        List<Level> curLevelList = chapter.getCurLevelList();
        int finishedCount = chapter.getCurHaveAnswerCount();

        // Below, a row past the user's highest unlocked chapter shows the locked thumbnail. For
        // example, with max unlock 2, rows 3 and up are locked. The disk cache is skipped for
        // these drawable loads.
        holder.rootView.setScaleValue(0.98f);
        //chapter缩略图
        Glide.with(App.getInstance())
                .load(position > LoginUserManager.getInstance().getMaxUnlockChapter() ? R.drawable.ic_chapter_not_open_thumbnail : chapter.getThumbnailResId())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.bgIv);
        //chapter编号
        holder.numberTv.setText(App.getInstance().getString(R.string.chapter_number, String.format("%02d", position + 1)));
        //chapter名称
        holder.nameTv.setText(chapter.getTitleResId());
        //chapter进度
        holder.progressTv.setText(App.getInstance().getString(R.string.chapter_progress, finishedCount, curLevelList.size()));

        // onClick reads this position tag back to find the tapped row.
        holder.rootView.setTag(position);
        holder.rootView.setClickListener(this);

        // Any button other than normal and hard selects easy. After a switch, the list scrolls to
        // the new difficulty's answered count and everything is rebound.
        View.OnClickListener clickListener = v -> {
            int difficulty;
            if (v.getId() == R.id.normal_tv) {
                difficulty = ChapterDifficulty.LEVEL_TYPE_NORMAL;
            } else if (v.getId() == R.id.hard_tv) {
                difficulty = ChapterDifficulty.LEVEL_TYPE_HARD;
            } else {
                difficulty = ChapterDifficulty.LEVEL_TYPE_EASY;
            }
            chapter.setCurDifficulty(difficulty);
            tempScrollPosition = chapter.getCurrentDifficulty().getHaveAnswerCount();
            notifyDataSetChanged();
        };

        Integer curDifficultyType = chapter.getCurDifficultyType();

        holder.easyTv.setSelected(curDifficultyType == ChapterDifficulty.LEVEL_TYPE_EASY);
        holder.normalTv.setSelected(curDifficultyType == ChapterDifficulty.LEVEL_TYPE_NORMAL);
        holder.hardTv.setSelected(curDifficultyType == ChapterDifficulty.LEVEL_TYPE_HARD);

        holder.easyTv.setOnClickListener(clickListener);
        holder.normalTv.setOnClickListener(clickListener);
        holder.hardTv.setOnClickListener(clickListener);

        // A fresh layout manager and level adapter are made on each bind. The inner list keeps no
        // scroll offset from an earlier bind, and the only scroll applied is the one below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        ChapterLevelRecyclerAdapter levelAdapter = new ChapterLevelRecyclerAdapter();
        levelAdapter.setData(chapter, position);
        holder.recyclerView.setAdapter(levelAdapter);

        // The badge shares this adapter's onClick, and its id sends taps to the reward dialog
        // branch.
        holder.rewardLav.setOnClickListener(this);
        holder.rewardLav.setTag(position);
        // A recycled holder may still be animating from another row, so the animation is stopped
        // and only restarted below if the reward is still owed.
        holder.rewardLav.cancelAnimation();

        // Hidden by default for the same reason and shown only when the current difficulty is
        // fully answered and its reward has been claimed.
        holder.rightIv.setVisibility(View.GONE);
        if (tempScrollPosition >= 0 && position == checkedPosition) {
            // Scrolls the expanded row, whose difficulty was switched, to one before the target. For
            // example, 5 answered shows level index 4 at the s40 offset. The value is reset so the
            // scroll happens only once.
            layoutManager.scrollToPositionWithOffset(tempScrollPosition - 1, (int) App.getInstance().getResources().getDimension(R.dimen.s40));
            tempScrollPosition = -1;
        }
        // With 10 of 10 levels answered, a claimed reward shows the check image; otherwise the
        // badge animation plays.
        if (finishedCount >= curLevelList.size()) {
            if (chapter.getCurrentDifficulty().isRewarded()) {
                holder.rightIv.setVisibility(View.VISIBLE);
            } else {
                holder.rewardLav.playAnimation();
            }
        }

        // Only the expanded row shows the difficulty buttons and level list.
        holder.actionLL.setVisibility(position == checkedPosition ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the placeholder row: the locked thumbnail, the next number and the coming-soon title,
     * with no levels or action area.
     */
    private void bindViewForComingSoon(int position, ChapterHolder holder) {

        //chapter缩略图
        Glide.with(App.getInstance())
                .load(R.drawable.ic_chapter_not_open_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.bgIv);

        holder.actionLL.setVisibility(View.GONE);
        holder.rootView.setEnabled(false);
        //chapter编号
        holder.numberTv.setText(App.getInstance().getString(R.string.chapter_number, String.format("%02d", position + 1)));
        //chapter名称
        holder.nameTv.setText(R.string.common_coming_soon);
    }

    @Override
    public int getItemCount() {
        // One more than the chapter count, for the coming-soon row.
        return chapters.size() + 1;
    }

    @Override
    public void onClick(View v) {
        // Both the row root and the reward badge carry an int position tag set during bind.
        int position = (int) v.getTag();
        if (v.getId() == R.id.reward_lav) {
            new ChapterRewardDialog(v.getContext(), chapters.get(position)).show();
            return;
        }
        // A tap on the row that is already expanded does nothing, and so does a tap on a row past
        // the max unlocked chapter. For example, with max unlock 2, tapping row 4 is ignored.
        if (checkedPosition != position && position <= LoginUserManager.getInstance().getMaxUnlockChapter()) {
            checkedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Lets a caller ask for a one-time scroll of the expanded row's level list at its next bind,
     * and -1 cancels it.
     */
    public void setTempScrollPosition(int tempScrollPosition) {
        this.tempScrollPosition = tempScrollPosition;
    }

    /**
     * Returns the chapter whose row is expanded.
     */
    public Chapter getCurCheckedChapter() {
        return chapters.get(checkedPosition);
    }

    /**
     * Holds the child views of item_chapter, found once per holder so each bind reuses them.
     */
    class ChapterHolder extends RecyclerView.ViewHolder {
        ImageView bgIv;
        TextView progressTv;
        AnimationScaleRelativeLayout rootView;
        StrokeTextView numberTv;
        StrokeTextView nameTv;
        LinearLayout actionLL;
        StrokeTextView easyTv;
        StrokeTextView normalTv;
        StrokeTextView hardTv;
        RecyclerView recyclerView;
        LottieAnimationView rewardLav;
        ImageView rightIv;

        public ChapterHolder(View itemView) {
            super(itemView);
            bgIv = itemView.findViewById(R.id.bg_iv);
            progressTv = itemView.findViewById(R.id.progress_tv);
            rootView = itemView.findViewById(R.id.root_view);
            numberTv = itemView.findViewById(R.id.chapter_number_tv);
            nameTv = itemView.findViewById(R.id.chapter_name_tv);
            actionLL = itemView.findViewById(R.id.action_ll);
            easyTv = itemView.findViewById(R.id.easy_tv);
            normalTv = itemView.findViewById(R.id.normal_tv);
            hardTv = itemView.findViewById(R.id.hard_tv);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            rewardLav = itemView.findViewById(R.id.reward_lav);
            rightIv = itemView.findViewById(R.id.right_iv);
        }
    }
}
