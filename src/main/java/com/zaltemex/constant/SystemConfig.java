package com.zaltemex.constant;

import android.content.Context;

import com.zaltemex.application.JrApp;

import appcan.jerei.zgzq.client.R;

/**
 * The server addresses and the switches the server sets at run time. Every address comes from the
 * app's setting server_base_url (res/values/server.xml) and ends in "/", so a relative path is
 * appended to it.
 */
public class SystemConfig {

    /** Grey release: set at login from the user's record. */
    public static boolean isGray = false;
    /** Whether menus need a permission check: set from the app configuration reply. */
    public static boolean isNeedPermission = false;
    /** Whether the search pages use their first version. */
    public static boolean isV1 = false;
    /** How many hours ahead a repair may be booked at the earliest: set from the app configuration reply. */
    public static String repairTime = "2";

    private static String baseUrl;

    private static String serverBaseUrl() {
        if (baseUrl == null) {
            Context context = JrApp.getContext();
            if (context == null) {
                throw new IllegalStateException("the application has not started yet");
            }
            String url = context.getString(R.string.server_base_url).trim();
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
        return baseUrl;
    }

    /** The API root that request paths are joined to. */
    public static String getBaseUrl() {
        return serverBaseUrl();
    }

    /** The root of files and of absolute API addresses. */
    public static String getFullUrl() {
        return serverBaseUrl();
    }

    /** The root of the H5 pages. */
    public static String getFullUrlFrontH5() {
        return serverBaseUrl();
    }

    /** The root of the default pictures (head images). */
    public static String getHeaderUrl() {
        return serverBaseUrl();
    }

    /** The root of the live-video service. */
    public static String getZbUrl() {
        return serverBaseUrl();
    }

    /** The root of the live-video service's files. */
    public static String getZBFullUrl() {
        return serverBaseUrl();
    }
}
