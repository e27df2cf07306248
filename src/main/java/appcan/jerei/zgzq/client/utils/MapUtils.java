/*
 * Helpers for third-party map navigation: a check for an installed package and a WGS-84 to GCJ-02
 * conversion delegated to GpsToBaidu.
 */
package appcan.jerei.zgzq.client.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import appcan.jerei.zgzq.client.common.GpsToBaidu;

/**
 * 第三方地图导航的辅助方法：判断地图应用是否安装、坐标转换。
 */
public class MapUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is missing or not
            // visible to this app, and the catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** WGS-84 转高德、腾讯地图用的 GCJ-02，返回 {纬度, 经度} */
    public static double[] wgs84ToGaoDeTengXun(double lat, double lng) {
        return GpsToBaidu.wgs2gcj(lat, lng);
    }
}
