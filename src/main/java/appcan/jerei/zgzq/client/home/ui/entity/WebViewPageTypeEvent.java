/*
 * Carries one pageType string, set only by the constructor and read through the getter.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

public class WebViewPageTypeEvent {
    private String pageType;

    public WebViewPageTypeEvent(String pageType) {
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }
}
