/*
 * Process-wide settings held in mutable static fields with getter and setter pairs. Log printing
 * defaults to BuildConfig.LOG_DEBUG, the notification icon to the platform's default app icon, and
 * preventHttpProxy to false; each setter changes the value for every later reader.
 */
package com.dortatra.android.kernel.config;

public class GlobalConfig {
    public static boolean PRINT_LOG = BuildConfig.LOG_DEBUG; // 是否打印 log
    public static int NOTIFICATION_ICON =  android.R.drawable.sym_def_app_icon;  // 通知栏图标
    public static boolean preventHttpProxy = false; // 防止抓包


    public static boolean isPrintLog() {
        return PRINT_LOG;
    }

    public static void setPrintLog(boolean printLog) {
        PRINT_LOG = printLog;
    }

    public static void setNotificationIcon(int icon) {
        NOTIFICATION_ICON = icon;
    }

    public static int getNotificationIcon() {
        return NOTIFICATION_ICON;
    }

    public static boolean isPreventHttpProxy() {
        return preventHttpProxy;
    }

    public static void setPreventHttpProxy(boolean preventHttpProxy) {
        GlobalConfig.preventHttpProxy = preventHttpProxy;
    }
}
