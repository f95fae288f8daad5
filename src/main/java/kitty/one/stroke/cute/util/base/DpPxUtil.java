/*
 * Converts dp to whole pixels with the screen density, rounding half up: 10 dp at density 1.5
 * gives 15 px.
 */
package kitty.one.stroke.cute.util.base;

import android.content.Context;

public class DpPxUtil {

    /**
     * dp 转 px，四舍五入到整数像素
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
