/*
 * Runs the one-stroke drawing screen: it resolves which chapter, difficulty and level to show,
 * builds the skinned layout plus a transparent animation surface, and hands levels to the draw
 * view through switchToLevel. Level order and position live in DrawViewModel, and each switch
 * saves the position to MMKV so a later open without arguments resumes there. Pass-level,
 * gold-change and go-main events arrive over EventBus on the main thread. They drive the reward
 * dialog, the next-level step, the coin counters and closing the screen. The activity must stay
 * registered on EventBus from onCreate until onDestroy.
 */
package kitty.one.stroke.cute.business.draw;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dramenix.bi.analyze.Analyze;
import com.tencent.mmkv.MMKV;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficulty;
import kitty.one.stroke.cute.business.draw.dialog.PassLevelRewardDialog;
import kitty.one.stroke.cute.business.draw.dialog.SwitchLevelDialog;
import kitty.one.stroke.cute.business.draw.dialog.UseHintConfirmDialog;
import kitty.one.stroke.cute.business.draw.view.DrawBackgroundLayer;
import kitty.one.stroke.cute.business.draw.view.DrawGuideView;
import kitty.one.stroke.cute.business.draw.view.DrawTipView;
import kitty.one.stroke.cute.business.draw.view.DrawView;
import kitty.one.stroke.cute.business.main.dialog.WatchVideoConfirmDialog;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.business.setting.DebugActivity;
import kitty.one.stroke.cute.common.ads.AdsManager;
import kitty.one.stroke.cute.common.ads.ShowVideoEvent;
import kitty.one.stroke.cute.common.model.event.GoMainEvent;
import kitty.one.stroke.cute.common.model.event.MoneyChangedEvent;
import kitty.one.stroke.cute.common.model.event.PassLevelEvent;
import kitty.one.stroke.cute.common.model.event.RefreshChapterEvent;
import kitty.one.stroke.cute.common.model.event.SwitchLevelEvent;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.simple.SimpleAnimatorListener;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.KosAndroidApplication;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.StrokeTextView;
import kitty.one.stroke.cute.common.widget.UserGoldView;
import kitty.one.stroke.cute.databinding.ActivityDrawBinding;
import kitty.one.stroke.cute.util.base.BitmapUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.FixedToastUtil;
import kitty.one.stroke.cute.util.base.MainHandlerUtil;
import kitty.one.stroke.cute.util.io.ShareUtil;

