/*
 * Three UI states: Loading, Failed, or Success carrying the TimetableUiModel to render.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model

internal sealed interface TimetableCalendarDetailUiState {
    data object Loading : TimetableCalendarDetailUiState

    data object Failed : TimetableCalendarDetailUiState

    data class Success(
        val uiModel: TimetableUiModel,
    ) : TimetableCalendarDetailUiState
}
