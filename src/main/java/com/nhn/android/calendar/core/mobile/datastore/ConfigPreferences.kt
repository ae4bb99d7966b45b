/*
 * Reads and writes booleans in one private SharedPreferences file, fetched by name on each call.
 * @JvmStatic lets Java call both methods without INSTANCE.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

/**
 * Plain key-value settings kept in the app's config preference file.
 */
object ConfigPreferences {
    private const val PREFERENCE_NAME = "navercalendar_config_pref"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        preferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun setBoolean(context: Context, key: String, value: Boolean) {
        // apply() updates memory at once and writes to disk in the background, so an immediate
        // getBoolean already sees the new value.
        preferences(context).edit().putBoolean(key, value).apply()
    }
}
