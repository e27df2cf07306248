/*
 * Process-wide singleton that asks LocationService for a single fix by passing isLoop false. start
 * and requestLocation make the same call under other names.
 */
package com.bradeno.sdk.lbs.map.gpsapi;

import android.content.Context;
import android.content.Intent;

import com.bradeno.sdk.lbs.LbsManager;
import com.bradeno.sdk.lbs.map.serivce.LocationService;

/**
 * 请求一次定位：启动定位服务，结果由服务存入 SaveDataGlobal（latLng、gpsLocationAddress）并广播
 */
public class GpsLocationManager {

    private static GpsLocationManager instance = new GpsLocationManager();

    public static GpsLocationManager getInstance() {
        return instance;
    }

    public void startLocation() {
        Context context = LbsManager.getInstance().getContext();
        // Does nothing while LbsManager.init has not stored a context, so no location is requested
        // then.
        if (context != null) {
            Intent intent = new Intent(context, LocationService.class);
            intent.putExtra("isLoop", false);
            context.startService(intent);
        }
    }

    public void start() {
        startLocation();
    }

    public void requestLocation() {
        startLocation();
    }
}
