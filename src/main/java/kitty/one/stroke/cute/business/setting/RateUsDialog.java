/*
 * Full-screen rating dialog that tracks the selected star count from a StarView and acts on
 * submit. A static mInstance points at the dialog while it is showing, so closeInstanceIfCan can
 * close it from outside, for example on a back press, and log a cancel event. showIfCan shows it
 * once per install, gated by a saved flag. On submit, 4 or 5 stars open a store page, and every
 * submit shows a success toast and logs the star count.
 */
package kitty.one.stroke.cute.business.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dramenix.bi.analyze.Analyze;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogRateUsBinding;
import kitty.one.stroke.cute.util.base.AppUtil;
import kitty.one.stroke.cute.util.base.ChannelUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.FixedToast;

/**
 * @Describe 去评价对话框
 *
 */
public class RateUsDialog extends BaseDialog implements View.OnClickListener, StarView.OnItemSelectedListener {

    /**
     * Set in onCreate and cleared by dismiss, onDetachedFromWindow and closeInstanceIfCan, so it
     * is non-null only while a dialog exists.
     */
    private static RateUsDialog mInstance;

    private DialogRateUsBinding mBinding;
    /**
     * Defaults to 5, so submitting without touching the stars counts as a 5-star rating and opens
     * the store.
     */
    private int lastStarCount = 5;

    public RateUsDialog(@NonNull Context context) {
        super(context, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        Analyze.sendEvent("dlg_rate_us", "show");
        mBinding = DialogRateUsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Window dialogWindow = getWindow();
        // The transparent background plus MATCH_PARENT size lets the layout draw its own
        // full-screen backdrop.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // When the device language is Chinese, the button padding is removed.
        if(DevicesUtil.isChinaLanguage()){
            mBinding.submitBtn.setPadding(0, 0, 0, 0);
            mBinding.cancelBtn.setPadding(0, 0, 0, 0);
        }

        mBinding.starView.setOnItemSelectedListener(this);
        mBinding.submitBtn.setClickListener(this);
        mBinding.cancelBtn.setClickListener(this);
    }

    @Override
    public void onItemSelected(int starCount) {
        lastStarCount = starCount;
        // 4–5 stars show the smile image, 3 the general one, and any other count the bad one.
        switch (starCount){
            case 5:
            case 4:
                mBinding.image.setImageResource(R.drawable.ic_rate_smile);
                break;
            case 3:
                mBinding.image.setImageResource(R.drawable.ic_rate_general);
                break;
            default:
                mBinding.image.setImageResource(R.drawable.ic_rate_bad);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog first; only submit does anything further.
        dismiss();
        if (v.getId() == R.id.submit_btn) {
            // Low ratings skip the store; Google-channel builds use a market URI with this app's
            // package name, others a fixed web page.
            if (lastStarCount >= 4) {
                String url;
                if (ChannelUtil.isGoogle()) {
                    url = "market://details?id=" + getContext().getPackageName();

                } else {
                    url = "https://sj.qq.com/myapp/detail.htm?apkName=kitty.one.stroke.cute.puzzle.free.game.line.fill";
                }
                AppUtil.jumpUrl(getContext(), url);
            }
            FixedToast.makeText(getContext(), R.string.common_success, Toast.LENGTH_SHORT).show();
            // The event is logged for every submit, whatever the star count.
            Analyze.sendEvent("dlg_rate_us", "star", String.valueOf(lastStarCount));
        }
    }

    @Override
    public void show() {
        // FLAG_NOT_FOCUSABLE is set on the window before it is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mInstance = null;
    }

    public static void showIfCan(Activity activity) {
        // The saved flag is set right after showing, so the dialog appears at most once per
        // install, and only while DrawActivity.isOpenOnce is true.
        if (!AppSetting.isShowedRateUs() && DrawActivity.isOpenOnce) {
            new RateUsDialog(activity).show();
            AppSetting.markShowedRateUs();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mInstance = null;
    }

    /**
     * Returns true when a dialog was open and has now been dismissed, so the caller knows whether
     * this call handled the event.
     */
    public static boolean closeInstanceIfCan() {
        if (mInstance != null) {
            Analyze.sendEvent("dlg_rate_us", "cancel");
            mInstance.dismiss();
            mInstance = null;
            return true;
        }
        return false;
    }

}
