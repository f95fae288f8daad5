/*
 * Modal loading dialog built from a fixed layout and style, which the back key and outside taps
 * cannot close.
 */
package kitty.one.stroke.cute.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kitty.one.stroke.cute.R;

/**
 * App内的一致外观的加载框
 */
public class KosProgressDialog extends Dialog {
    public KosProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.inflate_dialog_kos_progress, null, false);
        setContentView(inflateView);
        // It can only be closed by calling dismiss or cancel in code.
        setCancelable(false);
    }
}
