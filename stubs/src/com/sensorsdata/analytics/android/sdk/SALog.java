package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

/** Stand-in for Sensors Analytics' SALog (its served version lacks the calls the code makes). */
public class SALog {

    public static void printStackTrace(Exception e) {
        Log.w("SA", e);
    }
}
