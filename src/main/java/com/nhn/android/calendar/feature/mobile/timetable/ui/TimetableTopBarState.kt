/*
 * Holds the top bar's input: whether the picker is open and which calendar is shown.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import androidx.compose.runtime.Stable
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

@Stable
data class TimetableTopBarState(
    val isPickerOpen: Boolean = false,
    val calendar: Calendar = Calendar(),
)
