package com.bradeno.example;

import android.app.Application;
import android.content.Context;

import com.bradeno.sdk.api.LJDriverSdk;

/**
 * What a host app does with the driver SDK: set it up once in its Application, then open the
 * driver workbench.
 */
public class DriverSdkExample {

    public static void start(Application application, Context context) {
        LJDriverSdk.init(application);
        LJDriverSdk.jumpToDriver(context);
    }
}
