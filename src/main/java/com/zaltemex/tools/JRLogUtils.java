package com.zaltemex.tools;

import android.util.Log;

/** Debug logging under the app's tag. */
public class JRLogUtils {

    public static final String TAG = "JR";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag == null ? TAG : tag, String.valueOf(msg));
    }

    /** Logs a text that holds JSON. */
    public static void json(String json) {
        d(TAG, json);
    }
}
