/*
 * Converts between dp and px using the display density, rounding to nearest, and reports the
 * screen width in pixels.
 */
package com.bradeno.baselib.utils;

import android.content.Context;

/**
 * dp 与 px 换算，屏幕宽度。
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values: 10 dp at density 2.75 is 27.5 +
        // 0.5, so 28 px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
