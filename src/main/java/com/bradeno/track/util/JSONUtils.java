/*
 * Helper for reading optional string fields from org.json objects.
 */
package com.bradeno.track.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils
    {
        /**
         * 从JSONObject中获取key键的值
         */
        public static String optionalStringKey(JSONObject o, String key)
                throws JSONException
        {
            // A missing key or a JSON null both yield null instead of throwing.
            return !o.has(key) || o.isNull(key) ? null : o.getString(key);
        }
    }
