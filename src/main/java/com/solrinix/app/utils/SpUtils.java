/*
 * Wraps the "config" file of the application context, so every screen reads and writes the same
 * values whichever context it passes.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings (base_url, token_id, ...) in one SharedPreferences file. */
public class SpUtils {

    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context) {
        // The cached instance is reused only while the application context returns the same
        // SharedPreferences object; otherwise a new wrapper is made.
        if (instance == null || instance.sp != context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE)) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * apply() saves in the background, but the new value can be read at once.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
