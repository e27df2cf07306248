/*
 * Looks up the platform's status_bar_height dimension by name and applies it as a view's height.
 */
package appcan.jerei.zgzq.client.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏高度：gaodunum 返回像素值，gaodu 把占位控件的高度设为状态栏高度（内容延伸到状态栏下时使用）。
 */
public class TextViewHeight {

    public static int gaodunum(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void gaodu(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached to a layout has no params, so new full-width params are made.
        // Otherwise only the height changes, which keeps the parent-specific params type.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gaodunum(context));
        } else {
            params.height = gaodunum(context);
        }
        view.setLayoutParams(params);
    }
}
