/*
 * Holds the error messages for the habit report screen; the list is empty by default.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui

import com.nhn.android.calendar.core.mobile.designsystem.component.UiText

data class HabitReportErrorUiState(
    val errorMessages: List<UiText> = emptyList(),
)
