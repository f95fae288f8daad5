/*
 * Adds two behaviours to every dialog built on the CommonDialog style: show does nothing when the
 * owning activity is finishing or destroyed, and by default a scale-up bounce plays on the window
 * after showing. Passing false as playAnim skips the animation.
 */
package kitty.one.stroke.cute.common.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import kitty.one.stroke.cute.R;

public class BaseDialog extends Dialog {

    private boolean playAnim = true;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    public BaseDialog(@NonNull Context context, boolean playAnim) {
        super(context, R.style.CommonDialog);
        this.playAnim = playAnim;
    }

    @Override
    public void show() {
        Context ctx = getContext();
        // Dialog keeps the given context wrapped in a theme wrapper, so one layer is removed to
        // reach the activity; a context wrapped more deeply is not unwrapped and skips the check.
        if (ctx instanceof ContextThemeWrapper) {
            ctx = ((ContextThemeWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing() || activity.isDestroyed())
                return;
        }
        super.show();

        if (playAnim) {
            animation(getWindow());
        }
    }

    /*弹框动画效果*/
    public void animation(Window window) {
        if (window == null) {
            return;
        }
        View view = window.getDecorView();
        if (view == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The decor view scales through 0.6, 1.1, 0.95 and 1.0 on X and Y, and setDuration gives
        // each step 167 ms.
        animatorSet.playSequentially(
            ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.1f),
            ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 0.95f),
            ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.0f)
        );
        animatorSet.playSequentially(
            ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.1f),
            ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 0.95f),
            ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.0f)
        );
        animatorSet.setDuration(167);
        animatorSet.start();
    }
}
