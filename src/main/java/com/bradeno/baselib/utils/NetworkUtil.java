/*
 * Two connectivity checks built on ConnectivityManager: whether any active network is available,
 * and whether Wi-Fi is connected or connecting.
 */
package com.bradeno.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil
{
    /*
     * 判断网络是否可以访问
     *
     * @param context
     *            上下文
     * @return ture 可用 false 不可用
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetWorkAvailable(Context context)
    {
        boolean result = false;
        try
        {
            ConnectivityManager mConnectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取网络连接管理的对象
            NetworkInfo netWorkInfo = mConnectivity.getActiveNetworkInfo();
            // No active network gives a null NetworkInfo, and any exception is only logged, so
            // both cases return false.
            if (netWorkInfo != null && netWorkInfo.isAvailable())
            {
                result = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("MissingPermission")
    public static boolean isWifiDataEnable(Context context) throws Exception
    {
        boolean isWifiDataEnable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike the method above, nothing is caught here: any exception, including one from a
        // null NetworkInfo, reaches the caller through throws Exception.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        isWifiDataEnable = networkInfo.isConnectedOrConnecting();
        return isWifiDataEnable;

    }

}