import notchtools.geek.com.notchtools.NotchTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawActivity extends KosAndroidApplication implements View.OnClickListener {

    /**
     * Values for playCoinAnimType; onGoldChangedEvent plays no animation, the gold animation, or
     * both gold and crystal animations.
     */
    public static final int COIN_ANIM_TYPE_NONE = 0;
    public static final int COIN_ANIM_TYPE_GOLD = 1;
    public static final int COIN_ANIM_TYPE_GOLD_AND_CRYSTAL = 2;

    //进入这个页面前赋予某个值（默认是0）；执行动画完后，值设置为0；
    public static int playCoinAnimType = COIN_ANIM_TYPE_NONE;
    /**
     * Set true in every onCreate and never cleared in this file.
     */
    public static boolean isOpenOnce;
    private DrawBackgroundLayer backgroundLayer;
    private ActivityDrawBinding binding;
    private DrawViewModel viewModel;
    /**
     * Counts passes that moved on to a next level during this activity's life; it drives the
     * interstitial frequency.
     */
    private int passLevelCount;
    private int strokeColor;
    /**
     * Ad-mark badge, decoded once on first use and reused for the hint button.
     */
    private Bitmap mAdBitmap;

    /**
     * The three positions travel as extras under the same keys that switchToLevel uses in MMKV.
     */
    public static void open(Context context, int chapterPosition, int difficultyPosition,int position) {
        Intent intent = new Intent(context, DrawActivity.class);
        intent.putExtra("last_enter_chapter_position", chapterPosition);
        intent.putExtra("last_enter_difficulty_position",difficultyPosition);
        intent.putExtra("last_enter_level_position", position);
        context.startActivity(intent);
    }

    /**
     * Passing -1 for the chapter makes onCreate restore the last saved positions instead.
     */
    public static void open(Context context) {
        open(context, -1, -1,-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOpenOnce = true;
        MainActivity.isFirstOpen = false;
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);
        EventBus.getDefault().register(this);
        Analyze.sendEvent("scr_draw", "show");

        // Extras default to -1 when absent.
        int chapterPosition = getIntent().getIntExtra("last_enter_chapter_position", -1);
        int difficultyPosition = getIntent().getIntExtra("last_enter_difficulty_position", -1);
        int levelPosition = getIntent().getIntExtra("last_enter_level_position", -1);
        // Only the chapter is tested: a chapter below 0 replaces all three values with the saved
        // ones (chapter 0, easy difficulty, level 0 if nothing was saved), while a valid chapter
        // takes difficulty and level from the intent as given.
        if (chapterPosition < 0) {
            chapterPosition = MMKV.defaultMMKV().getInt("last_enter_chapter_position", 0);
            difficultyPosition = MMKV.defaultMMKV().getInt("last_enter_difficulty_position", ChapterDifficulty.LEVEL_TYPE_EASY);
            levelPosition = MMKV.defaultMMKV().getInt("last_enter_level_position", 0);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_draw);
        // Built before any view setup that reads the pet, skin or current chapter.
        viewModel = new DrawViewModel(chapterPosition, difficultyPosition,levelPosition);
        AppTheme skinInfo = viewModel.getSkinInfo();
        ((ImageView) findViewById(R.id.background_iv)).setImageBitmap(BitmapUtil.createScaledBitmap(BitmapUtil.createFromAssets(getContext(), skinInfo.getBgFullImage()), DevicesUtil.getScreenWidth(getContext())));
        // Low-height devices skip the bottom decoration image.
        if (!DevicesUtil.isLowHeightDevice(this))
            ((ImageView) findViewById(R.id.bottom_iv)).setImageBitmap(BitmapUtil.createScaledBitmap(BitmapUtil.createFromAssets(getContext(), skinInfo.getBgBottomImage()), DevicesUtil.getScreenWidth(getContext())));


        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.a = 8;
        config.b = 8;
        config.g = 8;
        config.r = 8;
        // The GL layer gets the pet and the application context, and its view is only added below
        // if it is a SurfaceView.
        config.useImmersiveMode = true;
        backgroundLayer = new DrawBackgroundLayer(getApplicationContext(), viewModel.getPet());
        SurfaceView glView = (SurfaceView) initializeForView(backgroundLayer, config);
        if (graphics.getView() instanceof SurfaceView) {
            // A transparent pixel format with on-top z-order lets the animation show over the
            // layout instead of hiding it behind an opaque surface.
            glView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            glView.setZOrderOnTop(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(500, 500);
            // Places the 500 px square so its bottom edge meets the draw view's top margin; a
            // margin of 800 gives topMargin 300, and a margin under 500 gives a negative value
            // that pushes the square above the parent.
            layoutParams.topMargin = (int) Math.ceil(DrawView.getMarginTop() - 500);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            binding.backgroudLayout.addView(glView, layoutParams);
        }
        boolean lowDevice = DevicesUtil.isLowHeightDevice(this);
        if (lowDevice) {
            // On low-height devices the back, share, reset and hint buttons become s75 squares,
            // and the labels under them are set to the same width so they stay aligned.
            int dimen = (int) (getResources().getDimension(R.dimen.s75));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.backBtn.getLayoutParams();
            layoutParams.height = dimen;
            layoutParams.width = dimen;
            layoutParams.leftMargin = (int) (getResources().getDimension(R.dimen.s10));
            binding.backBtn.setLayoutParams(layoutParams);
            resetBtnSize(binding.shareBtn, dimen);
            resetBtnSize(binding.resetBtn, dimen);
            resetBtnSize(binding.hintBtn, dimen);

            resetTvSize(binding.shareTv, dimen);
            resetTvSize(binding.resetTv, dimen);
            resetTvSize(binding.hintTv, dimen);
        }

        // One skin color outlines every label, including chapter and difficulty, so the text
        // matches the theme.
        strokeColor = getResources().getColor(skinInfo.getDrawTextStrokeColorResId());
        binding.shareTv.setStrokeColor(strokeColor);
        binding.resetTv.setStrokeColor(strokeColor);
        binding.hintTv.setStrokeColor(strokeColor);
        binding.levelTV.setStrokeColor(strokeColor);
        binding.backBtn.setImageResource(skinInfo.getBackBtnResId());
        binding.shareBtn.setImageResource(skinInfo.getShareBtnResId());
        binding.resetBtn.setImageResource(skinInfo.getResetBtnResId());
        binding.hintBtn.setImageResource(skinInfo.getHintBtnResId());
        binding.drawView.init(viewModel.getPet(), skinInfo);


        binding.resetBtn.setClickListener(this);
        binding.shareBtn.setClickListener(this);
        binding.backBtn.setClickListener(this);
        binding.hintBtn.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.chapterTV.setText(getString(viewModel.getCurrentChapter().getTitleResId()));
        binding.chapterTV.setStrokeColor(strokeColor);
        binding.difficultyIv.init(viewModel.getCurrentChapter().getCurDifficultyType(), strokeColor);
        // Shows the first level, saves the position, and schedules the guide.
        switchToLevel(viewModel.getCurrentLevel());

        // Called with null just to fill the gold and crystal counters and the hint badge; the
        // event argument is not read.
        onGoldChangedEvent(null);

        // The banner is requested 300 ms after creation and closed under the same name in
        // onDestroy.
        binding.rootLayout.postDelayed(() -> AdsManager.showBannerAd(this, "editBanner"), 300);

        initDebugLayout();
    }


    /**
     * Resizes a button to a square of the given size; the cast requires the button to sit in a
     * RelativeLayout.
     */
    private void resetBtnSize(AnimationScaleButton btn, int dimen) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        layoutParams.height = dimen;
        layoutParams.width = dimen;
        btn.setLayoutParams(layoutParams);
    }

    /**
     * Only the width changes, so label height stays as laid out.
     */
    private void resetTvSize(StrokeTextView textView, int dimen) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = dimen;
        textView.setLayoutParams(layoutParams);
    }

    /**
     * A null level is ignored, leaving the screen unchanged.
     */
    private void switchToLevel(Level level) {
        if (level == null) return;
        binding.difficultyIv.init(viewModel.getCurrentChapter().getCurDifficultyType(), strokeColor);
        binding.chapterTV.setText(getString(viewModel.getCurrentChapter().getTitleResId()));
        binding.drawView.switchToLevel(level);
        // Level numbers shown to the player are one-based, so position 0 appears as level 1.
        binding.levelTV.setText(getString(R.string.draw_cat_level, (viewModel.getPosition() + 1)));
        // These writes are what onCreate reads back when the screen is opened with no chapter.
        MMKV.defaultMMKV().encode("last_enter_chapter_position", viewModel.getChapterPosition());
        MMKV.defaultMMKV().encode("last_enter_difficulty_position", viewModel.getCurrentChapter().getCurDifficultyType());
        MMKV.defaultMMKV().encode("last_enter_level_position", viewModel.getPosition());
        MainHandlerUtil.postDelay(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later and reads the view model at that moment.
                DrawGuideView.showGuideViewForLevel(binding, viewModel.getChapterPosition(), viewModel.getPosition(), viewModel.getCurrentChapter().getCurDifficultyType() == ChapterDifficulty.LEVEL_TYPE_EASY);
            }
        }, 500);
        // Posted after the draw view already holds the new level.
        EventBus.getDefault().post(new SwitchLevelEvent());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                DrawGuideView.release();
                markBackBtnClicked();
                finish();
                break;
            case R.id.share_btn:
                Analyze.sendEvent("scr_draw", "clk_share");
                // The level is reset and reloaded before sharing, so the draw view handed to the
                // share call is back at the level's starting state.
                binding.drawView.reset();
                switchToLevel(viewModel.getCurrentLevel());
                ShareUtil.shareLevelToSystem(this, binding.drawView);
                break;
            case R.id.reset_btn:
                Analyze.sendEvent("scr_draw", "clk_reset");
                binding.drawView.reset();
                switchToLevel(viewModel.getCurrentLevel());
                break;
            case R.id.hint_btn:
                Analyze.sendEvent("scr_draw", "clk_hint");
                // The dialog runs the callback when the player confirms. Below 200 gold, the hint
                // cost, a rewarded video is requested instead of spending gold.
                UseHintConfirmDialog.showIfCan(this, () -> {
                    if (LoginUserManager.getInstance().getGold() < 200) {//金币不足，需要看广告添加金币
                        ShowVideoEvent showVideoEvent = new ShowVideoEvent(new ShowVideoEvent.RewardResultListener() {
                            @Override
                            public void onResult(boolean success) {
                                // After a watched video, the hint runs without a charge and 300
                                // gold is added. With 150 gold, a successful hint leaves 450; if
                                // the hint cannot be used, doExecHint also adds 200, leaving 650.
                                if (success) {//看完广告，直接使用提示并添加金币
                                    doExecHint(true);
                                    LoginUserManager.getInstance().incrementGold(300);
                                    FixedToastUtil.showIncrementMoney(300, 0);
                                }
                            }
                        }, "hint");
                        EventBus.getDefault().post(showVideoEvent);
                        return;
                    }
                    doExecHint(false);

                });
                break;
        }
    }

    /**
     * Applies one hint and settles the 200-gold cost: a paid hint deducts 200 only when it
     * succeeded, and a video hint that could not be used refunds 200.
     */
    private void doExecHint(boolean isLoadVideo) {
        // Read before useHintIfCan so the later pop uses the value from before this hint ran.
        int lastUsePosition = binding.drawView.getLastHintPosition();
        boolean ok = binding.drawView.useHintIfCan();
        if (!ok) {//提示无法使用
            if (isLoadVideo) {//看过广告的，补偿金币
                LoginUserManager.getInstance().incrementGold(200);
            }
            return;
        }
        binding.drawView.popToPosition(lastUsePosition);
        if (!isLoadVideo)
            LoginUserManager.getInstance().decrementGold(200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassLevelEvent(PassLevelEvent event) {
        // Level numbers are sent one-based for analytics.
        Analyze.sendEvent("scr_draw", "pass_level", String.valueOf(event.level.getNumber() + 1));
        DrawGuideView.stopAnimation();
        // Stars are derived from how many times the player popped back during the level.
        int starCount = PassLevelRewardDialog.getStarCount(binding.drawView.getExecutedPopTimes());
        DrawTipView.showTipView(binding, starCount, new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Position captured when the tip animation ends, before the dialog can move the
                // view model on.
                int level = viewModel.getPosition();
                PassLevelRewardDialog.OnDialogDismissListener onDialogDismissListener = new PassLevelRewardDialog.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(boolean isNext) {
                        // Only moving on stores the stars and saves the level; replaying throws
                        // the result away and restarts the same level.
                        if (isNext) {
                            event.level.setStar(starCount);
                            GameDataManager.getInstance().insertOrUpdateLevel(event.level);
                            Level nextLevel = viewModel.getNextLevel();
                            // A null next level means there is nothing left to play, or the lookup
                            // failed, so the screen closes.
                            if (nextLevel == null) {
                                finish();
                                return;
                            }
                            switchToLevel(nextLevel);
                            passLevelCount++;
                            // An interstitial follows every sixth advance, for example the 6th and
                            // 12th.
                            if (passLevelCount % 6 == 0) {
                                AdsManager.showInterstitial(DrawActivity.this, "inter");
                            }
                        } else {
                            binding.drawView.reset();
                            switchToLevel(viewModel.getCurrentLevel());
                        }
                        // Sent on both branches with the position after the choice, so chapter
                        // lists can refresh.
                        EventBus.getDefault().post(new RefreshChapterEvent(viewModel.getPosition()));
                    }
                };
                int chapterPosition = viewModel.getChapterPosition();
                new PassLevelRewardDialog(DrawActivity.this, level, event.level, starCount, onDialogDismissListener, chapterPosition).show();
            }
        });
        // The touch animation on the background layer starts right away, while the tip view
        // animates.
        backgroundLayer.playTouchAnim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DevicesUtil.hideNavigationBar(getWindow());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the draw view and the static guide, tip and reward resources, then unregisters
        // from EventBus so no later event reaches this destroyed activity.
        binding.drawView.release();
        DrawGuideView.release();
        DrawTipView.release();
        PassLevelRewardDialog.releaseBitmap();
        EventBus.getDefault().unregister(this);
        AdsManager.closeAd("editBanner");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open reward, video or level-picker dialog is closed and the key consumed. Only with
            // none open does back leave the screen.
            if (PassLevelRewardDialog.closeInstanceIfCan() || WatchVideoConfirmDialog.closeInstanceIfCan()
                    || SwitchLevelDialog.closeInstanceIfCan()) {
                return true;
            }
            // Only reached when no dialog was closed; the key then falls through to the default
            // back handling.
            DrawGuideView.release();
            markBackBtnClicked();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldChangedEvent(MoneyChangedEvent event) {
        binding.coinView.setCoinCount(UserGoldView.TYPE_GOLD, LoginUserManager.getInstance().getGold());
        binding.crystalView.setCoinCount(UserGoldView.TYPE_CRYSTAL, LoginUserManager.getInstance().getCrystal());
        if (mAdBitmap == null) {
            mAdBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ad_mark);
        }
        // The ad badge marks a hint that would need a video, using the same 200-gold threshold as
        // the hint branch.
        if (LoginUserManager.getInstance().getGold() < 200) {
            binding.hintBtn.setRightTopBitmap(mAdBitmap);
        } else {
            binding.hintBtn.setRightTopBitmap(null);
        }
        if (playCoinAnimType == COIN_ANIM_TYPE_GOLD) {
            binding.goldLav.playAnimation();
        } else if (playCoinAnimType == COIN_ANIM_TYPE_GOLD_AND_CRYSTAL) {
            binding.goldLav.playAnimation();
            binding.crystalLav.playAnimation();
        }
        // Reset after every call, so a requested coin animation plays at most once, on the next
        // gold change or initial refresh.
        playCoinAnimType = COIN_ANIM_TYPE_NONE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMainEvent(GoMainEvent event) {
        finish();
    }

    private void initDebugLayout() {
        // Debug level buttons are added only in debug mode.
        if (!DebugActivity.isDebugMode) {
            return;
        }
        Button next = new Button(this);
        next.setText("下一关");
        Button pre = new Button(this);
        pre.setText("上一关");
        // One listener serves both buttons and tells them apart by identity; a null level closes
        // the screen, as on the last pass.
        View.OnClickListener listener = view -> {
            Level level;
            if (view == next) {
                level = viewModel.getNextLevel();
            } else {
                level = viewModel.getPreLevel();
            }
            if (level == null) {
                finish();
                return;
            }
            switchToLevel(level);
        };
        pre.setOnClickListener(listener);
        next.setOnClickListener(listener);
        binding.debugLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        binding.debugLayout.setPadding(0, 0, 0, 200);
        binding.debugLayout.addView(pre);
        binding.debugLayout.addView(next);
    }

}
