/*
 * Shows the result screen after a level is cleared: it picks a star animation, decides from the
 * level database whether this is a first clear, computes the gold reward and, on a first clear in
 * a chapter with a reward box, shows box progress and possibly the box prize with a video option
 * to triple it. The constructor stores the level, stars and box progress and looks up the box.
 * onCreate sizes the window and starts a chained fade: background, then initView builds the views,
 * then the content fades in and the Lottie animations and native ad start. Next and home credit
 * currency and dismiss, while replay only dismisses. A static reference to the live instance is
 * set in onCreate and cleared on dismiss or detach, and the background bitmap is cached statically
 * across instances.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.ChapterDifficultyBox;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.common.ads.AdsManager;
import kitty.one.stroke.cute.common.ads.ShowVideoEvent;
import kitty.one.stroke.cute.common.db.UserDatabase;
import kitty.one.stroke.cute.common.model.event.GoMainEvent;
import kitty.one.stroke.cute.common.model.game.GameDataManager;
import kitty.one.stroke.cute.common.model.user.Level;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DpPxUtil;
import kitty.one.stroke.cute.util.base.FixedToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PassLevelRewardDialog extends BaseDialog implements View.OnClickListener {
    public static final int STAR_COUNT_ONE = 1;
    public static final int STAR_COUNT_TWO = 2;
    public static final int STAR_COUNT_THREE = 3;

    /**
     * Pass types use values 4 and 5, so they never equal a star count.
     */
    public static final int PASS_TYPE_RE_PASS = 4;
    public static final int PASS_TYPE_NEW_PASS = 5;

    private Level mLevel;
    private int mStarCount;
    /**
     * Index into GameDataManager's chapter list, used for the box lookup and to gate the native
     * ad.
     */
    private int mChapterPosition;
    /**
     * Assigned only when the box is completed on this level; onClick treats non-null as the signal
     * to credit the box prize.
     */
    private TextView rewardCountTv;
    private LinearLayout adParent;

    private OnDialogDismissListener dialogDismissListener;
    private AnimationScaleButton nextBtn, replayBtn, homeBtn;
    private LottieAnimationView starLAV, chestLAV;
    /**
     * Stays null if the lookup in the constructor throws; the box views are then hidden.
     */
    private ChapterDifficultyBox mBox;
    /**
     * Set in initView from the level reward; onClick adds gold from a box before crediting it.
     */
    private int mTotalGold;
    private AnimationScaleButton tripBtn;

    /**
     * Written by the video callback; when true the box count is tripled at credit time.
     */
    private boolean isWatchedVideo;
    private static PassLevelRewardDialog mInstance;

    /**
     * The number of check boxes built in initView() and the modulus used in the constructor.
     */
    private final int BOX_MAX_PROGRESS = 8;
    /**
     * Number of checked boxes, from 1 to 8; for example levelNumber 13 gives 13 % 8 + 1 = 6.
     */
    private int boxProgressPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Published here and cleared in dismiss and onDetachedFromWindow, so closeInstanceIfCan
        // reports a dialog that is showing.
        mInstance = this;
        setContentView(getLayoutResId());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 1;
        window.setAttributes(params);
        // The dialog can only be closed through its buttons.
        setCanceledOnTouchOutside(false);

        playOpenScreenAnim();
    }

    private void playOpenScreenAnim() {
        ImageView bgIv = findViewById(R.id.bg_iv);
        // The bitmap is decoded once and kept in a static field for later dialogs until
        // releaseBitmap clears it.
        if (mBgBitmap == null) {
            mBgBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_pass_level);
        }
        bgIv.setImageBitmap(mBgBitmap);
        bgIv.animate()
                .alpha(1)
                .setInterpolator(new LinearInterpolator())
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Views are looked up only after the background fade ends, so starLAV,
                        // chestLAV and adParent are null until then, which is why onClick checks
                        // starLAV.
                        initView();
                        ViewGroup contentLL = findViewById(R.id.content_ll);
                        contentLL.animate()
                                .alpha(1)
                                .setStartDelay(100)
                                .setInterpolator(new AccelerateInterpolator())
                                .setDuration(200)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each animation is guarded on its own, so a failure in
                                        // one does not stop the other or the ad.
                                        try {
                                            starLAV.playAnimation();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            chestLAV.playAnimation();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        tryToShowAd();
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    private int getLayoutResId() {
        if (DevicesUtil.isLowHeightDevice(getContext())) {
            return R.layout.dialog_pass_level_result_small;
        } else {
            return R.layout.dialog_pass_level_result;
        }
    }

    private void initView() {
        homeBtn = findViewById(R.id.home_btn);
        nextBtn = findViewById(R.id.next_btn);
        replayBtn = findViewById(R.id.replay_btn);
        adParent = findViewById(R.id.adParent);

        nextBtn.setClickListener(this);
        homeBtn.setClickListener(this);
        replayBtn.setClickListener(this);

        nextBtn.setScaleValue(0.9f);
        replayBtn.setScaleValue(0.9f);
        homeBtn.setScaleValue(0.9f);
        if (DevicesUtil.isLowHeightDevice(getContext())) {
            // Posted so the layout has run and infoIv has a measured height; the coin row then
            // starts 40dp above the bottom of that image.
            nextBtn.post(() -> {
                LinearLayout coinLayout = findViewById(R.id.coinLayout);
                ImageView infoIv = findViewById(R.id.infoIv);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coinLayout.getLayoutParams();
                layoutParams.topMargin = infoIv.getHeight() - DpPxUtil.dp2px(getContext(), 40);
                coinLayout.setLayoutParams(layoutParams);
            });
        }

        // Stays null for a star count outside 1 to 3.
        String starLottie = null;
        switch (mStarCount) {

            case STAR_COUNT_ONE:
                starLottie = "lottie/win_wing1.json";
                break;
            case STAR_COUNT_TWO:
                starLottie = "lottie/win_wing2.json";
                break;
            case STAR_COUNT_THREE:
                starLottie = "lottie/win_wing3.json";
                break;
        }
        starLAV = findViewById(R.id.win_iv);
        starLAV.setAnimation(starLottie);

        int passType;
        // A level with no row under its id in the level table counts as a first clear.
        if (UserDatabase.getInstance(App.getInstance()).getLevelDao().findById(mLevel.getLId()) == null) {
            passType = PASS_TYPE_NEW_PASS;
        } else {
            passType = PASS_TYPE_RE_PASS;
        }

        chestLAV = findViewById(R.id.chest_lav);
        LinearLayout boxRoot = findViewById(R.id.checkLL);
        // Box progress and chest are shown only on a first clear of a level that has a box.
        if (mBox == null || passType == PASS_TYPE_RE_PASS) {
            chestLAV.setVisibility(View.INVISIBLE);
            boxRoot.setVisibility(View.INVISIBLE);
        } else {
            LinearLayout tripRoot = findViewById(R.id.trip_ll);
            CheckBox checkBox;
            int size = (int) getContext().getResources().getDimension(R.dimen.s24);

            // Builds 8 disabled check boxes and checks the first boxProgressPosition of them; with
            // progress 6, six of eight are checked.
            for (int i = 0; i < BOX_MAX_PROGRESS; i++) {
                checkBox = new CheckBox(getContext());
                checkBox.setButtonDrawable(null);
                checkBox.setEnabled(false);
                checkBox.setBackgroundResource(R.drawable.cb_reward_box);
                checkBox.setChecked(i < boxProgressPosition);
                boxRoot.addView(checkBox, new LinearLayout.LayoutParams(size, size));
            }

            String chestLottie = null;
            switch (mBox.getBoxType()) {
                case ChapterDifficultyBox.TYPE_L1:
                    chestLottie = "lottie/win_chest_1.json";
                    break;
                case ChapterDifficultyBox.TYPE_L2:
                    chestLottie = "lottie/win_chest_2.json";
                    break;
                case ChapterDifficultyBox.TYPE_L3:
                    chestLottie = "lottie/win_chest_3.json";
                    break;
            }

            chestLAV.setAnimation(chestLottie);
            // Progress reaches 8 when levelNumber % 8 is 7, so the box is won on this level.
            if (boxProgressPosition == BOX_MAX_PROGRESS) {
                tripBtn = findViewById(R.id.triple_btn);
                tripBtn.setScaleValue(0.95f);
                tripBtn.setClickListener(this);

                ImageView rewardTypeIv = findViewById(R.id.reward_type_iv);
                rewardCountTv = findViewById(R.id.reward_count_iv);
                rewardCountTv.setText("x " + mBox.getCount());
                // A goods id of goods_item_gold shows the coin icon; any other id shows the
                // crystal icon.
                rewardTypeIv.setImageResource(mBox.getGoodsId().equals("goods_item_gold") ? R.drawable.ic_coin_result : R.drawable.ic_crystal_result);

                // The chest plays once from frame 25 and fades out after 2.3 seconds, while the
                // prize row fades in after the same delay.
                chestLAV.setRepeatCount(0);
                chestLAV.setMinFrame(25);
                chestLAV.animate()
                        .alpha(0)
                        .setStartDelay(2300)
                        .setInterpolator(new LinearInterpolator())
                        .setDuration(300)
                        .start();

                tripRoot.setVisibility(View.VISIBLE);
                tripRoot.animate()
                        .alpha(1)
                        .setStartDelay(2300)
                        .setInterpolator(new LinearInterpolator())
                        .setDuration(500)
                        .start();
            } else {
                // When the box is not yet won, playback is limited to frames 0 to 47.
                chestLAV.setMinAndMaxFrame(0, 47);
            }
        }

        TextView rewardCoinCountTv = findViewById(R.id.reward_coin_count_tv);


        // A replay pays 2 gold. A first clear pays number + 10, plus min(number + 10, 30) for
        // three stars or half of it for two. For example, level 5 gives 15 + 15 = 30 with three
        // stars, 15 + 7 = 22 with two and 15 with one.
        if (passType == PASS_TYPE_RE_PASS) {
            mTotalGold = 2;
        } else {
            mTotalGold = mLevel.getNumber() + 10;
            switch (mStarCount) {
                case STAR_COUNT_TWO:
                    mTotalGold += Math.min(mLevel.getNumber() + 10, 30) / 2;
                    break;
                case STAR_COUNT_THREE:
                    mTotalGold += Math.min(mLevel.getNumber() + 10, 30);
                    break;
            }
        }

        rewardCoinCountTv.setText(String.valueOf(mTotalGold));
    }

    private void tryToShowAd() {
        adParent.setPadding(20, 20, 20, 20);
        // No ad on levels 0 to 2 of the first chapter; any later chapter or level number above 2
        // requests one.
        if (mChapterPosition > 0 || mLevel.getNumber() > 2) {
            AdsManager.showNativeAd(adParent, "commonNative");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
            case R.id.home_btn:
                int diamond = 0;
                // Box gold merges into mTotalGold and crystals go into diamond. With a count of 50
                // and a watched video, 150 is credited.
                if (rewardCountTv != null) {
                    int count = isWatchedVideo ? mBox.getCount() * 3 : mBox.getCount();

                    if (mBox.getGoodsId().equals("goods_item_gold")) {
                        mTotalGold += count;
                    } else {
                        diamond += count;
                    }
                }

                // The coin animation type is gold unless crystals are also credited, in which case
                // it switches to gold and crystal.
                DrawActivity.playCoinAnimType = DrawActivity.COIN_ANIM_TYPE_GOLD;
                LoginUserManager.getInstance().incrementGold(mTotalGold);
                if (diamond > 0) {
                    DrawActivity.playCoinAnimType = DrawActivity.COIN_ANIM_TYPE_GOLD_AND_CRYSTAL;
                    LoginUserManager.getInstance().incrementCrystal(diamond);
                }

                FixedToastUtil.showIncrementMoney(mTotalGold, diamond);

                if (starLAV != null) {
                    starLAV.cancelAnimation();
                }
                // The listener hears true before dismiss; home then also posts GoMainEvent.
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDismiss(true);
                }
                dismiss();

                if (v.getId() == R.id.home_btn) {
                    EventBus.getDefault().post(new GoMainEvent());
                }
                break;
            case R.id.replay_btn:
                if (dialogDismissListener != null) {
                    // Replay reports false and credits nothing.
                    dialogDismissListener.onDismiss(false);
                }

                if (starLAV != null) {
                    starLAV.cancelAnimation();
                }
                dismiss();
                break;
            case R.id.triple_btn:
                // Posts a request for a rewarded video tagged "triple"; the callback receives
                // whether the video succeeded.
                EventBus.getDefault().post(new ShowVideoEvent(success -> {
                    this.isWatchedVideo = success;

                    if (success) {
                        // The button is hidden so the box can be tripled only once, and the shown
                        // count counts up from count to three times count over 500ms.
                        tripBtn.setVisibility(View.GONE);

                        ValueAnimator animator = ValueAnimator.ofInt(mBox.getCount(), mBox.getCount() * 3).setDuration(500);
                        animator.setStartDelay(300);
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.addUpdateListener(animation -> {
                            try {
                                rewardCountTv.setText("x " + (int) animation.getAnimatedValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        animator.start();
                    }
                }, "triple"));
                break;
        }
    }

    @Override
    public void dismiss() {
        // Besides clearing the instance, it closes the native ad and requests a new one in the
        // background for the next showing.
        super.dismiss();

        mInstance = null;
        AdsManager.closeAd("commonNative");
        AdsManager.requestAdBackground("commonNative");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mInstance = null;
    }

    private static Bitmap mBgBitmap;

    public PassLevelRewardDialog(Context context, int levelNumber, Level level, int starCount, OnDialogDismissListener dialogDismissListener, int chapterPosition) {
        super(context, false);

        mLevel = level;
        mStarCount = starCount;
        mChapterPosition = chapterPosition;
        // Position of this level within its group of 8 levels, plus 1.
        boxProgressPosition = levelNumber % BOX_MAX_PROGRESS + 1;
        try {
            // offset to the last level of the current box group, which holds the box
            int position = BOX_MAX_PROGRESS - (levelNumber % BOX_MAX_PROGRESS) - 1;
            // For levelNumber 13 the offset is 8 - 5 - 1 = 2, so the box is read from index 15,
            // the last level of the group 8 to 15. Any exception, such as an index out of range,
            // is printed and leaves mBox null.
            mBox = GameDataManager.getInstance().getAllChapter().get(mChapterPosition).getCurLevelList().get(levelNumber + position).getBox();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public void show() {
        // The window is flagged not focusable before it is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        super.show();
    }

    /**
     * Only reports whether a dialog is live; it closes nothing.
     */
    public static boolean closeInstanceIfCan() {
        return mInstance != null;
    }

    /**
     * Drops the cached background so the next dialog decodes it again.
     */
    public static void releaseBitmap() {
        if (mBgBitmap != null) {
            mBgBitmap = null;
        }
    }

    public interface OnDialogDismissListener {
        /**
         * isNext is true for the next and home buttons and false for replay.
         */
        void onDismiss(boolean isNext);
    }

    /**
     * Zero pops give three stars, one pop gives two, and any other value, negatives included,
     * gives one.
     */
    public static int getStarCount(int popTimes) {
        if (popTimes == 0) {
            return STAR_COUNT_THREE;
        }
        if (popTimes == 1) {
            return STAR_COUNT_TWO;
        }
        return STAR_COUNT_ONE;
    }
}
