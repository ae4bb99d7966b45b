/*
 * Serializable manifest listing a theme's id, version and asset entries, decoded from JSON.
 */
package com.nhn.android.calendar.core.mobile.theme.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemeManifest(
    val themeId: String,
    val version: Int,
    val assets: List<ThemeManifestAsset>,
)
