/*
 * Serializable holder of a single url string, exposed only through a getter.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class UserTokenForH5Mode implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
