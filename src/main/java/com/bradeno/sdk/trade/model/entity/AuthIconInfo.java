/*
 * Plain bean with an icon URL and a title as strings, read and written only through its getters
 * and setters.
 */
package com.bradeno.sdk.trade.model.entity;

import com.bradeno.baselib.entity.BaseResponse;

/**
 * 认证标识
 */
public class AuthIconInfo extends BaseResponse {

    private String iconurl;
    private String title;

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
