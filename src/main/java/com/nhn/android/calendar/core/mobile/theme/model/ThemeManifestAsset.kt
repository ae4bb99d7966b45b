/*
 * Serializable manifest entry pairing a position id with a kind, such as COLOR or IMAGE, and a
 * value.
 */
package com.nhn.android.calendar.core.mobile.theme.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemeManifestAsset(
    val positionId: String,
    val kind: String,
    val value: String,
) {
    companion object {
        const val COLOR_KIND = "COLOR"
        const val IMAGE_KIND = "IMAGE"
    }
}
