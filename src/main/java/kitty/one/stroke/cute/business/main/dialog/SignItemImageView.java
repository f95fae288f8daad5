/*
 * One tile of the seven-day sign-in grid. init takes a zero-based day index, the list of recorded
 * sign-in times (only its size is used), whether today is signed and the reward amounts. From
 * these it picks the small or large reward layout, the highlighted background, title, icon and
 * signed mask, plus a rotating ray for the next tile to claim. The owner must call release when
 * done, since init starts animations that keep running otherwise.
 */
package kitty.one.stroke.cute.business.main.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.databinding.InflateDialogSignItemBinding;

public class SignItemImageView extends LinearLayout {

    /**
     * Set only for the tile that gets the rotating ray; release cancels and clears it.
     */
    private ValueAnimator animator;

    public SignItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = InflateDialogSignItemBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private InflateDialogSignItemBinding binding;

    public void init(int index, List<String> list, boolean isTodaySigned, int[] rewardArray) {

        // Example: with three recorded sign-ins, tiles 0 to 2 are masked as signed.
        boolean isSigned = list.size() >= index + 1;
        // 是否是当前选中
        boolean isCurSelected = false;
        if (isTodaySigned) {
            isCurSelected = list.size() == index + 1;
        } else {
            isCurSelected = list.size() == index;
        }
        LinearLayout rewardLl;

        // 选中背景
        int bgResId;
        // The day-7 tile reads rewardArray at index 6 and 7, so the array needs at least eight
        // entries; other tiles read only their own index.
        if (index == DAY_7) {
            rewardLl = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.inflate_dialog_sign_item_big, null, false);
            bgResId = isCurSelected ? R.drawable.bg_sign_big_checked : R.drawable.bg_sign_big_normal;
            TextView coin = rewardLl.findViewById(R.id.reward_coin_count_tv);
            coin.setText(String.valueOf(rewardArray[index]));
            TextView crystal = rewardLl.findViewById(R.id.reward_crystal_count_tv);
            crystal.setText(String.valueOf(rewardArray[index + 1]));
            // The flag defaults to true, so the extra animated views show until a false value is
            // stored under this key.
            boolean firstSign = AppSetting.getMMKV().decodeBool("key_first_7_day_sign", true);
            if (!firstSign) {
                // 非首次第7天签到，隐藏狗狗动画
                rewardLl.findViewById(R.id.dog_view_1).setVisibility(View.GONE);
                rewardLl.findViewById(R.id.dog_view_2).setVisibility(View.GONE);
                rewardLl.findViewById(R.id.dog_view_3).setVisibility(View.GONE);
            }
        } else {
            rewardLl = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.inflate_dialog_sign_item_small, null, false);
            bgResId = isCurSelected ? R.drawable.bg_sign_small_checked : R.drawable.bg_sign_small_normal;
            TextView count = rewardLl.findViewById(R.id.reward_count_tv);
            count.setText(String.valueOf(rewardArray[index]));
        }
        // A second init (the countdown reaching the next day) replaces the tile's reward views.
        binding.rewardLl.removeAllViews();
        binding.rewardLl.addView(rewardLl);
        binding.bgRl.setBackgroundResource(bgResId);
        // 标题文案
        int[] titleArray = new int[]{R.string.main_sign_day1_title,
                R.string.main_sign_day2_title,
                R.string.main_sign_day3_title,
                R.string.main_sign_day4_title,
                R.string.main_sign_day5_title,
                R.string.main_sign_day6_title,
                R.string.main_sign_day7_title,};
        // Indexed by the same zero-based day, so index must lie between 0 and 6.
        binding.title.setText(titleArray[index]);
        // 图标
        if (index == DAY_7) {
            LottieDrawable drawable = new LottieDrawable();
            // The composition is loaded synchronously from assets on the calling thread, each time
            // init runs for day 7.
            LottieComposition composition = LottieCompositionFactory.fromAssetSync(getContext(), "lottie/sign_day7.json").getValue();
            drawable.setComposition(composition);
            drawable.setRepeatCount(Integer.MAX_VALUE);
            drawable.setScale(0.30f);
            // The animation is set to loop but is started only while today is unsigned.
            if (!isTodaySigned) {
                drawable.playAnimation();
            }
            binding.icon.setImageDrawable(drawable);
        } else {
            // Six entries, one per day before day 7, indexed by the same zero-based index.
            int[] iconArray = new int[]{R.drawable.ic_sign_item_day1, R.drawable.ic_sign_item_day2,
                    R.drawable.ic_sign_item_day3, R.drawable.ic_sign_item_day4,
                    R.drawable.ic_sign_item_day5, R.drawable.ic_sign_item_day6};
            binding.icon.setImageResource(iconArray[index]);
        }
        // 当前选中的放光
        if (!isTodaySigned && isCurSelected) {
            binding.rayIv.setVisibility(VISIBLE);
            // 旋转动画
            animator = ValueAnimator.ofInt(0, 360);
            animator.setDuration(7000).setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                try {
                    int value = (int) animation.getAnimatedValue();
                    binding.rayIv.setRotation(value);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });
            animator.start();
        }
        // 已签到的有遮罩
        if (isSigned) {
            binding.mask.setVisibility(VISIBLE);
            binding.right.setVisibility(VISIBLE);
        } else {
            binding.mask.setVisibility(GONE);
            binding.right.setVisibility(GONE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // The day-7 tile's looping animation is stopped as well.
        if (binding.icon.getDrawable() instanceof LottieDrawable) {
            ((LottieDrawable) binding.icon.getDrawable()).cancelAnimation();
        }
    }

    /**
     * Zero-based indexes, used directly into the title, icon and reward arrays.
     */
    public static final int DAY_1 = 0;
    public static final int DAY_2 = 1;
    public static final int DAY_3 = 2;
    public static final int DAY_4 = 3;
    public static final int DAY_5 = 4;
    public static final int DAY_6 = 5;
    public static final int DAY_7 = 6;
}
