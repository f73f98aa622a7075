/*
 * Converts dp to pixels with the system density, rounding half up: 10 dp at density 2.75 gives 28.
 */
package com.ly.teacher.lyteacher.widget.bannerview.utils;

import android.content.res.Resources;

public class DpUtils {
    public static int toPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
