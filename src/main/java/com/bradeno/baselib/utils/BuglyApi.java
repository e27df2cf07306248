/*
 * Logs a caught exception with its tag and extra data, then copies each entry into Bugly's user
 * data and posts the exception there; any Throwable from Bugly itself is logged as a warning.
 */
package com.bradeno.baselib.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

/**
 * 把捕获的异常连同附加信息报给 Bugly；Bugly 未初始化时只写日志。
 */
public class BuglyApi {

    private static final String TAG = "BuglyApi";

    public static void reportBugly(Context context, int tag, Map<String, String> userData, Throwable e) {
        // Logging comes first, so the exception is recorded even if the Bugly calls below fail.
        Log.e(TAG, "tag=" + tag + " " + userData, e);
        try {
            if (userData != null) {
                for (Map.Entry<String, String> entry : userData.entrySet()) {
                    CrashReport.putUserData(context, entry.getKey(), entry.getValue());
                }
            }
            CrashReport.postCatchedException(e);
        } catch (Throwable notInited) {
            Log.w(TAG, "bugly not available: " + notInited);
        }
    }
}
