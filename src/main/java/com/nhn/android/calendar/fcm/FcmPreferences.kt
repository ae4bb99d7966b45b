/*
 * Keeps the FCM registration token in app preferences under a single key; the shared instance
 * comes from AppComponents rather than being built here.
 */
package com.nhn.android.calendar.fcm

import android.content.Context
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.preferences.BasePreferences
import javax.inject.Inject

private const val PREF_TOKEN: String = "fcm_token"

class FcmPreferences @Inject constructor(context: Context) : BasePreferences(context) {
    companion object {
        @JvmStatic
        fun getInstance(): FcmPreferences {
            return AppComponents.fcmPreferences()
        }
    }

    /**
     * Returns an empty string when no token has been stored.
     */
    fun getToken(): String = getString(PREF_TOKEN, "")

    fun setToken(token: String?) {
        putString(PREF_TOKEN, token)
    }
}
