package com.torrevel.seekingarrangement.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (login state, credentials, counters, flags) in one SharedPreferences
 * file. The keys are named in kotlin/common/PreferenceKeys.kt and at the callers. An unset string
 * reads as "", an unset number as 0 and an unset flag as false.
 */
public class SAPreferences {

    private static final String PREFS_NAME = "SAPreferences";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String readString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int readInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long readLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /** Removes every stored value (sign-out). */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
