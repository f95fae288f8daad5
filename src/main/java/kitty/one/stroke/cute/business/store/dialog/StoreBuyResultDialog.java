/*
 * Shows the result of a store purchase in a full-screen dialog with the goods' preview, loaded
 * through Glide, and its category tag. For goods whose category id is goods_category_item, it
 * becomes a close-only notice that shows the description. For other goods, a buy button closes the
 * dialog and posts a GoDressUpEvent on the default EventBus. The static mInstance keeps at most
 * one dialog open via showIfCan and is cleared on dismiss, on detach and by closeInstanceIfCan.
 */
package kitty.one.stroke.cute.business.store.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.event.GoDressUpEvent;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogStoreBuyResultBinding;
import kitty.one.stroke.cute.util.base.DramenixLog;
import kitty.one.stroke.cute.util.base.DevicesUtil;

import org.greenrobot.eventbus.EventBus;

public class StoreBuyResultDialog extends BaseDialog implements View.OnClickListener{

    private DialogStoreBuyResultBinding mBinding;
    private static StoreBuyResultDialog mInstance;

    private Goods mGoods;
    private boolean isItemGoods;

    public StoreBuyResultDialog(@NonNull Context context, Goods goods) {
        super(context);
        this.mGoods = goods;
        // Decided once in the constructor; a null category id gives false because the literal is
        // the receiver of equals.
        this.isItemGoods = "goods_category_item".equals(goods.getCategoryId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogStoreBuyResultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        // Glide is given the application instance, so this load follows that context's lifecycle
        // rather than the dialog's.
        Glide.with(App.getInstance()).load(mGoods.getPreviewResId()).into(mBinding.goodsPreviewIv);

        mBinding.categoryTv.setText(mGoods.getCategoryName());
        mBinding.categoryTv.setTextColor(getContext().getResources().getColor(mGoods.getCategoryStoreTagTextResId()));
        mBinding.categoryTv.setBackgroundResource(mGoods.getCategoryDetailsTagResId());

        mBinding.cancelBtn.setClickListener(this);
        mBinding.buyBtn.setClickListener(this);

        if(DevicesUtil.isChinaLanguage()){
            mBinding.cancelBtn.setPadding(0,0,0,0);
            mBinding.buyBtn.setPadding(0,0,0,0);
        }

        // Item goods hide the buy button, relabel cancel as common_close and drop its right margin
        // so it stands alone. The description is set only in this case.
        if(isItemGoods){
            mBinding.detailsTv.setText(mGoods.getDescResId());
            mBinding.buyBtn.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.cancelBtn.getLayoutParams();
            layoutParams.rightMargin = 0;

            mBinding.cancelBtn.setText(getContext().getString(R.string.common_close));
            mBinding.cancelBtn.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the event is posted, so subscribers run after it is
        // dismissed; the cancel button only closes the dialog.
        closeInstanceIfCan();

        if(v.getId() == R.id.buy_btn){
            EventBus.getDefault().post(new GoDressUpEvent());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DramenixLog.sysOut("key code");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // The flag is set before super.show() so it applies when the window is first added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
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

    public static void showIfCan(Context context, Goods goods){
        if(mInstance != null){
            return;
        }
        mInstance = new StoreBuyResultDialog(context, goods);
        mInstance.show();
    }

    /**
     * Returns true when a live dialog was dismissed and false when none was open.
     */
    public static boolean closeInstanceIfCan(){
        if(mInstance != null){
            mInstance.dismiss();
            mInstance = null;
            return true;
        }
        return false;
    }
}
