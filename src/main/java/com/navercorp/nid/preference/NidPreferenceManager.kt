/*
 * Stores values of any type in one SharedPreferences file and reads them back typed by the default
 * given. save picks the matching put for String, Int, Long, Boolean and Float, and stores any
 * other type as its toString text. load reads from the full map of stored values.
 */
package com.navercorp.nid.preference

import android.content.Context
import android.content.SharedPreferences
import com.navercorp.nid.NidAppContext

/**
 * Key-value store of the login SDK modules; a value is read back with the type of its default.
 */
class NidPreferenceManager {
    companion object {
        private const val NAME = "NidPreference"

        private val preferences: SharedPreferences
            get() = NidAppContext.getCtx().getSharedPreferences(NAME, Context.MODE_PRIVATE)

        @Suppress("UNCHECKED_CAST")
        fun <T> load(key: String, defaultValue: T): T {
            val all = preferences.all
            // A key never saved, or removed by save(key, null), gives the default.
            if (!all.containsKey(key)) return defaultValue
            val value = all[key]
            // A stored value whose class differs from the default's gives the default. An Int 3
            // read with default 0L fails Long's isInstance and returns 0L.
            if (defaultValue != null && !(defaultValue as Any).javaClass.isInstance(value)) return defaultValue
            // With a null default no class check runs, and the stored value is returned whatever
            // its type.
            return (value as? T) ?: defaultValue
        }

        fun save(key: String, value: Any?) {
            preferences.edit().apply {
                when (value) {
                    // Storing null removes the key rather than writing a null.
                    null -> remove(key)
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    else -> putString(key, value.toString())
                }
            }.apply()
        }
    }
}
