/*
 * Full-screen daily sign-in dialog showing seven SignItemImageView tiles driven by a SignManager.
 * onCreate creates the manager, lays out the window and calls initView, which first lets the
 * manager reset its record of sign-in times and then fills each tile and the button state from
 * that record. If today is already signed, a one-second countdown to the next sign-in replaces the
 * tip text until it runs out. Signing goes through the manager, optionally after a rewarded video
 * requested over EventBus, and dismiss stops the countdown and the tiles' animations.
 */
package kitty.one.stroke.cute.business.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dramenix.bi.analyze.Analyze;

import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.ads.ShowVideoEvent;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogSignBinding;
import kitty.one.stroke.cute.util.base.DramenixLog;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class SignDialog extends BaseDialog implements View.OnClickListener {

    private static SignDialog mInstance;

    private DialogSignBinding mBinding;

    private SignManager mManager;

    /**
     * Created with the dialog and bound to the constructing thread's looper; it runs the countdown
     * callback.
     */
    private Handler mHandler = new Handler();

    public SignDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analyze.sendEvent("dlg_sign", "show");
        mInstance = this;
        mManager = new SignManager();
        mBinding = DialogSignBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.8f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // init layout
        initView();
        // The countdown runs only when the sign button is hidden; otherwise the tip keeps its
        // checkbox text.
        if (mManager.isTodaySigned()) {
            resetTimeCountDownText();
        }
    }

    private void initView() {
        // Reset the signed in time list if needed
        mManager.resetSignedInTimeListIfNeed();
        List<String> signedInTimeList = mManager.getSignedInTimeList();
        boolean isTodaySigned = mManager.isTodaySigned();
        int[] rewardArray = mManager.getRewardArray();
        mBinding.day1.init(SignItemImageView.DAY_1, signedInTimeList, isTodaySigned, rewardArray);
        mBinding.day2.init(SignItemImageView.DAY_2, signedInTimeList, isTodaySigned, rewardArray);
        mBinding.day3.init(SignItemImageView.DAY_3, signedInTimeList, isTodaySigned, rewardArray);
        mBinding.day4.init(SignItemImageView.DAY_4, signedInTimeList, isTodaySigned, rewardArray);
        mBinding.day5.init(SignItemImageView.DAY_5, signedInTimeList, isTodaySigned, rewardArray);
        mBinding.day6.init(SignItemImageView.DAY_6, signedInTimeList, isTodaySigned, rewardArray);
        mBinding.day7.init(SignItemImageView.DAY_7, signedInTimeList, isTodaySigned, rewardArray);

        mBinding.signBtn.setScaleValue(0.9f);
        mBinding.signBtn.setClickListener(this);
        mBinding.tipTv.setOnClickListener(this);
        mBinding.signBtn.setText(isTodaySigned ? R.string.main_sign_sign : R.string.main_sign_sign);
        mBinding.signBtn.setVisibility(isTodaySigned ? View.GONE : View.VISIBLE);
        mBinding.signBtn.setBackgroundResource(R.drawable.btn_sign);
        mBinding.doubleCb.setVisibility(isTodaySigned ? View.GONE : View.VISIBLE);
        mBinding.tipTv.setText(R.string.main_sign_cb_text1);
        // With the button and checkbox hidden, the content block gets a smaller top margin; the
        // cast requires its parent to be a LinearLayout.
        if (isTodaySigned) {
            ViewGroup.LayoutParams layoutParams = mBinding.contentRl.getLayoutParams();
            LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) layoutParams;
            llLp.topMargin = (int) getContext().getResources().getDimension(R.dimen.s10);
            mBinding.contentRl.setLayoutParams(llLp);
        }
        if (DevicesUtil.isChinaLanguage()) {
            mBinding.signBtn.setPadding(0, (int) getContext().getResources().getDimension(R.dimen.s4), 0, 0);
        }
        // contentLl matches no case in onClick, but being clickable it keeps taps on the content
        // from reaching rootRl, so only taps outside it dismiss.
        mBinding.contentLl.setOnClickListener(this);
        mBinding.rootRl.setOnClickListener(this);
    }

    private void resetTimeCountDownText() {
        long nextTime = mManager.getNextSignInTime();
        // Once the wait reaches zero or below, initView rebuilds the tiles and button for the new
        // state and no further tick is posted, which ends the countdown.
        if (nextTime <= 0) {
            initView();
        } else {
            DramenixLog.sysOut("更新");
            String timeText = TextUtil.formatDuring(nextTime);
            mBinding.tipTv.setText(getContext().getString(R.string.tip_time_left, timeText));
            // Re-posts itself every 1000 ms while time remains; dismiss removes it.
            mHandler.postDelayed(timeCountDownCallback, 1000);
        }
    }

    private Runnable timeCountDownCallback = () -> {
        resetTimeCountDownText();
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.sign_btn:
                Analyze.sendEvent("dlg_sign", "clk_sign", String.valueOf(mBinding.doubleCb.isChecked()));
                // With the double checkbox ticked, signing waits for the rewarded video result and
                // passes its success flag to the manager; the dialog closes either way.
                if (mBinding.doubleCb.isChecked()) {
                    EventBus.getDefault().post(new ShowVideoEvent(new ShowVideoEvent.RewardResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            mManager.doSigned(getContext(), success);
                            dismiss();
                        }
                    }, "sign"));
                } else {
                    mManager.doSigned(getContext(), false);
                    dismiss();
                }
                break;
            case R.id.tip_tv:
                // Tapping the tip text toggles the checkbox, acting as its label.
                mBinding.doubleCb.setChecked(!mBinding.doubleCb.isChecked());
                break;
            case R.id.root_rl:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mInstance = null;
        // The pending tick is removed so it cannot call initView or touch the views after the
        // dialog closes; the tiles then cancel their animations.
        mHandler.removeCallbacks(timeCountDownCallback);
        mBinding.day1.release();
        mBinding.day2.release();
        mBinding.day3.release();
        mBinding.day4.release();
        mBinding.day5.release();
        mBinding.day6.release();
        mBinding.day7.release();
    }

    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mInstance = null;
    }

    /**
     * Dismisses the current instance if one exists.
     */
    public static boolean closeInstanceIfCan() {
        if (mInstance != null) {
            mInstance.dismiss();
            mInstance = null;
            return true;
        }
        return false;
    }

}
