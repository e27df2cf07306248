/*
 * Delegates to AppUtil.getApkVerion, so it returns "" when the package info can't be read.
 */
package com.bradeno.baselib.utils;

import android.content.Context;

/**
 * 应用版本名。
 */
public class ApkVersionUtil {

    public static String getApkVerion(Context context) {
        return AppUtil.getApkVerion(context);
    }
}
