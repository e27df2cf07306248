package com.sensorsdata.analytics.android.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Sensors Analytics' JSONUtils (its served version lacks the calls the code makes). */
public class JSONUtils {

    /** A copy of the object (null for null). */
    public static JSONObject cloneJsonObject(JSONObject source) throws JSONException {
        return source == null ? null : new JSONObject(source.toString());
    }
}
