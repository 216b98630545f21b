/*
 * Gives the screen size in pixels and converts dp to pixels from the display metrics of the
 * context's resources.
 */
package com.rz.rz_rrz.utils;

import android.content.Context;

/**
 * Screen size and dp/px conversion.
 */
public class DensityUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 5.
        return (int) (dp * scale + 0.5f);
    }
}
