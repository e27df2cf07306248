package com.bradeno.authlib.reponse;

/**
 * 权限查询回调，bizType 为请求时传入的 tag。
 */
public interface AuthCallback {
    void onData(int bizType, AuthReponse reponse);
}
