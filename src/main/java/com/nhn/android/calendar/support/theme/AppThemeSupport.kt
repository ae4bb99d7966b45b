/*
 * Reads and writes the app's chosen appearance (automatic, light or dark) through the app
 * preferences and pushes it to AppCompatDelegate as the default night mode. Every query goes
 * through currentTheme, so each answer reflects the stored preference at the moment of the call.
 * applyTheme re-applies the stored choice. Each apply method both stores the type and sets the
 * night mode, so calling one also changes the saved preference.
 */
package com.nhn.android.calendar.support.theme

import androidx.appcompat.app.AppCompatDelegate
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.support.util.NightModeUtils
import kotlin.jvm.JvmStatic

object AppThemeSupport {

    @JvmStatic
    fun currentTheme(): AppThemeType {
        return AppComponents.preferences().getAppThemeType()
    }

    @JvmStatic
    fun getThemeTitle(appThemeType: AppThemeType) : String {
        return AppComponents.resources().getString(appThemeType.titleId);
    }

    @JvmStatic
    fun applyTheme() {
        when {
            isLightTheme() -> applyLightTheme()
            isDarkTheme() -> applyDarkTheme()
            // A stored type matching none of the three checks falls back to light.
            isAutomatic() -> applyAutomaticTheme()
            else -> applyLightTheme()
        }
    }

    @JvmStatic
    fun isDarkTheme(): Boolean {
        return currentTheme() == AppThemeType.DARK
    }

    private fun isLightTheme(): Boolean {
        return currentTheme() == AppThemeType.LIGHT
    }

    @JvmStatic
    fun isDarkOrNightMode(): Boolean {
        // True for an explicit dark choice, or for automatic while the system reports night mode
        // on.
        return isDarkTheme() || isAutomaticAndNightMode()
    }

    private fun isAutomaticAndNightMode(): Boolean {
        return isAutomatic() && NightModeUtils.isSystemNightModeOn()
    }

    @JvmStatic
    fun isAutomatic(): Boolean {
        return currentTheme() == AppThemeType.AUTOMATIC
    }

    private fun applyThemeType(appThemeType: AppThemeType, mode: Int) {
        // Preference and night mode are updated together, so later currentTheme reads match the
        // mode just applied.
        AppComponents.preferences().setAppThemeType(appThemeType)
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    @JvmStatic
    fun applyDarkTheme() = applyThemeType(AppThemeType.DARK, AppCompatDelegate.MODE_NIGHT_YES)

    @JvmStatic
    fun applyLightTheme() = applyThemeType(AppThemeType.LIGHT, AppCompatDelegate.MODE_NIGHT_NO)

    @JvmStatic
    fun applyAutomaticTheme() : Unit = applyThemeType(AppThemeType.AUTOMATIC, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
