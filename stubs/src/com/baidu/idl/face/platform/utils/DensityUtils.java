package com.baidu.idl.face.platform.utils;

import android.content.Context;

/** Stand-in for the Baidu face SDK's DensityUtils (not served): dp and px by the screen's density. */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
