/*
 * A banner's image address and the address it points to.
 */
package appcan.jerei.zgzq.client.cre.entity;

import java.io.Serializable;

public class UsedBannerMode implements Serializable {
    private String bannerUrl;
    private String url;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getUrl() {
        return url;
    }
}
