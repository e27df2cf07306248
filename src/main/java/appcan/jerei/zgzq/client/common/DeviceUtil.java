/*
 * Returns the system ANDROID_ID for this device, turning a null reply into an empty string so
 * callers never get null.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识：系统的 ANDROID_ID，取不到时为空字符串。
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
