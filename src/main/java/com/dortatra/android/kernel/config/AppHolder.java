/*
 * Static holder for the Application; app() returns null until InitProvider.onCreate assigns it.
 */
package com.dortatra.android.kernel.config;

import android.app.Application;

public class AppHolder {

    static Application application;

    /**
     * Equals with Application.getApplicationContext()
     */
    public static Application app() {
        return application;
    }

}
