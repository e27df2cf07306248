package com.zaltemex.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltemex.application.JrApp;

/**
 * The app's settings and session values (token, myId, account, …) in one preference file. A value
 * is read back in the type asked for: a number saved as text reads as that number, and the
 * reverse; a missing key reads as "", 0 or false.
 */
public class SharedPreferencesTool {

    public static final String NAME = "jr_config";
    private static SharedPreferencesTool instance;

    private final Context context;
    private final SharedPreferences preferences;

    public SharedPreferencesTool(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The tool of the running application. */
    public static synchronized SharedPreferencesTool newInstance() {
        Context app = JrApp.getContext();
        if (instance == null || (app != null && instance.context != app)) {
            instance = new SharedPreferencesTool(app);
        }
        return instance;
    }

    public void saveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringData(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getIntData(String key) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBooleanData(String key) {
        Object value = preferences.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
