/*
 * Serializable login result with an id, mobile, token and two int flags, isNewUser and
 * themeGrayColor, each read through a getter with no setters.
 */
package appcan.jerei.zgzq.client.login.model;

import java.io.Serializable;

public class UserModelNew implements Serializable {
    private int id;
    private String mobile;
    private String token;
    private int isNewUser;
    private int themeGrayColor;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getThemeGrayColor() {
        return themeGrayColor;
    }
}
