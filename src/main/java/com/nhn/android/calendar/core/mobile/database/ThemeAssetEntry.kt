package com.nhn.android.calendar.core.mobile.database

/**
 * One stored asset of a theme: its position, its kind (colour or image) and its value.
 */
interface ThemeAssetEntry {
    val positionId: String
    val value: String
    val kind: String
}
