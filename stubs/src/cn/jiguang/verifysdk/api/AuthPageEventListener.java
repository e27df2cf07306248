package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's AuthPageEventListener (the one-click sign-in service is not to be had). */
public abstract class AuthPageEventListener {

    public abstract void onEvent(int code, String message);
}
