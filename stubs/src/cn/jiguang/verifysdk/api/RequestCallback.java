package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's RequestCallback (the one-click sign-in service is not to be had). */
public interface RequestCallback<T> {

    void onResult(int code, T result);
}
