/*
 * Binds one chapter's levels at its current difficulty to grid tiles and decides which tiles are
 * unlocked and numbered. setData must run before a notify call; it captures the level list and
 * answered count at that moment. Tapping a tile opens DrawActivity for the chapter, difficulty and
 * level, then posts ChapterLevelClickEvent so ChapterActivity closes.
 */
package kitty.one.stroke.cute.business.chapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.view.ChapterLevelItemView;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.common.model.event.ChapterLevelClickEvent;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.widget.SquareRelativeLayout;
import kitty.one.stroke.cute.common.widget.StrokeTextView;
import kitty.one.stroke.cute.util.base.AppUtil;

import org.greenrobot.eventbus.EventBus;

public class ChapterLevelRecyclerAdapter extends RecyclerView.Adapter<ChapterLevelRecyclerAdapter.BindingHolder>
        implements View.OnClickListener {

    private List<Level> mLevelList = new ArrayList<>();
    private Chapter mChapter;
    private int mChapterPosition;
    /**
     * Number of answered levels at the current difficulty; it drives both the unlock rule and the
     * numbering.
     */
    private int mPassLevelCount;

    public void setData(Chapter chapter, int chapterPosition) {
        this.mChapter = chapter;
        this.mChapterPosition = chapterPosition;
        // Keeps the chapter's list as returned, so a later difficulty change needs another setData
        // call.
        this.mLevelList = mChapter.getCurLevelList();
        this.mPassLevelCount = mChapter.getCurHaveAnswerCount();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_level_rv, null, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Level level = mLevelList.get(position);
        // A tile is open if its index is at most the answered count, which covers the answered
        // levels plus the next one, and the chapter index is within the user's max unlocked
        // chapter. Example: with 3 answered, tiles 0–3 are open and tile 4 onward is locked; in a
        // chapter past the max, every tile is locked.
        boolean unlock = position <= mPassLevelCount && mChapterPosition <= LoginUserManager.getInstance().getMaxUnlockChapter();
        holder.contentIv.init(mChapter, level, position, mPassLevelCount, unlock);
        // The tag carries the level index that onClick reads back.
        holder.rootView.setTag(position);
        holder.rootView.setClickListener(this);
        holder.rootView.setEnabled(unlock);
        // Only answered levels show a number, counted from 1 and padded with spaces; with 3
        // answered, tiles read 1, 2, 3, and the next open tile stays blank.
        holder.numberTv.setText(position < mPassLevelCount ? String.format(" %d ", position + 1) : "");
        // Color.parseColor throws IllegalArgumentException if the chapter's color string can't be
        // parsed.
        holder.numberTv.setStrokeColor(Color.parseColor(mChapter.getLevelTextColor()));
    }

    @Override
    public int getItemCount() {
        return mLevelList.size();
    }

    @Override
    public void onClick(View v) {

        int levelPosition = (int) v.getTag();

        // The difficulty is read from the chapter at click time, so it matches the selector shown.
        DrawActivity.open(AppUtil.getActivityFromView(v), mChapterPosition, mChapter.getCurDifficultyType(), levelPosition);
        EventBus.getDefault().post(new ChapterLevelClickEvent());
    }

    /**
     * Holds the three views looked up once by id for reuse on each bind.
     */
    class BindingHolder extends RecyclerView.ViewHolder {

        ChapterLevelItemView contentIv;
        SquareRelativeLayout rootView;
        StrokeTextView numberTv;

        public BindingHolder(View itemView) {
            super(itemView);

            contentIv = itemView.findViewById(R.id.content_iv);
            rootView = itemView.findViewById(R.id.rootView);
            numberTv = itemView.findViewById(R.id.number_tv);
        }
    }
}
