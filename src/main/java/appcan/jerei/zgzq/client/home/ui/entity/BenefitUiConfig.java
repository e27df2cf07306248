/*
 * Holds the fixed look of one benefit module: a title, a drawable resource id and a resolved color
 * int that BenefitViewHolder.bindData applies.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

public class BenefitUiConfig {
    public String staticTitle; // 模块标题
    public int iconResId;      // 图标
    public int mainColor;      // 主色调

    public BenefitUiConfig(String staticTitle, int iconResId, int mainColor) {
        this.staticTitle = staticTitle;
        this.iconResId = iconResId;
        this.mainColor = mainColor;
    }
}
