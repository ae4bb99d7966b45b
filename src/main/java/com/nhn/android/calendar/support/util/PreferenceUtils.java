/*
 * Typed get and put wrappers over one private SharedPreferences file. Reads return a fixed default
 * when the key is absent: false, 0, 0L or "". Writes use apply(), which updates the in-memory
 * values at once and writes to disk in the background, so a get straight after a put sees the new
 * value.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Changing this name points every call at a new, empty file, and values already stored become
     * unreachable.
     */
    static final String PREFERENCE_NAME = "navercalendar_config_pref";

    public static boolean getBoolean(Context context, final String key) {
        return getBooleanWithDefault(context, key, false);
    }

    public static boolean getBooleanWithDefault(final Context context, final String key, final boolean defaultVal) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // and the same holds for the other getters.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultVal);
    }

    public static int getInt(Context context, final String key) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static long getLong(Context context, final String key) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static String getString(Context context, final String key) {
        // Returns "" rather than null for an absent key.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putBoolean(Context context, final String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply() does not wait for the disk write and reports no failure.
        editor.apply();
    }

    public static void putInt(Context context, final String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(Context context, final String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(Context context, final String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key, so a later getString returns "".
        editor.putString(key, value);
        editor.apply();
    }
}
