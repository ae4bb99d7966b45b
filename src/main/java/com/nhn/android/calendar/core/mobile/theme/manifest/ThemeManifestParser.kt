/*
 * Reads a theme's manifest file into a ThemeManifest model.
 */
package com.nhn.android.calendar.core.mobile.theme.manifest

import com.nhn.android.calendar.core.mobile.theme.model.ThemeManifest
import java.io.File

interface ThemeManifestParser {
    fun parse(manifestFile: File): ThemeManifest
}
