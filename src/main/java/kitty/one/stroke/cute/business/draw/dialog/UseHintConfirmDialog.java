/*
 * Asks the player to confirm spending 200 coins on a hint, with a coin icon drawn in the message,
 * and runs the callback only when they press OK. showIfCan shows this dialog the first time only,
 * tracked by the MMKV flag key_get_hints; after that the callback runs straight away.
 */
package kitty.one.stroke.cute.business.draw.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.dialog.ConfirmDialog;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.widget.CenterAlignImageSpan;

public class UseHintConfirmDialog extends ConfirmDialog {
    private Runnable callback;

    public UseHintConfirmDialog(Context context, Runnable callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public CharSequence getContent() {
        Context context = getContext();
        // The cost 200 is formatted into the text, which must contain an "@" for the icon.
        String content = context.getString(R.string.dialog_use_hint, 200);

        int size = (int) context.getResources().getDimension(R.dimen.s20);
        Drawable drawableStart = context.getResources().getDrawable(R.drawable.ic_coin);
        drawableStart.setBounds(0, 0, size, size);
        CenterAlignImageSpan spanStart = new CenterAlignImageSpan(drawableStart);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // the "@" placeholder is replaced by the coin icon
        int indexStart = content.indexOf("@");
        // The span covers just the "@" character, so the icon replaces it on screen.
        builder.setSpan(spanStart, indexStart, indexStart + 1, 1);

        return builder;
    }

    @Override
    public void onClick(boolean isOk) {
        // Cancelling does nothing.
        if (!isOk) {
            return;
        }
        callback.run();
    }

    public static void showIfCan(Context context, Runnable runnable) {
        if (AppSetting.getMMKV().decodeBool("key_get_hints", false)) {
            runnable.run();
        } else {
            new UseHintConfirmDialog(context, runnable).show();
            // The flag is written as soon as the dialog is shown, so later calls skip it whether
            // or not the player confirmed.
            AppSetting.getMMKV().encode("key_get_hints", true);
        }
    }
}
