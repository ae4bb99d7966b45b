/*
 * Bundles a date with its bound rectangle and an offset as one value.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import java.time.LocalDate

data class DayLongClickItem(
    val date: LocalDate,
    val bound: Rect,
    val offset: Offset,
)
