/*
 * Holds the last modifier's name, the raw modification time text and a visibility flag.
 */
package com.nhn.android.calendar.feature.detail.modifier.ui

internal data class ModifierUiState(
    val isVisible: Boolean,
    val lastModifier: String,
    val lastModifiedTime: String
)
