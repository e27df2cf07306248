/*
 * Subclass of SAConfigOptions that only passes the server URL, and optionally a debug-mode URL, to
 * the superclass.
 */
package com.solriria.analytics.android.sdk;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;

public class TAConfigOptions extends SAConfigOptions {

    public TAConfigOptions(String server_url) {
        super(server_url);
    }

    public TAConfigOptions(String server_url, String debugMode_url) {
        super(server_url, debugMode_url);
    }

}
