/*
 * Holds the display data for one benefit row: a title, a body text and a flag for whether the
 * benefit is open.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

public class BenefitUiItem {
    public String txtTitle;
    public String text;
    public boolean isOpen;    // 是否开启

    /**
     * This constructor sets all three fields from its arguments.
     */
    public BenefitUiItem(String txtTitle, String text, boolean isOpen) {
        this.text= text;
        this.isOpen = isOpen;
        this.txtTitle = txtTitle;
    }

    public BenefitUiItem(String  text, boolean isOpen) {
        this.text= text;
        this.isOpen = isOpen;
        this.txtTitle = txtTitle;
    }
}
