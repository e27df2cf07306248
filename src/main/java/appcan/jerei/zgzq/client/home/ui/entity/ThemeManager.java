/*
 * Maps a level name to a LevelTheme by checking it for keywords. A name containing "黄金" gets one
 * active color, while "铂金", "钻石" and any other name get a second color. Every branch builds a
 * fresh three-by-two icon table in the same layout: mall, redeem and lottery rows, each holding
 * the disabled drawable and then the enabled one. Each call returns a new LevelTheme, so a caller
 * can change the result without affecting later calls.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import android.graphics.Color;

import appcan.jerei.zgzq.client.R;

// 主题管理器（提供静态资源：主色+6张状态图标）
public class ThemeManager {

    /**
     * The name is matched with substring checks, not equality, so any longer name that contains a
     * keyword also matches.
     */
    public static LevelTheme getTheme(String levelName) {
        // Replacing null with an empty string lets the contains checks below run without a
        // NullPointerException, so null falls through to the default theme.
        if (levelName == null) {
            levelName = "";
        }

        // The checks run in this order and the first match wins, so a name containing both "黄金"
        // and "铂金" gets this branch.
        if (levelName.contains("黄金")) {
            // Column 0 holds the disabled icon and column 1 the enabled one, in row order mall,
            // redeem, lottery. Callers index the table as [benefit][enabled ? 1 : 0].
            int[][] iconResIds = {
                    {R.drawable.icon_mall_benefits_disable, R.drawable.icon_mall_benefits_enable},
                    {R.drawable.icon_redeem_benefits_disable, R.drawable.icon_redeem_benefits_enable},
                    {R.drawable.icon_lottery_benefits_disable, R.drawable.icon_lottery_benefits_enable}
            };
            return new LevelTheme(Color.parseColor("#513A12"), iconResIds);
        } else if (levelName.contains("铂金")) {
            int[][] iconResIds = {
                    {R.drawable.icon_mall_benefits_disable, R.drawable.icon_mall_benefits_enable},
                    {R.drawable.icon_redeem_benefits_disable, R.drawable.icon_redeem_benefits_enable},
                    {R.drawable.icon_lottery_benefits_disable, R.drawable.icon_lottery_benefits_enable}
            };
            return new LevelTheme(Color.parseColor("#333333"), iconResIds);
        } else if (levelName.contains("钻石")) {
            int[][] iconResIds = {
                    {R.drawable.icon_mall_benefits_disable, R.drawable.icon_mall_benefits_enable},
                    {R.drawable.icon_redeem_benefits_disable, R.drawable.icon_redeem_benefits_enable},
                    {R.drawable.icon_lottery_benefits_disable, R.drawable.icon_lottery_benefits_enable}
            };
            return new LevelTheme(Color.parseColor("#333333"), iconResIds);
        }
        // 默认主题兜底
        int[][] iconResIds = {
                {R.drawable.icon_mall_benefits_disable, R.drawable.icon_mall_benefits_enable},
                {R.drawable.icon_redeem_benefits_disable, R.drawable.icon_redeem_benefits_enable},
                {R.drawable.icon_lottery_benefits_disable, R.drawable.icon_lottery_benefits_enable}
        };
        // Any name that matches no keyword, including an empty or null name, ends up here with the
        // same color the "铂金" and "钻石" branches use.
        return new LevelTheme(Color.parseColor("#333333"), iconResIds);
    }
}
