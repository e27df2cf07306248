package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served; its renderer is
 * native). There is no engine to start; the map classes of stubs/ load their icons and ask the
 * platform's geocoder with the running application.
 */
public class SDKInitializer {

    public static void setAgreePrivacy(Context cx, boolean agree) {
    }

    public static void initialize(Context cx) {
    }

    /** The running application. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
