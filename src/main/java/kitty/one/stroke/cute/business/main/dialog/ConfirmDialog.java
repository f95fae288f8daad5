/*
 * Abstract full-screen confirmation dialog: subclasses supply the message through getContent and
 * receive the choice through onClick(boolean). onCreate lays out a transparent, screen-filling
 * window and wires both buttons to one listener, which dismisses first and then reports whether
 * the ok button was tapped. A static reference to the most recently created dialog lets
 * closeInstanceIfCan dismiss it from elsewhere; dismiss and detaching from the window both clear
 * it.
 */
package kitty.one.stroke.cute.business.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogConfirmBinding;
import kitty.one.stroke.cute.util.base.DevicesUtil;

public abstract class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private static ConfirmDialog mInstance;

    private DialogConfirmBinding mBinding;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate rather than the constructor, so only a dialog that has actually been
        // created can be closed through closeInstanceIfCan.
        mInstance = this;
        mBinding = DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // init layout
        mBinding.contentTv.setText(getContent());
        mBinding.cancelBtn.setClickListener(this);
        mBinding.okBtn.setClickListener(this);
        if (DevicesUtil.isChinaLanguage()) {
            mBinding.cancelBtn.setPadding(0, 0, 0, 0);
            mBinding.okBtn.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Content text
     */
    public abstract CharSequence getContent();

    /**
     * callback of choose
     *
     * @param isOk true if the ok button was clicked
     */
    public abstract void onClick(boolean isOk);

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        // Any id other than the ok button, such as the cancel button, reports false.
        onClick(id == R.id.ok_btn);
    }

    @Override
    public void show() {
        // The flag is applied before super.show so the window appears without taking input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mInstance = null;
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
