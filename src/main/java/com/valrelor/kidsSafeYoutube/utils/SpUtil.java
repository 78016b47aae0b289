/*
 * A single instance, created when the class loads, wraps the sp_util preferences file; init must
 * run before any get or put, since preferences is null until then.
 */
package com.valrelor.kidsSafeYoutube.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide preferences, set up once by the Application.
 */
public class SpUtil {

    private static SpUtil instance = new SpUtil();
    private SharedPreferences preferences;

    public static SpUtil getInstance() {
        return instance;
    }

    /**
     * Application.onCreate calls this with the Application itself, so the preferences are tied to
     * the process rather than to any activity.
     */
    public void init(Context context) {
        preferences = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
