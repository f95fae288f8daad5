/*
 * Builds the home screen: currency counters, a start button animation, buttons for store,
 * dress-up, settings and sign-in, and a label naming the last played chapter, difficulty and
 * level. It registers for EventBus when its view is created and unregisters when the view is
 * destroyed, refreshing counters, label and theme on MoneyChangedEvent, SwitchLevelEvent and
 * AppThemeChangedEvent. Setup calls the same handlers with null to fill the views the first time,
 * which works because they ignore the event. Back presses close an open dialog first, then ask
 * UnionManager, then need a second press within two seconds to exit.
 */
package kitty.one.stroke.cute.business.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.dramenix.bi.analyze.Analyze;
import com.tencent.mmkv.MMKV;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.ChapterActivity;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.business.dressup.DressUpActivity;
import kitty.one.stroke.cute.business.main.dialog.ConfirmDialog;
import kitty.one.stroke.cute.business.main.dialog.SettingDialog;
import kitty.one.stroke.cute.business.main.dialog.SignDialog;
import kitty.one.stroke.cute.business.setting.RateUsDialog;
import kitty.one.stroke.cute.business.store.StoreActivity;
import kitty.one.stroke.cute.business.store.dialog.GoodsReceiveDialog;
import kitty.one.stroke.cute.common.model.event.AppThemeChangedEvent;
import kitty.one.stroke.cute.common.model.event.MoneyChangedEvent;
import kitty.one.stroke.cute.common.model.event.SwitchLevelEvent;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.BaseFragment;
import kitty.one.stroke.cute.common.union.UnionManager;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.StrokeTextView;
import kitty.one.stroke.cute.common.widget.UserGoldView;
import kitty.one.stroke.cute.util.base.DevicesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements View.OnClickListener {

    protected ViewGroup mRootView;
    private UserGoldView mCoinView;
    private UserGoldView mCrystalView;
    private LottieAnimationView mLottieView;
    private StrokeTextView mChapterTV;

    /**
     * Read once at construction and refreshed by onAppThemeChangedEvent.
     */
    protected AppTheme mCurrentSkin = LoginUserManager.getInstance().getCurActiveTheme();
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always toasts.
     */
    private long lastBackTime;

    public MainFragment() {
        // Required empty public constructor
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_main, container, false);

        initView();
        // Called directly with null to show the current gold and crystal before any
        // MoneyChangedEvent arrives.
        onGoldChangedEvent(null);
        // A first open goes straight into the drawing screen.
        if (MainActivity.isFirstOpen) {
            DrawActivity.open(getContext());
        }

        return mRootView;
    }

    /**
     * Must run after mRootView is inflated. It also fills the stage label and theme through the
     * event handlers, so mChapterTV must be found before onSwitchLevelEvent is called.
     */
    protected void initView() {
        mCoinView = mRootView.findViewById(R.id.coinView);
        mCrystalView = mRootView.findViewById(R.id.crystalView);
        mLottieView = mRootView.findViewById(R.id.start_btn);
        mLottieView.setOnClickListener(this);
        AnimationScaleButton storeBtn = mRootView.findViewById(R.id.store_btn);
        storeBtn.setClickListener(this);
        AnimationScaleButton themeBtn = mRootView.findViewById(R.id.theme_btn);
        themeBtn.setClickListener(this);
        AnimationScaleButton settingBtn = mRootView.findViewById(R.id.setting_btn);
        settingBtn.setClickListener(this);
        AnimationScaleButton signBtn = mRootView.findViewById(R.id.sign_btn);
        signBtn.setClickListener(this);
        // 关卡
        mChapterTV = mRootView.findViewById(R.id.stage_tv);
        mChapterTV.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ChapterActivity.class);
            startActivity(intent);
        });
        onSwitchLevelEvent(null);
        onAppThemeChangedEvent(null);

        // 小屏幕的，适当地调整位置
        if (DevicesUtil.isLowHeightDevice(getContext())) {
            // These casts require the start button and the title image to have RelativeLayout
            // parents in fragment_main.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLottieView.getLayoutParams();
            lp.topMargin = (int) getResources().getDimension(R.dimen.s50);
            mLottieView.setLayoutParams(lp);

            ImageView titleIV = mRootView.findViewById(R.id.title_iv);
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) titleIV.getLayoutParams();
            lp1.topMargin = (int) getResources().getDimension(R.dimen.s50);
            titleIV.setLayoutParams(lp1);
        }

        //调整字体占位
        if (!DevicesUtil.isChinaLanguage()) {
            mChapterTV.setPadding((int) getResources().getDimension(R.dimen.s13), (int) getResources().getDimension(R.dimen.s3), (int) getResources().getDimension(R.dimen.s13), 0);
        }
    }

    /**
     * Routes clicks from the start button and the four AnimationScaleButtons set in initView; the
     * stage label has its own listener. Every branch except theme also logs an analytics event.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.start_btn:
                Analyze.sendEvent("scr_main","go_game");
                DrawActivity.open(view.getContext());
                break;

            case R.id.store_btn:
                Analyze.sendEvent("scr_main","go_store");
                StoreActivity.open(getActivity());
                break;

            case R.id.setting_btn:
                Analyze.sendEvent("scr_main","go_setting");
                SettingDialog dialog = new SettingDialog(getActivity());
                dialog.show();
                break;

            case R.id.theme_btn:
                DressUpActivity.open(getContext());
                break;

            case R.id.sign_btn:
                Analyze.sendEvent("scr_main", "go_sign");
                new SignDialog(getActivity()).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldChangedEvent(MoneyChangedEvent event) {
        // Reads the balances from LoginUserManager rather than from the event, so a null event
        // works.
        mCoinView.setCoinCount(UserGoldView.TYPE_GOLD, LoginUserManager.getInstance().getGold());
        mCrystalView.setCoinCount(UserGoldView.TYPE_CRYSTAL, LoginUserManager.getInstance().getCrystal());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchLevelEvent(SwitchLevelEvent event) {
        // Reads the last entered positions, defaulting to chapter 0, difficulty 1 and level 0.
        // chapterPosition must be a valid index into getAllChapter.
        int chapterPosition = MMKV.defaultMMKV().getInt("last_enter_chapter_position", 0);
        int difficultyPosition = MMKV.defaultMMKV().getInt("last_enter_difficulty_position", ChapterDifficulty.LEVEL_TYPE_EASY);
        int levelPosition = MMKV.defaultMMKV().getInt("last_enter_level_position", 0);
        String title = getString(GameDataManager.getInstance().getAllChapter().get(chapterPosition).getTitleResId());

        // Any stored difficulty other than hard or normal falls back to the easy text.
        String dif = getString(R.string.chapter_easy);
        if (ChapterDifficulty.LEVEL_TYPE_HARD == difficultyPosition) {
            dif = getString(R.string.chapter_hard);
        } else if (ChapterDifficulty.LEVEL_TYPE_NORMAL == difficultyPosition) {
            dif = getString(R.string.chapter_normal);
        }


        // char plus String concatenates, so the title loses its first character, keeps the second
        // as is and lowercases the rest: "ABCDE" becomes "Bcde". The title needs at least two
        // characters, and the level is shown one-based, so stored level 0 reads as 1.
        String content = getString(R.string.main_stage_text, title.charAt(1) + title.substring(2).toLowerCase(), dif, levelPosition + 1);

        mChapterTV.setText(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppThemeChangedEvent(AppThemeChangedEvent event) {
        // Only the field changes; no view is redrawn here.
        mCurrentSkin = LoginUserManager.getInstance().getCurActiveTheme();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mLottieView stays null until initView runs.
        if (mLottieView != null) {
            mLottieView.resumeAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLottieView != null) {
            mLottieView.pauseAnimation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SignDialog.closeInstanceIfCan() || SettingDialog.closeInstanceIfCan() || ConfirmDialog.closeInstanceIfCan()
                    || RateUsDialog.closeInstanceIfCan() || GoodsReceiveDialog.closeInstanceIfCan()) {
                return true;
            }
            if (UnionManager.getInstance().onMainActivityBackClicked(getActivity())) {
                return true;
            }
            // With lastBackTime at t, a press at t + 1500 ms exits, while one at t + 2500 ms shows
            // the toast again and restarts the window. Only a press that shows the toast updates
            // lastBackTime.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                lastBackTime = System.currentTimeMillis();
                Toast.makeText(getContext(), R.string.main_back_again, Toast.LENGTH_SHORT).show();
                return true;
            } else {
                // Finishes the activity, then ends the whole process with System.exit(0); the
                // return below is not reached on this path.
                getActivity().finish();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }
}
