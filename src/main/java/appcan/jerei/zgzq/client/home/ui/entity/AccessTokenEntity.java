/*
 * Holds a single access token string behind a getter, with no setter; it is null until something
 * fills it.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
