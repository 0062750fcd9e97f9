package com.solrinix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The unread count shown on the app's icon, kept in preferences.
 */
public class BadgeUtil {
    private static final String PREFS = "badge";
    private static final String KEY = "badge_count";

    /** Lowers the count by num, not below 0. */
    public static void subBadgeCount(Context context, int num) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().putInt(KEY, Math.max(0, sp.getInt(KEY, 0) - num)).apply();
    }
}
