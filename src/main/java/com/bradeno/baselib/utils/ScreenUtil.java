/*
 * Delegates dp-to-px conversion to DensityUtils, with the same rounding.
 */
package com.bradeno.baselib.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算。
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
