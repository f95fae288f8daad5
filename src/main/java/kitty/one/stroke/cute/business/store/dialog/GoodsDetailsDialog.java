/*
 * Shows a full-screen detail view of one store goods and lets the user buy it or cancel. The
 * static showIfCan and closeInstanceIfCan keep at most one dialog in the static mInstance field.
 * dismiss and onDetachedFromWindow also clear that field, so a later showIfCan can open a new
 * dialog. onCreate picks the currency and price once. A buy click then deducts that price from the
 * logged-in user through LoginUserManager, adds the goods to the user, posts a GetNewGoodsEvent on
 * the default EventBus and closes the dialog, whether or not the deduction succeeded.
 */
package kitty.one.stroke.cute.business.store.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.event.GetNewGoodsEvent;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogGoodsDetailsBinding;
import kitty.one.stroke.cute.util.base.DramenixLog;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.FixedToast;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailsDialog extends BaseDialog implements View.OnClickListener{

    private DialogGoodsDetailsBinding mBinding;
    /**
     * Shared by all instances; it is non-null while a dialog opened through showIfCan is live, and
     * showIfCan checks it to refuse a second one.
     */
    private static GoodsDetailsDialog mInstance;

    private Goods mGoods;

    /**
     * Price in the currency chosen in onCreate; mUseCrystal records which currency, and onClick
     * deducts this amount from that same one.
     */
    private int mPrice;
    private boolean mUseCrystal;

    public GoodsDetailsDialog(@NonNull Context context, Goods goods) {
        super(context);
        this.mGoods = goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogGoodsDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        mBinding.detailsTv.setText(mGoods.getDescResId());
        mBinding.nameTv.setText(mGoods.getNameResId());

        // Gold is the default currency, and a gold price of zero or less switches to the crystal
        // price and icon. For example, gold 0 and crystal 30 shows 30 with the crystal icon and
        // charges 30 crystal. The crystal price is taken as is.
        mPrice = mGoods.getGoldPrice();
        if(mPrice <= 0){
            mPrice = mGoods.getCrystalPrice();
            mBinding.moneyIv.setImageResource(R.drawable.ic_crystal);
            mUseCrystal = true;
        }
        mBinding.goodsPreviewIv.setImageResource(mGoods.getPreviewResId());
        mBinding.priceTv.setText(String.valueOf(mPrice));

        mBinding.categoryTv.setText(mGoods.getCategoryName());
        mBinding.categoryTv.setTextColor(getContext().getResources().getColor(mGoods.getCategoryStoreTagTextResId()));
        mBinding.categoryTv.setBackgroundResource(mGoods.getCategoryDetailsTagResId());

        mBinding.cancelBtn.setClickListener(this);
        mBinding.buyBtn.setClickListener(this);

        // When DevicesUtil.isChinaLanguage() returns true, both buttons lose their padding and the
        // name gets a top padding equal to the s3 dimension.
        if(DevicesUtil.isChinaLanguage()){
            mBinding.cancelBtn.setPadding(0,0,0,0);
            mBinding.buyBtn.setPadding(0,0,0,0);

            mBinding.nameTv.setPadding(0,(int)getContext().getResources().getDimension(R.dimen.s3),0,0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:{
                closeInstanceIfCan();
                break;
            }
            case R.id.buy_btn:{
                if(mUseCrystal){
                    // A false return from the decrement call leaves ownership unchanged and only
                    // shows the goods_buy_lost toast. On true the goods is added to the user and
                    // GetNewGoodsEvent lets subscribers react to the purchase.
                    if(!LoginUserManager.getInstance().decrementCrystal(mPrice)){
                        FixedToast.makeText(App.getInstance(), R.string.goods_buy_lost, Toast.LENGTH_SHORT).show();
                    }else {
                        mGoods.appendToLoginUser();
                        EventBus.getDefault().post(new GetNewGoodsEvent(mGoods));
                    }
                }else {
                    if(!LoginUserManager.getInstance().decrementGold(mPrice)){
                        FixedToast.makeText(App.getInstance(), R.string.goods_buy_lost, Toast.LENGTH_SHORT).show();
                    }else {
                        mGoods.appendToLoginUser();
                        EventBus.getDefault().post(new GetNewGoodsEvent(mGoods));
                    }
                }
                // Runs after both outcomes, so a failed purchase also closes the dialog.
                closeInstanceIfCan();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DramenixLog.sysOut("key code");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // The flag is set before super.show() so it is already in place when the window is first
        // added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference here also covers dismissals that bypass
        // closeInstanceIfCan, such as a touch outside the dialog.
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
        mInstance = new GoodsDetailsDialog(context, goods);
        mInstance.show();
    }

    /**
     * Returns true when a live dialog was dismissed and false when none was open; it clears
     * mInstance both directly and through dismiss.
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
