package com.iflytek.cloud;

import android.content.Context;

/** Stand-in for iFlytek's SpeechUtility (the speech service is not to be had): no speech service is installed. */
public class SpeechUtility {

    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public boolean checkServiceInstalled() {
        return false;
    }
}
