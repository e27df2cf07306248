/*
 * Static helpers with no state except the click-filter timestamp. Most of them turn a failed
 * lookup into "", null, false or 0 instead of throwing.
 */
package com.bradeno.baselib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.Toast;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

/**
 * 设备、应用信息和常用转换。
 */
public class AppUtil {

    public enum Role {
        DRIVER, OWNER, MERCHANT
    }

    private static final long CLICK_INTERVAL = 500;
    /**
     * Shared by every caller, so a click accepted on one screen also blocks a click on another
     * within 500 ms.
     */
    private static long lastClickTime;

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null || msg.length() == 0) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 连续点击过滤：距上次点击不足 500 毫秒时返回 true（这次点击应忽略）。
     */
    public static synchronized boolean clickFilter() {
        long now = System.currentTimeMillis();
        // Worked case: clicks at 1000, 1300 and 1600 ms give false, true, false. The rejected
        // click at 1300 does not move lastClickTime, so 1600 is measured from 1000.
        boolean tooFast = now - lastClickTime < CLICK_INTERVAL;
        if (!tooFast) {
            lastClickTime = now;
        }
        return tooFast;
    }

    public static String getRole(Role role) {
        if (role == Role.OWNER) return "owner";
        if (role == Role.MERCHANT) return "merchant";
        // Any other value, null included, maps to "driver".
        return "driver";
    }

    public static String getApkVerion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any meta-data type comes back as String.valueOf text, so an integer entry gives its
            // digits. A missing key or a failed lookup gives null.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks every interface in enumeration order and returns the first non-loopback IPv4 address,
     * or "" if there is none. context is not used.
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress a = addrs.nextElement();
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // A missing WifiManager or connection info gives "". Otherwise the text is whatever
            // the platform reports.
            return info == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives "".
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        String sub = info.getSubtypeName();
        // A network other than Wi-Fi gives its subtype name, such as "LTE", or "mobile" when that
        // name is empty.
        return sub == null || sub.length() == 0 ? "mobile" : sub;
    }

    /**
     * 设备标识：没有读取电话状态的权限时用 ANDROID_ID。
     */
    public static String getPhoneIMEI(Context context) {
        // Reads ANDROID_ID in every case; no permission is checked here.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneSystem() {
        return Build.VERSION.RELEASE;
    }

    public static String getSerialNumber() {
        // Hex of the fingerprint's hashCode, so devices on the same build share it. A negative
        // hash prints as eight digits, with -1 giving "ffffffff".
        return Build.FINGERPRINT == null ? "" : Integer.toHexString(Build.FINGERPRINT.hashCode());
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.processName.equals(context.getPackageName())
                    && p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全是汉字时返回 true。
     */
    public static boolean isChinese(String text) {
        // Allows only U+4E00 to U+9FA5, so digits, spaces, punctuation and ideographs outside that
        // range make it false. Null and "" are false.
        return text != null && text.length() > 0 && text.matches("[\\u4e00-\\u9fa5]+");
    }

    public static boolean isPad(Context context) {
        // Large and extra-large screen layouts both count as a pad.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void vibrate(Context context, long millis) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) v.vibrate(millis);
    }

    public static double strToDouble(String s) {
        try {
            // Null input throws NullPointerException inside the try and gives 0, as unparsable
            // text does, so 0 can't be told apart from a real zero.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float strToFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int strToInt(String s) {
        try {
            // "12.5" and "3000000000" both give 0, because parseInt rejects decimals and values
            // beyond int range.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long strToLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
