/*
 * Lists the installed skin themes, looks one up by id, checks whether a given version is
 * installed, and removes a theme by id.
 */
package com.nhn.android.calendar.core.mobile.theme

import com.nhn.android.calendar.core.mobile.theme.model.InstalledTheme

/**
 * The skin themes installed on this device.
 */
interface InstalledThemeStore {
    fun getInstalledThemes(): List<InstalledTheme>

    fun findTheme(themeId: String): InstalledTheme?

    fun isInstalled(themeId: String, version: Int): Boolean

    fun remove(themeId: String)
}
