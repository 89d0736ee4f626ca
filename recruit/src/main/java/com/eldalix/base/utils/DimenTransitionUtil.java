/*
 * Converts dp to pixels with rounding, and looks up the system status bar height resource,
 * returning 0 when the platform does not define it.
 */
package com.eldalix.base.utils;

import android.content.Context;

/**
 * dp 与 px 换算、状态栏高度
 */
public class DimenTransitionUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
