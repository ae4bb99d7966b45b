/*
 * Pairs a positionId with an asset's kind and value, all strings.
 */
package com.nhn.android.calendar.core.mobile.domain.theme.model

data class ThemeInstalledAsset(
    val positionId: String,
    val kind: String,
    val value: String,
)
