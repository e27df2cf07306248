/*
 * Eagerly created process-wide singleton that keeps the application context for location code.
 * getContext returns null until init has run, and GpsLocationManager checks for that.
 */
package com.bradeno.sdk.lbs;

import android.app.Application;
import android.content.Context;

/**
 * 定位的入口：持有应用上下文，供定位服务使用
 */
public class LbsManager {

    private static LbsManager instance = new LbsManager();
    private Context context;

    public static LbsManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
