package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

internal sealed interface CalendarUiState {
    data object Loading : CalendarUiState
    /**
     * newUiModel starts equal to oldUiModel, and isEdited defaults to false.
     */
    data class Success(
        val isShareCalendarCreation: Boolean,
        val oldUiModel: CalendarUiModel,
        val newUiModel: CalendarUiModel = oldUiModel,
        val isEdited: Boolean = false,
    ) : CalendarUiState
}
