package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for JVerification's JVerificationInterface (the one-click sign-in service is not to
 * be had). It answers as a phone without the service: init fails, verification is not enabled,
 * and sign-in reports 2016 (the network does not support it); there is no sign-in page to close.
 */
public class JVerificationInterface {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(8004, "init failed: one-click sign-in is not available"));
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        unavailable(listener);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        unavailable(listener);
    }

    public static void dismissLoginAuthActivity() {
    }

    private static void unavailable(VerifyListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onResult(2016, "当前网络环境不支持认证", "", null));
        }
    }
}
