/*
 * A theme installed on disk: its id, version, directory and parsed manifest.
 */
package com.nhn.android.calendar.core.mobile.theme.model

import java.io.File

data class InstalledTheme(
    val themeId: String,
    val version: Int,
    val dir: File,
    val manifest: ThemeManifest,
)
