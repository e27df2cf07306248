/*
 * Wraps android.util.Log with a shared default tag and a global DEBUG switch checked on each call.
 */
package com.bradeno.baselib.utils;

import android.util.Log;

/**
 * SDK 日志：DEBUG 为 false 时不输出。
 */
public class LogUtil {

    /**
     * Public and mutable, so callers can turn logging off at run time.
     */
    public static boolean DEBUG = true;
    private static final String TAG = "bradeno";

    public static void d(String msg) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.
        if (DEBUG) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (DEBUG) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (DEBUG) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }
}
