/*
 * Sets up the FRMS device-fingerprint SDK with a test or live endpoint and returns the fingerprint
 * on demand. init must run first, as it stores the Context that getDeviceFinger hands to the SDK.
 */
package com.bradeno.security;

import android.content.Context;

import cn.com.bsfit.android.configuration.BSPolicy;
import cn.com.bsfit.android.controller.FingerPrintData;
import cn.com.bsfit.android.fingerprint.FRMS;

public class DeviceFinger {
    private static final String DEBUG_URL = "https://fingerprint-test.example/api/device-fingerprint";
    private static final String RELEASE_URL = "https://fingerprint.example/api/device-fingerprint";

    private static Context context;

    public static void init(Context context,boolean debug){
        DeviceFinger.context = context;
        // Debug flag and policy are given to the SDK before its init, and updates are closed only
        // after init.
        FRMS.getInstance().isDebug(debug);
        BSPolicy policy = new BSPolicy();
        if(debug) {
            policy.setUrl(DEBUG_URL);
        }else {
            policy.setUrl(RELEASE_URL);
        }
        FRMS.getInstance().setPolicy(policy);
        FRMS.getInstance().init(context);
        FRMS.getInstance().closeUpdate();
    }

    public static String getDeviceFinger(){
        // Synchronous fetch; a null result is returned as an empty string.
        FingerPrintData fingerPrintData = FRMS.getInstance().getSyncFingerPrint(context);
        if(fingerPrintData == null){
            //获取设备指纹失败
            return "";
        }
        return fingerPrintData.getFingerPrint();
    }
}
