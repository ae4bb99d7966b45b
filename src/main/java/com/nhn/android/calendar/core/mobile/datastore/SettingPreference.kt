/*
 * Stores the app theme type name under a public key. Callers either read it once or collect it as
 * a Flow, passing their own default for when nothing is stored yet.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SettingPreference @Inject constructor(
    context: Context,
) : BasePreferences(context) {

    companion object {
        const val appThemeKey = "key_app_theme"
    }

    fun getAppTheme(defaultType: String): String {
        return getString(appThemeKey, defaultType)
    }

    fun observeAppTheme(defaultType: String): Flow<String> {
        // The Flow comes from BasePreferences.observe, with defaultType used while the key is
        // absent.
        return observe(appThemeKey, defaultType)
    }

    fun setAppTheme(appThemeTypeName: String) {
        putString(appThemeKey, appThemeTypeName)
    }
}
