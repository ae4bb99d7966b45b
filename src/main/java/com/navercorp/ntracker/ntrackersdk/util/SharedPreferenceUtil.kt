/*
 * Reads and writes values in one private SharedPreferences file shared by all callers in the
 * process. Typed getters return a default for a missing key, false, 0 or null, and the named
 * accessors pair each getter and setter with a constant from Key. Writes go through put or remove,
 * which commit synchronously, so the value is stored before they return. Several accessors accept
 * a null context and then return a default or do nothing.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context

class SharedPreferenceUtil {

    companion object {
        private val TAG = SharedPreferenceUtil::class.java.simpleName

        private const val NTRACKER_SHAREDPREFERENCE_NAME = "NTracker_SharedPreference"

        fun getBoolean(context: Context, key: String): Boolean {
            return context.getSharedPreferences(NTRACKER_SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, false)
        }

        fun getInstallReferrerUpdated(context: Context): Boolean {
            return getBoolean(context, Key.INSTALL_REFERRER_UPDATED)
        }

        /**
         * Returns true only while no first-open time is stored, and stores the current time at
         * that moment, so later calls return false; e.g. a stored 0 triggers the write and true,
         * and the next call reads a positive time and returns false. A null context returns true
         * without writing.
         */
        fun getIsFirstOpen(context: Context?): Boolean {
            if (context == null) {
                return true
            }

            val firstOpenTime = getLong(context, Key.FIRST_OPEN_TIME)

            return if (firstOpenTime <= 0) {
                put(context, Key.FIRST_OPEN_TIME, System.currentTimeMillis())
                true
            } else {
                false
            }
        }

        fun getLong(context: Context, key: String): Long {
            return context.getSharedPreferences(NTRACKER_SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getLong(key, 0L)
        }

        /**
         * Returns 0 when the context is null or no time was stored.
         */
        fun getSamplingCheckTime(context: Context?): Long {
            context ?: return 0

            return getLong(context, Key.SAMPLING_CHECK_TIME)
        }

        /**
         * Empty string when no client ID has been saved.
         */
        fun getSavedClientId(context: Context): String {
            return getString(context, Key.CLIENT_ID) ?: ""
        }

        fun getString(context: Context?, key: String): String? {
            context ?: return null

            return context.getSharedPreferences(NTRACKER_SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(key, null)
        }

        /**
         * Dispatches on the runtime type of value; any other type, such as Double, matches no
         * branch, so the commit writes nothing.
         */
        fun <T> put(context: Context, key: String, value: T) {
            val preferences = context.getSharedPreferences(NTRACKER_SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE)
            val editPrefs = preferences.edit()
            when (value) {
                is String -> editPrefs.putString(key, value as String)
                is Int -> editPrefs.putInt(key, value as Int)
                is Long -> editPrefs.putLong(key, value as Long)
                is Boolean -> editPrefs.putBoolean(key, value as Boolean)
                is Float -> editPrefs.putFloat(key, value as Float)
            }

            // commit blocks until the write finishes; its success flag is ignored.
            editPrefs.commit()
        }

        fun remove(context: Context, key: String) {
            val preferences = context.getSharedPreferences(NTRACKER_SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE)
            preferences.edit().apply {
                remove(key)
            }.commit()
        }

        /**
         * A null context is a no-op, as in setSamplingCheckTime.
         */
        fun removeSamplingCheckTime(context: Context?) {
            context ?: return

            remove(context, Key.SAMPLING_CHECK_TIME)
        }

        fun setClientId(context: Context, clientId: String) {
            put(context, Key.CLIENT_ID, clientId)
        }

        fun setInstallReferrerUpdated(context: Context) {
            put(context, Key.INSTALL_REFERRER_UPDATED, true)
        }

        /**
         * Stores the current wall-clock time in milliseconds.
         */
        fun setSamplingCheckTime(context: Context?) {
            context ?: return

            put(context, Key.SAMPLING_CHECK_TIME, System.currentTimeMillis())
        }
    }

    /**
     * Preference key names; renaming one leaves values stored under the old name unread.
     */
    object Key {
        const val CLIENT_ID = "NTracker_ClientID"
        const val FIRST_OPEN_TIME = "NTracker_FirstOpenTime"
        const val INSTALL_REFERRER_UPDATED = "NTracker_InstallReferrerUpdated"
        const val SAMPLING_CHECK_TIME = "NTracker_SamplingCheckTime"
    }
}
