package kitty.one.stroke.cute.util.base;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's Toast. FixedToast.makeText is Toast's own static method, so it returns a plain Toast.
 */
public class FixedToast extends Toast {

    public FixedToast(Context context) {
        super(context);
    }
}
