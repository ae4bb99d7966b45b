/*
 * Enumerates the app's appearance choices, each with a string key and a title string resource.
 * Lookup by key falls back to a default that depends on whether NightModeUtils reports night mode
 * support.
 */
package com.nhn.android.calendar.support.theme

import androidx.annotation.StringRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.NightModeUtils
import kotlin.jvm.JvmStatic

enum class AppThemeType(val typeName: String, @StringRes val titleId: Int) {

    AUTOMATIC("theme_automatic", R.string.appearance_automatic),
    LIGHT("theme_light", R.string.appearance_light_mode),
    DARK("theme_dark", R.string.appearance_dark_mode);

    companion object {

        @JvmStatic
        fun getThemeType(typeName: String) = values().find {
            it.typeName == typeName
        } ?: getDefaultTheme()

        /**
         * LIGHT when NightModeUtils reports no night mode support, otherwise AUTOMATIC.
         */
        @JvmStatic
        fun getDefaultTheme(): AppThemeType {
            return if (NightModeUtils.isNotSupportNightMode()) {
                LIGHT
            } else {
                AUTOMATIC
            }
        }
    }

}
