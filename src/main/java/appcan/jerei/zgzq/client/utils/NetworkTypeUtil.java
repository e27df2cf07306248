/*
 * Both checks share isType, which asks the ConnectivityManager for the active network and compares
 * its type.
 */
package appcan.jerei.zgzq.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络类型：Wi-Fi 或移动数据。
 */
public class NetworkTypeUtil {

    public static boolean isWifi(Context context) {
        return isType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobile(Context context) {
        return isType(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isType(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service, no active network or a network not yet connected all give false, so both
        // methods are false offline. While connected over Wi-Fi, isWifi is true and isMobile is
        // false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }
}
