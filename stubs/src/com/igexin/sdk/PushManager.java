package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for Getui's PushManager (the push service is not to be had): the phone registers with
 * no push service, so it never gets a client id and no push arrives; switching push on or off
 * has nothing to reach.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }
}
