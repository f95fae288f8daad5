/*
 * Renders one pager page: the chapter title, an easy/normal/hard selector and a four-column grid
 * of level tiles. The chapter is picked by the index argument from GameDataManager's list. A
 * difficulty tap stores the choice on the Chapter through setCurDifficulty. resetRadioButtonState
 * then highlights the matching selector and rebinds the adapter from the chapter's current level
 * list. Only the page matching the last saved chapter restores the saved difficulty when its view
 * is built.
 */
package kitty.one.stroke.cute.business.chapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.databinding.FragmentChapterItemBinding;

/**
 * 章节子Fragment
 */
public class ChapterItemFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key holding the chapter's index in GameDataManager's chapter list.
     */
    public static final String PARAMS_CHAPTER = "params_chapter";

    private FragmentChapterItemBinding mBinding;

    private Chapter mChapter;
    private int mChapterIndex;
    private ChapterLevelRecyclerAdapter mAdapter;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; the index is
     * supplied through newInstance arguments instead.
     */
    public ChapterItemFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mChapter is assigned only here, and onCreateView dereferences it, so the fragment
            // has to be created through newInstance.
            mChapterIndex = getArguments().getInt(PARAMS_CHAPTER, 0);
            mChapter = GameDataManager.getInstance().getAllChapter().get(mChapterIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = FragmentChapterItemBinding.inflate(getLayoutInflater());

        // 章节title
        mBinding.chapterNameTv.setText(mChapter.getTitleResId());

        // 难度切换
        View.OnClickListener listener = v -> {

            // Any view other than normal and hard falls back to easy.
            int diffType;

            if (v.getId() == R.id.normal_tv) {
                diffType = ChapterDifficulty.LEVEL_TYPE_NORMAL;
            } else if (v.getId() == R.id.hard_tv) {
                diffType = ChapterDifficulty.LEVEL_TYPE_HARD;
            } else {
                diffType = ChapterDifficulty.LEVEL_TYPE_EASY;
            }

            // The difficulty lives on the Chapter, so the adapter's setData then reads the level
            // list and answered count for the new difficulty.
            mChapter.setCurDifficulty(diffType);
            resetRadioButtonState();
        };
        mBinding.easyTv.setOnClickListener(listener);
        mBinding.normalTv.setOnClickListener(listener);
        mBinding.hardTv.setOnClickListener(listener);

        // Four columns per row; for example, 12 levels fill three rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(manager);
        // Must exist before the initial selection below, because resetRadioButtonState rebinds
        // mAdapter.
        mAdapter = new ChapterLevelRecyclerAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        // Example: with saved chapter 2 and saved HARD, page 2 opens on hard, while page 0 just
        // shows whatever difficulty its Chapter already holds. An unrecognized saved value falls
        // to easy.
        if (MMKV.defaultMMKV().getInt("last_enter_chapter_position", 0) == mChapterIndex) {
            switch(MMKV.defaultMMKV().getInt("last_enter_difficulty_position", ChapterDifficulty.LEVEL_TYPE_EASY)) {
                case ChapterDifficulty.LEVEL_TYPE_HARD:
                    // Calls the tap handler directly, so restoring goes through the same
                    // store-and-refresh path as a real click.
                    listener.onClick(mBinding.hardTv);
                    break;

                case ChapterDifficulty.LEVEL_TYPE_NORMAL:
                    listener.onClick(mBinding.normalTv);
                    break;

                case ChapterDifficulty.LEVEL_TYPE_EASY:
                default:
                    listener.onClick(mBinding.easyTv);
                    break;
            }
        } else {
            resetRadioButtonState();
        }

        return mBinding.getRoot();
    }

    private void resetRadioButtonState() {

        // Compared with int constants below, which unboxes the value, so it must not be null.
        Integer diffType = mChapter.getCurDifficultyType();

        mBinding.easyTv.setSelected(diffType == ChapterDifficulty.LEVEL_TYPE_EASY);
        mBinding.normalTv.setSelected(diffType == ChapterDifficulty.LEVEL_TYPE_NORMAL);
        mBinding.hardTv.setSelected(diffType == ChapterDifficulty.LEVEL_TYPE_HARD);

        // The whole grid is reset, since a different difficulty can change both the tiles and
        // their count.
        mAdapter.setData(mChapter, mChapterIndex);
        mAdapter.notifyDataSetChanged();
    }

    public static ChapterItemFragment newInstance(int chapterPosition) {
        ChapterItemFragment fragment = new ChapterItemFragment();
        Bundle args = new Bundle();
        args.putInt(PARAMS_CHAPTER, chapterPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
