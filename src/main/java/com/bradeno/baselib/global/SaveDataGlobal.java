/*
 * Static wrapper over one SharedPreferences file. open must run first, or reads return defaults
 * and writes do nothing.
 */
package com.bradeno.baselib.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地键值存储（SharedPreferences），在 LJDriverSdk.init 里 open。
 */
public class SaveDataGlobal {

    private static final String FILE = "bradeno_sdk_data";
    private static SharedPreferences sp;

    public static void open(Context context) {
        // Uses the application context, so the static field keeps no Activity alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background.
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp == null ? defValue : sp.getLong(key, defValue);
    }
}
