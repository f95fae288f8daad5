/*
 * Shows a full-screen, transparent dialog where the user pages through levels with a ViewPager and
 * prev/next buttons. onCreate builds the pager and hooks page changes to resetTitle, so the title
 * and button states follow the page. It then jumps to the page of the user's current level. A
 * static reference to the shown dialog lets closeInstanceIfCan close it from elsewhere. dismiss
 * and onDetachedFromWindow clear that reference, and dismiss also drops the lock bitmap shared by
 * the item views.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.text.DecimalFormat;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogSwitchLevelBinding;
import kitty.one.stroke.cute.util.base.DramenixLog;
import kitty.one.stroke.cute.util.base.DevicesUtil;

public class SwitchLevelDialog extends BaseDialog implements View.OnClickListener {
    private DialogSwitchLevelBinding mBinding;
    private static SwitchLevelDialog mInstance;

    public SwitchLevelDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mInstance = this;

        mBinding = DialogSwitchLevelBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        //设置属性
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        // Keeps two pages on each side of the current one alive instead of re-creating them.
        mBinding.contentVp.setOffscreenPageLimit(2);
        // The adapter gets this dialog so that item taps can reach onItemClick.
        mBinding.contentVp.setAdapter(new SwitchLevelPagerAdapter(this));
        mBinding.contentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                resetTitle(position);
            }
        });

        mBinding.closeBtn.setClickListener(this);
        mBinding.preAsb.setClickListener(this);
        mBinding.nextAsb.setClickListener(this);

        if(DevicesUtil.isChinaLanguage()) {
            mBinding.closeBtn.setPadding(0, 0, 0 ,0);
        }

        // Sets the title and button states for page 0; a later move to another page updates them
        // again through the page listener.
        resetTitle(0);
        switchToCurrentStage();
    }

    /**
     * Called by the recycler adapter with the tapped level's global index; here it closes the
     * dialog.
     */
    public void onItemClick(int index) {
        dismiss();
    }

    private void switchToCurrentStage() {
        //切换到当前关卡所在页
        int curLevel = LoginUserManager.getInstance().getCurLevel();
        // Integer division picks the page: level 20, with nine levels per page, is on page 2.
        int pageIndex = curLevel / SwitchLevelPagerAdapter.PAGE_SIZE;
        mBinding.contentVp.setCurrentItem(pageIndex);
    }

    private void resetTitle(int position) {
        // Zero-pads the one-based page number, so position 0 shows 001 and position 11 shows 012.
        DecimalFormat decimalFormat = new DecimalFormat("000");
        mBinding.stageTv.setText(getContext().getString(R.string.draw_stage_title, decimalFormat.format(position + 1)));

        // The prev button is dimmed and disabled on the first page, and the next button on the
        // last page.
        if(position == 0) {
            mBinding.preAsb.animate().alpha(0.5f).setDuration(200).start();
            mBinding.preAsb.setEnabled(false);
        } else {
            mBinding.preAsb.animate().alpha(1f).setDuration(200).start();
            mBinding.preAsb.setEnabled(true);
        }

        if(position >= mBinding.contentVp.getAdapter().getCount() - 1) {
            mBinding.nextAsb.animate().alpha(0.5f).setDuration(200).start();
            mBinding.nextAsb.setEnabled(false);
        } else {
            mBinding.nextAsb.animate().alpha(1f).setDuration(200).start();
            mBinding.nextAsb.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                dismiss();
                break;

            case R.id.pre_asb:
                int preIndex = mBinding.contentVp.getCurrentItem() - 1;
                // Moves back one page only when one exists; the page listener then refreshes the
                // title.
                if(preIndex >= 0) {
                    mBinding.contentVp.setCurrentItem(preIndex);
                }
                break;

            case R.id.next_asb:
                int nextIndex = mBinding.contentVp.getCurrentItem() + 1;
                // Same rule going forward, limited by the adapter's page count.
                if(nextIndex < mBinding.contentVp.getAdapter().getCount()) {
                    mBinding.contentVp.setCurrentItem(nextIndex);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DramenixLog.sysOut("key code");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // The flag is set before super.show, so the dialog window starts without taking input
        // focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Clearing the static bitmap makes the next item view decode it afresh.
        super.dismiss();

        this.mInstance = null;
        SwitchLevelItemView.mLockBitmap = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.mInstance = null;
    }

    /**
     * Returns true when a shown dialog was found and dismissed, and false when none was
     * registered.
     */
    public static boolean closeInstanceIfCan() {
        if(mInstance != null) {
            mInstance.dismiss();
            mInstance = null;
            return true;
        } else {
            return false;
        }
    }
}
