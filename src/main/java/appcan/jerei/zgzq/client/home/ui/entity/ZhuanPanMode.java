/*
 * Serializable holder of one url string, read only through its getter.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class ZhuanPanMode implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
