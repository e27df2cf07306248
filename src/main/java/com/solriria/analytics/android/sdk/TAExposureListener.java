/*
 * Receives exposure notifications: a flag, the view and its TAExposureData.
 */
package com.solriria.analytics.android.sdk;

import android.view.View;

public interface TAExposureListener {

    public void didExposure(boolean isEvent, View view, TAExposureData data);
}
