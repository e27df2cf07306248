/*
 * Serializable holder for the host app's authorization: a mobile number, a member id, a key and a
 * token, each with a plain getter and setter. Renaming a field, including the underscore in
 * member_id, changes which JSON key fills it.
 */
package com.bradeno.sdk.party.entity;

import java.io.Serializable;

/**
 * 宿主应用传入的授权信息（JSON 字段名即属性名）
 */
public class AuthInfo implements Serializable {

    private String mobile;
    private String member_id;
    private String onlyKey;
    private String token;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getOnlyKey() {
        return onlyKey;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
