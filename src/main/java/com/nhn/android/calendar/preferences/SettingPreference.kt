/*
 * Keeps the app theme setting in preferences, stored as the theme's typeName under KEY_APP_THEME.
 */
package com.nhn.android.calendar.preferences

import android.content.Context
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.support.theme.AppThemeType
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class SettingPreference @Inject constructor(context: Context) : BasePreferences(context) {

    companion object {
        @JvmStatic
        fun getInstance(): SettingPreference {
            return AppComponents.settingPreferences()
        }

        const val KEY_APP_THEME = "key_app_theme"

    }

    val appTheme: AppThemeType
            get() {
                // When nothing is stored, the default theme's name is returned, so the getter maps
                // it through toType the same way as a stored name.
                val name = getString(KEY_APP_THEME, AppThemeType.getDefaultTheme().typeName)
                return AppThemeType.toType(name)
            }

    fun setAppTheme(appThemeType: AppThemeType) = putString(KEY_APP_THEME, appThemeType.typeName)
}
