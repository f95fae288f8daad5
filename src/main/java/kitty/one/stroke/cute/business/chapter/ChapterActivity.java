/*
 * Shows a swipeable pager with one page per chapter from GameDataManager, along with gold and
 * crystal counters and a back button. EventBus registration lasts from onCreate to onDestroy;
 * MoneyChangedEvent refreshes the counters and ChapterLevelClickEvent closes the screen. The pager
 * opens on the chapter index stored in MMKV under "last_enter_chapter_position", and each page
 * selection swaps the back button image for that chapter's resource. On low-height devices the
 * back button, pager and indicator are shrunk and moved down.
 */
package kitty.one.stroke.cute.business.chapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;
import com.tencent.mmkv.MMKV;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.view.ChapterLevelItemView;
import kitty.one.stroke.cute.common.model.event.ChapterLevelClickEvent;
import kitty.one.stroke.cute.common.model.event.MoneyChangedEvent;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.BaseActivity;
import kitty.one.stroke.cute.common.widget.UserGoldView;
import kitty.one.stroke.cute.databinding.ActivityChapterBinding;
import kitty.one.stroke.cute.util.base.DevicesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 章节Activity
 */
public class ChapterActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Used by the EventBus subscribers as well as onCreate, so it must be assigned before any
     * event can arrive on the main thread.
     */
    private ActivityChapterBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; without it the default bus would keep
        // referencing the destroyed activity.
        EventBus.getDefault().register(this);

        mBinding = ActivityChapterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Counters are seeded from LoginUserManager here, and onGoldChangedEvent rereads them the
        // same way.
        mBinding.coinView.setCoinCount(UserGoldView.TYPE_GOLD, LoginUserManager.getInstance().getGold());
        mBinding.crystalView.setCoinCount(UserGoldView.TYPE_CRYSTAL, LoginUserManager.getInstance().getCrystal());

        LoginUserManager.getInstance().getCurActiveTheme();
        // Generic icon until onPageSelected replaces it with the selected chapter's own resource.
        mBinding.backBtn.setImageResource(R.drawable.ic_s_kitty_back);
        mBinding.backBtn.setClickListener(this);

        mBinding.viewPager.setAdapter(new ChapterPagerAdapter(getSupportFragmentManager()));
        mBinding.viewPager.addOnPageChangeListener(this);
        // The listener is added first, so if this restores a page other than the current one,
        // onPageSelected runs and applies that chapter's back icon.
        mBinding.viewPager.setCurrentItem(MMKV.defaultMMKV().getInt("last_enter_chapter_position", 0));

        mBinding.pageIndicatorView.setAnimationType(AnimationType.WORM);

        // On short screens the back button becomes a square of s75 with an s10 left margin, and
        // the pager and indicator get bottom margins of s85 and s55. The casts require all three
        // views to sit directly in a RelativeLayout.
        if (DevicesUtil.isLowHeightDevice(this)) {
            int size = (int)getResources().getDimension(R.dimen.s75);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mBinding.backBtn.getLayoutParams();
            lp.height = size;
            lp.width = size;
            lp.leftMargin = (int)getResources().getDimension(R.dimen.s10);
            mBinding.backBtn.setLayoutParams(lp);

            lp = (RelativeLayout.LayoutParams)mBinding.viewPager.getLayoutParams();
            lp.bottomMargin = (int)getResources().getDimension(R.dimen.s85);
            mBinding.viewPager.setLayoutParams(lp);

            lp = (RelativeLayout.LayoutParams)mBinding.pageIndicatorView.getLayoutParams();
            lp.bottomMargin = (int)getResources().getDimension(R.dimen.s55);
            mBinding.pageIndicatorView.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener, so any click here closes the screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChapterLevelClickEvent(ChapterLevelClickEvent event) {
        // ChapterLevelRecyclerAdapter posts this right after launching DrawActivity, so the
        // chapter screen closes behind the game screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldChangedEvent(MoneyChangedEvent event) {
        // The event's contents are not read; both amounts are fetched again from LoginUserManager.
        mBinding.coinView.setCoinCount(UserGoldView.TYPE_GOLD, LoginUserManager.getInstance().getGold());
        mBinding.crystalView.setCoinCount(UserGoldView.TYPE_CRYSTAL, LoginUserManager.getInstance().getCrystal());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChapterLevelItemView.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No extras are passed; the starting page comes from MMKV, not from the intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ChapterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Pager positions index GameDataManager's chapter list in the same order that
            // ChapterPagerAdapter uses. Any failure is only logged, and the previous icon stays.
            Chapter chapter = GameDataManager.getInstance().getAllChapter().get(position);
            mBinding.backBtn.setImageResource(chapter.getBackBtnResId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
