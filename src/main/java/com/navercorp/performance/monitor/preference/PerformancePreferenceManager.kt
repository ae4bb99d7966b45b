/*
 * Wraps one private SharedPreferences file with typed get and set helpers. init must run first;
 * until then the Boolean and Int getters return their defaults, and every setter and clear returns
 * false. Writes use commit, so each call blocks until the value is stored and reports whether
 * storing succeeded.
 */
package com.navercorp.performance.monitor.preference

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences

internal object PerformancePreferenceManager {
    private const val PREFERENCE_KEY = "com_navercorp_performance_sharedPref"

    private var preference: SharedPreferences? = null

    fun init(ctxWrapper: ContextWrapper) {
        preference = ctxWrapper.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
    }

    fun clear(): Boolean {
        return preference?.edit()?.clear()?.commit() ?: false
    }

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return preference?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getIntValue(key: String, defaultValue: Int): Int {
        return preference?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * Unlike the other getters, this returns null before init instead of defaultValue.
     */
    fun getStringValue(key: String, defaultValue: String? = null): String? {
        return preference?.getString(key, defaultValue)
    }

    fun setBooleanValue(key: String, value: Boolean): Boolean {
        return preference?.edit()?.putBoolean(key, value)?.commit() ?: false
    }

    fun setIntValue(key: String, value: Int): Boolean {
        return preference?.edit()?.putInt(key, value)?.commit() ?: false
    }

    fun setStringValue(key: String, value: String): Boolean {
        return preference?.edit()?.putString(key, value)?.commit() ?: false
    }
}
