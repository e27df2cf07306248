/*
 * Keeps one location client for the whole process in static fields, guarded by the class lock, and
 * sends its fixes to the shared MyLocationListenner instance. startLocation builds the client on
 * first use or when it is handed a different application context, then starts it or, if it is
 * already running, asks it for a fix at once. stopLocation halts the client but keeps it for the
 * next start.
 */
package com.sh.zsh.code.baidumap_sdk;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

/**
 * Starts and stops the location client whose fixes fill {@link MyLocationListenner}: Baidu
 * coordinates (bd09ll) with the address, renewed every few seconds while it runs.
 */
public class BaiduMapHelper {

    /**
     * Milliseconds between repeated fixes while the client runs.
     */
    private static final int SCAN_SPAN = 5000;
    private static LocationClient client;
    private static Context clientContext;

    public static synchronized void startLocation(Context context) {
        Context app = context.getApplicationContext();
        // The client is rebuilt only when none exists or the application context has changed.
        if (client == null || clientContext != app) {
            // The old client is stopped before it is replaced, so it does not keep running
            // unreferenced.
            stopLocation();
            clientContext = app;
            client = new LocationClient(app);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(SCAN_SPAN);
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            client.setLocOption(option);
            client.registerLocationListener(MyLocationListenner.newInstance());
        }
        // A running client is asked for an extra fix now instead of being started twice.
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
    }

    public static synchronized void stopLocation() {
        if (client != null) {
            client.stop();
        }
    }
}
