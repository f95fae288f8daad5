/*
 * Shows toasts with custom layouts through FixedToast, inflating their views from the App
 * instance. Both money helpers go through showMoneyChangedTip. It hides the coin or crystal line
 * when that amount is zero or less, changes the action text for a decrement, and adds a
 * semi-transparent black background with rounded corners before showing a long toast.
 * showChapterTip puts two texts into another layout and shows a short toast.
 */
package kitty.one.stroke.cute.util.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;

public class FixedToastUtil {

    public static void showIncrementMoney(int coin, int crystal) {
        showMoneyChangedTip(false, coin, crystal);
    }

    public static void showDecrementMoney(int coin, int crystal) {
        showMoneyChangedTip(true, coin, crystal);
    }


    private static void showMoneyChangedTip(boolean isMinus, int coin, int crystal) {
        // Inflated with no parent, since the view goes straight to the toast instead of into a
        // container.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(App.getInstance()).inflate(
                R.layout.toast_get_goods, null, false);

        TextView actionTextView = viewGroup.findViewById(R.id.actionTV);
        TextView coinTextView = viewGroup.findViewById(R.id.coinTV);
        TextView crystalTextView = viewGroup.findViewById(R.id.crystalTV);

        if (coin <= 0) {
            coinTextView.setVisibility(View.GONE);
        }
        if (crystal <= 0) {
            crystalTextView.setVisibility(View.GONE);
        }
        // Only a decrement changes the action text; an increment keeps the text set in the layout.
        if (isMinus) {
            actionTextView.setText(R.string.tip_consume_coin);
        }
        FixedToast toast = new FixedToast(App.getInstance());
        // Text is set even on a hidden line; for example, a coin amount of 0 still gets "x 0"
        // while that line stays GONE.
        coinTextView.setText("x " + coin);
        crystalTextView.setText("x " + crystal);
        GradientDrawable drawable = new GradientDrawable();
        // A 100 dp corner radius rounds the background's ends.
        drawable.setCornerRadius(DpPxUtil.dp2px(App.getInstance(), 100.0F));
        drawable.setColor(Color.parseColor("#99000000"));
        viewGroup.setBackground(drawable);
        toast.setView(viewGroup);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showChapterTip(String text1, String text2) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(App.getInstance()).inflate(
                R.layout.toast_tip, null, false);

        TextView tv1 = viewGroup.findViewById(R.id.content1Tv);
        TextView tv2 = viewGroup.findViewById(R.id.content2Tv);

        FixedToast toast = new FixedToast(App.getInstance());
        tv1.setText(text1);
        tv2.setText(text2);
        toast.setView(viewGroup);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
