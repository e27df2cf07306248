/*
 * Sets or clears the light-status-bar flag on the window's decor view, keeping every other system
 * UI flag as it was.
 */
package appcan.jerei.zgzq.client.utils;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏文字颜色：dark 为 true 时用深色文字（浅色背景），否则用浅色文字。
 */
public class TextColor {

    public static void TextColorTong(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reading the current flags first and changing one bit leaves fullscreen or layout flags
        // set elsewhere in place.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
