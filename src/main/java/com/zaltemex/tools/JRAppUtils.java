/*
 * Returns the context's package name, which JRFileUtils.getRootAppDirctory uses to name the app's
 * folder.
 */
package com.zaltemex.tools;

import android.content.Context;

public class JRAppUtils {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
