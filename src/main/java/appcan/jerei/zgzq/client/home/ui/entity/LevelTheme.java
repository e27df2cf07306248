/*
 * Pairs one level's active color with a table of benefit icon resource ids. Every instance also
 * gets the same fixed inactive color.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import android.graphics.Color;

// 等级主题类（封装各等级的主色调+图标）
public class LevelTheme {
    /**
     * This is set by the field initializer, so it is identical in every instance unless a caller
     * overwrites the public field.
     */
    public int inactiveColor = Color.parseColor("#9EA1A2");
    public int activeColor;
    /**
     * The table is indexed [benefit][state]. ThemeManager fills each row with the disabled icon at
     * index 0 and the enabled icon at index 1. The array is kept by reference, not copied.
     */
    public int[][] iconResIds;

    public LevelTheme(int activeColor,int[][] iconResIds) {
        this.activeColor = activeColor;
        this.iconResIds = iconResIds;
    }
}
