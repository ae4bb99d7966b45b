/*
 * Reads the saved theme name through a Hilt entry point and maps it to an AppThemeType. A theme is
 * applied by saving its name and then setting AppCompatDelegate's default night mode. init
 * re-applies the saved choice, setAppThemeType applies a new one, and appThemeTypeFlow observes
 * changes.
 */
package com.nhn.android.calendar.legacy.ui.theme

import androidx.appcompat.app.AppCompatDelegate
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object AppThemeSupport {
    /**
     * This is resolved on every access, not cached, so the Hilt component and
     * ContextLocator.getApplicationContext() must be ready first.
     */
    private val entryPoint: AppThemeSupportEntryPoint
        get() {
            return EntryPoints.get(
                ContextLocator.getApplicationContext(),
                AppThemeSupportEntryPoint::class.java,
            )
        }

    private val isDarkMode: Boolean
        get() = appThemeType == AppThemeType.DARK

    private val isLightMode: Boolean
        get() = appThemeType == AppThemeType.LIGHT

    private val isAutomaticMode: Boolean
        get() = appThemeType == AppThemeType.AUTOMATIC

    @JvmStatic
    val appThemeType: AppThemeType
        get() {
            // The default theme's name is passed as the fallback, for when nothing has been saved
            // yet.
            val savedType = entryPoint.settingPreference.getAppTheme(AppThemeType.getDefaultTheme().typeName)
            // Unknown saved names also resolve to the default theme.
            return AppThemeType.getThemeType(savedType)
        }

    @JvmStatic
    fun getThemeTypeName(appThemeType: AppThemeType): String {
        // The title string is resolved through the application context's resources.
        return ContextLocator.getApplicationContext().resources.getString(appThemeType.titleId)
    }

    private fun applyDarkTheme() {
        applyTheme(AppThemeType.DARK, AppCompatDelegate.MODE_NIGHT_YES)
    }

    private fun applyLightTheme() {
        applyTheme(AppThemeType.LIGHT, AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun applyTheme(type: AppThemeType, nightMode: Int) {
        // The name is saved before the night mode changes, so any activity recreated by that
        // change reads the new type.
        entryPoint.settingPreference.setAppTheme(type.typeName)
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    @JvmStatic
    fun init() {
        // Each is*Mode check reads the preference again, so one init can read it up to three
        // times.
        when {
            isLightMode -> applyLightTheme()
            isDarkMode -> applyDarkTheme()
            isAutomaticMode -> applyAutomaticTheme()
            else -> applyLightTheme()
        }
    }

    private fun applyAutomaticTheme() {
        applyTheme(AppThemeType.AUTOMATIC, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Each access builds a new Flow, and each saved name it emits is mapped as in appThemeType.
     */
    val appThemeTypeFlow: Flow<AppThemeType>
        get() = entryPoint.settingPreference.observeAppTheme(AppThemeType.getDefaultTheme().typeName).map { AppThemeType.getThemeType(it) }

    fun setAppThemeType(targetType: AppThemeType) {
        // This is an exhaustive when over the enum, so adding a theme type requires a new branch
        // here.
        when (targetType) {
            AppThemeType.LIGHT -> applyLightTheme()
            AppThemeType.DARK -> applyDarkTheme()
            AppThemeType.AUTOMATIC -> applyAutomaticTheme()
        }
    }
}
