/*
 * Writes debug messages to logcat under one fixed tag.
 */
package appcan.jerei.zgzq.client.photo.utils;

import android.util.Log;

/**
 * 调试日志。
 */
public class LogUtil {
    private static final String TAG = "zgzq";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
