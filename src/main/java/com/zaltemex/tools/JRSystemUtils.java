package com.zaltemex.tools;

import android.content.Context;
import android.content.pm.PackageManager;

public class JRSystemUtils {

    /** The versionName of the installed app, or "" when it can't be read. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
