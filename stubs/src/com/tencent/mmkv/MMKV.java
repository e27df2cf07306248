package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MMKV (served, but every call goes through its Android-only native library): a
 * key-value store kept in the app's shared preferences file "mmkv_default", so values last
 * across calls and starts.
 */
public class MMKV {

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The store of the running application. */
    public static MMKV defaultMMKV() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new MMKV(app.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
        } catch (Exception e) {
            throw new IllegalStateException("MMKV needs the running application", e);
        }
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }
}
