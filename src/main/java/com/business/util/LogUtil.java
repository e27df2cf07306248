/*
 * Debug logger that writes at error level under a fixed tag.
 */
package com.business.util;

import android.util.Log;

public class LogUtil {
	/**
	 * Public and mutable, so any caller can turn logging off at runtime.
	 */
	public static boolean DEBUG = true;
	private static final String TAG = "MQTT: ";

	public static void log(String message) {
		if (DEBUG) {
			Log.e(TAG, message);
		}
	}
}
