/*
 * Describes a downloadable asset pack by location, byte size and checksum.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.model

data class ThemeAssetPack(
    val url: String,
    val byteSize: Long,
    val checksum: String,
)
