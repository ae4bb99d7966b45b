/*
 * Pairs a Compose color with its name, marked immutable for Compose.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PaletteColor(
    val color: Color,
    val name: String,
)
