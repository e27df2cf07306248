package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's JVerifyLoginBtClickCallback (the one-click sign-in service is not to be had). */
public interface JVerifyLoginBtClickCallback {

    void login();
}
