/*
 * Converts dp to pixels using the system display density, rounding to the nearest pixel; for
 * example, 10 dp at density 2.75 gives 28.
 */
package top.leve.datamap.utils;

import android.content.res.Resources;

public class UiUtils {

    /**
     * dp 转 px（按屏幕密度）
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
