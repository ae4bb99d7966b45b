/*
 * Stores the current and previous app version codes and a new-installation flag in the default
 * preferences file. Version codes read as 0 until set, and the flag reads true until
 * clearNewInstallation commits false.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class AppPreferences @Inject constructor(
    context: Context,
) : BasePreferences(context) {

    /**
     * The key strings are repeated in each getter and setter and must match exactly.
     */
    fun getCurrentAppVersionCode(): Int = getInt("current_app_version_code", DEFAULT_VERSION_CODE)

    fun getPreviousAppVersionCode(): Int = getInt("previous_app_version_code", DEFAULT_VERSION_CODE)

    fun isNewInstallation(): Boolean = getBoolean("is_new_installation", true)

    fun setCurrentAppVersionCode(versionCode: Int) {
        putInt("current_app_version_code", versionCode)
    }

    fun clearNewInstallation() {
        putBoolean("is_new_installation", false)
    }

    fun setPreviousAppVersionCode(versionCode: Int) {
        putInt("previous_app_version_code", versionCode)
    }

    companion object {
        const val DEFAULT_VERSION_CODE = 0
    }
}
