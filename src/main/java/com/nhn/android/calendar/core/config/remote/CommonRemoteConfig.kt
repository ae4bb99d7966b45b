/*
 * Reads two age-signal entries from remote config: a JSON setting parsed into AgeSignalSetting and
 * a raw status string, each with a fallback when reading fails.
 */
package com.nhn.android.calendar.core.config.remote

import com.google.gson.Gson
import com.nhn.android.calendar.core.config.model.AgeSignalSetting

object CommonRemoteConfig {

    const val AGE_SIGNAL_SETTING_KEY: String = "age_signal_setting_v2"
    const val GOOGLE_AGE_SIGNAL_CONFIG_KEY: String = "google_age_signal_v2"

    @JvmStatic
    fun getAgeSignalSetting(): AgeSignalSetting {
        // An empty value, or any exception while reading or parsing the JSON, yields the shared
        // disabled setting.
        return try {
            val serializedValue = CalendarRemoteConfig.getString(AGE_SIGNAL_SETTING_KEY, "")
            if (serializedValue.isEmpty()) {
                AgeSignalSetting.getDisabled()
            } else {
                Gson().fromJson(serializedValue, AgeSignalSetting::class.java)
            }
        } catch (e: Exception) {
            AgeSignalSetting.getDisabled()
        }
    }

    /**
     * Age status strings; within this object only AGE_REAL is used, as a fallback.
     */
    const val AGE_UNKNOWN: String = "unknown"
    const val AGE_NOT_SHARED: String = "not_shared"
    const val AGE_PENDING: String = "pending"
    const val AGE_SUPERVISED: String = "supervised"
    const val AGE_DENIED: String = "denied"
    const val AGE_ADULT: String = "adult"
    const val AGE_REAL: String = "real"

    @JvmStatic
    fun getGoogleAgeSignalConfig(): String {
        // A missing key yields an empty string, not AGE_REAL; AGE_REAL is returned only when the
        // lookup throws.
        return try {
            CalendarRemoteConfig.getString(GOOGLE_AGE_SIGNAL_CONFIG_KEY, "")
        } catch (e: Exception) {
            AGE_REAL
        }
    }
}
