/*
 * A confirm dialog that offers a reward video for either 500 gold or 5 crystal, chosen by the type
 * passed to the constructor. Confirming posts a ShowVideoEvent whose callback credits the matching
 * currency and shows a toast only when the video reports success.
 */
package kitty.one.stroke.cute.business.main.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.ads.ShowVideoEvent;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.widget.CenterAlignImageSpan;
import kitty.one.stroke.cute.util.base.FixedToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WatchVideoConfirmDialog extends ConfirmDialog {

    public static final int TYPE_GET_GOLD = 1;
    public static final int TYPE_GET_CRYSTAL = 2;

    /**
     * Any value other than TYPE_GET_GOLD is handled as crystal, in both the text and the reward.
     */
    private int mType;
    public WatchVideoConfirmDialog(Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    public CharSequence getContent() {
        Context context = getContext();
        String tip = context.getString(R.string.dialog_watch_video_tip);
        String amountText = String.valueOf(mType == TYPE_GET_GOLD ? 500 : 5);
        int iconSize = (int) context.getResources().getDimension(R.dimen.s20);
        Drawable d = context.getResources().getDrawable(mType == TYPE_GET_GOLD ?
                R.drawable.ic_coin : R.drawable.ic_crystal);
        d.setBounds(0, 0, iconSize, iconSize);

        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(d);

        // For a tip of length n the '@' lands at index n + 1, so the span range [n + 1, n + 2)
        // covers exactly that character; n = 5 gives [6, 7).
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(tip);
        spannable.append(" @ ");
        spannable.append(amountText);
        // the image replaces the "@" placeholder
        spannable.setSpan(imageSpan,
                tip.length() + 1,
                tip.length() + 2,
                1);

        return spannable;
    }

    @Override
    public void onClick(boolean isConfirm) {
        if (!isConfirm) {
            return;
        }

        // The reward is paid later, inside the callback, so cancelling or a failed video credits
        // nothing. The amounts here must match the ones shown in getContent.
        EventBus.getDefault().post(new ShowVideoEvent(isSuccess -> {
            if (isSuccess) {
                int gold = 0;
                int crystal = 0;
                if (mType == TYPE_GET_GOLD) {
                    gold = 500;
                    LoginUserManager.getInstance().incrementGold(gold);
                } else{
                    crystal = 5;
                    LoginUserManager.getInstance().incrementCrystal(crystal);
                }

                FixedToastUtil.showIncrementMoney(gold, crystal);
            }
        }, "toolbar"));
    }
}
