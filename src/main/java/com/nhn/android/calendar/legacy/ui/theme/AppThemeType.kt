/*
 * Lists the three theme choices, each with a stored name and a title resource, and maps stored
 * names back to a type.
 */
package com.nhn.android.calendar.legacy.ui.theme

import com.nhn.android.calendar.core.mobile.uilogic.support.NightModeUtils
import com.nhn.android.calendar.legacy.ui.R
import kotlin.jvm.JvmStatic

enum class AppThemeType(
    val typeName: String, val titleId: Int,
) {
    AUTOMATIC("theme_automatic", R.string.setting_theme_device),
    LIGHT("theme_light", R.string.setting_theme_lightmode),
    DARK("theme_dark", R.string.setting_theme_darkmode);

    companion object {
        @JvmStatic
        fun getDefaultTheme(): AppThemeType = if (NightModeUtils.isNotSupportNightMode()) LIGHT else AUTOMATIC

        @JvmStatic
        fun getThemeType(typeName: String): AppThemeType {
            // Any name that matches no typeName falls back to the device default.
            return values().find { it.typeName == typeName } ?: getDefaultTheme()
        }
    }
}
