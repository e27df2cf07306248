/*
 * Serializable bean filled through setters. data may be null when the reply carries none.
 */
package com.bradeno.authlib.reponse;

import java.io.Serializable;

/**
 * 权限接口返回：result 为 "success" 表示有权限，msg 为无权限时的提示，data 带认证等级。
 */
public class AuthReponse implements Serializable {

    private String result;
    private String msg;
    private AuthEntity data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AuthEntity getData() {
        return data;
    }

    public void setData(AuthEntity data) {
        this.data = data;
    }

    /**
     * Compares from the constant, so a null result gives false instead of throwing. The match is
     * case-sensitive.
     */
    public boolean isSuccess() {
        return "success".equals(result);
    }
}
