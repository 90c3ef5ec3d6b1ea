/*
 * Converts dp to pixels using the system display density.
 */
package com.evnoren.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 is 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
