package com.sensorsdata.analytics.android.sdk;

/** Stand-in for Sensors Analytics' SAConfigOptions (the served one is final and lacks the two-address constructor). */
public class SAConfigOptions {

    final String serverUrl;
    final String debugServerUrl;
    int autoTrackEventType;
    boolean log, trackPageLeave;

    public SAConfigOptions(String serverUrl) {
        this(serverUrl, null);
    }

    public SAConfigOptions(String serverUrl, String debugServerUrl) {
        this.serverUrl = serverUrl;
        this.debugServerUrl = debugServerUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /**
     * The inFragment flag is dropped here, while the SDK also tracks page leave for fragments when
     * it is true.
     */
    public SAConfigOptions enableTrackPageLeave(boolean enable, boolean inFragment) {
        trackPageLeave = enable;
        return this;
    }
}
