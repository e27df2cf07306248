/*
 * Converts dp to pixels using the screen density, rounding to the nearest pixel; 10 dp at density
 * 2.75 gives 28 px.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;

/**
 * dp 与 px 换算。
 */
public class DimensionConvert {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
