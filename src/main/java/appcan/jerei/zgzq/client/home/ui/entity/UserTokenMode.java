/*
 * Serializable holder of three strings, appid, app_path and access_token, each read through its
 * getter; the class has no setters.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class UserTokenMode implements Serializable {
    private String appid;
    private String app_path;
    private String access_token;

    public String getAppid() {
        return appid;
    }

    public String getApp_path() {
        return app_path;
    }

    public String getAccess_token() {
        return access_token;
    }
}
