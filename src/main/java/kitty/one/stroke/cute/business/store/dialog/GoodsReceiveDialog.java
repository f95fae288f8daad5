/*
 * Shows a full-screen list of goods the user received, each as a tile with icon, name and count,
 * plus a receive button that closes the dialog. Tapping a tile opens a small popup anchored under
 * that tile's icon, showing the goods' name, category, icon and description. The static mInstance
 * lets showIfCan open at most one dialog at a time. dismiss, onDetachedFromWindow and
 * closeInstanceIfCan all clear mInstance. The list passed to showIfCan is stored as is and read
 * only in onCreate to build the tiles.
 */
package kitty.one.stroke.cute.business.store.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.game.Goods;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogGoodsReceiveBinding;
import kitty.one.stroke.cute.util.base.DramenixLog;

public class GoodsReceiveDialog extends BaseDialog implements View.OnClickListener {

    private DialogGoodsReceiveBinding mBinding;
    private static GoodsReceiveDialog mInstance;

    private List<Goods> mGoodsList;

    public GoodsReceiveDialog(@NonNull Context context, List<Goods> goodsList) {
        super(context);
        this.mGoodsList = goodsList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogGoodsReceiveBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        // Indexes 0 to 2 go into the first row and every later index into the second row, which is
        // made visible only when needed. For example, five goods give three tiles in row 1 and two
        // in row 2. A list longer than six still puts all the rest into row 2.
        for(int i = 0; i < mGoodsList.size();i++){
            LinearLayout rowLayout = mBinding.row1Ll;
            if(i > 2){
                rowLayout = mBinding.row2Ll;
                mBinding.row2Ll.setVisibility(View.VISIBLE);
            }

            Goods goods = mGoodsList.get(i);
            // Inflated with no parent; the layout params are supplied when the view is added to
            // its row below.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.inflate_dialog_receive_goods_item, null, false);

            ImageView iconIv = itemView.findViewById(R.id.icon_iv);
            iconIv.setImageResource(goods.getPreviewResId());

            TextView nameTv = itemView.findViewById(R.id.name_tv);
            nameTv.setText(goods.getNameResId());

            TextView countTv = itemView.findViewById(R.id.count_tv);
            countTv.setText("x" + goods.getCount());

            // Each tile gets weight 1, so the tiles in one row share that row's spare space
            // equally along its orientation.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;

            rowLayout.addView(itemView, params);
            // The tag carries the goods for onClick, which uses it to map a tapped tile back to
            // its list entry.
            itemView.setTag(goods);
            itemView.setOnClickListener(this::onClick);
        }

        mBinding.receiveBtn.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the receive button is taken to be a tile: its tag is cast to Goods,
        // and its icon becomes the popup anchor.
        if(v.getId() != R.id.receive_btn){
            showPopupWindowForGoods(v.findViewById(R.id.icon_iv), (Goods) v.getTag());
        }else {
            closeInstanceIfCan();
        }
    }

    private void showPopupWindowForGoods(View view,Goods goods){
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.inflate_popup_goods_details, null);

        TextView nameTv = contentView.findViewById(R.id.name_tv);
        TextView categoryTv = contentView.findViewById(R.id.category_tv);
        TextView detailsTv = contentView.findViewById(R.id.details_tv);
        ImageView iconIv = contentView.findViewById(R.id.icon_iv);

        nameTv.setText(goods.getNameResId());
        categoryTv.setText(goods.getCategoryName());
        iconIv.setImageResource(goods.getPreviewResId());
        detailsTv.setText(goods.getDescResId());

        // Being focusable and outside-touchable, with a non-null background, lets a touch outside
        // or the back key dismiss the popup.
        PopupWindow popupWindow = new PopupWindow(view.getContext());
        popupWindow.setContentView(contentView);
        popupWindow.setWidth((int) view.getResources().getDimension(R.dimen.s250));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Shifted left by the s85 dimension from the icon's left edge, so the s250-wide popup is
        // placed under the icon instead of starting at its edge.
        popupWindow.showAsDropDown(view,-(int) view.getResources().getDimension(R.dimen.s85),0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DramenixLog.sysOut("key code");
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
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

    public static void showIfCan(Context context, List<Goods> goods){
        if(mInstance != null){
            return;
        }
        mInstance = new GoodsReceiveDialog(context, goods);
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
