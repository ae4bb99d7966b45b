/*
 * Detail screen state: loading, a success carrying the built UI model, or failure.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model

sealed interface TodoCalendarDetailUiState {
    data object Loading : TodoCalendarDetailUiState

    data class Success(val uiModel: TodoCalendarDetailUiModel) : TodoCalendarDetailUiState

    data object Failed : TodoCalendarDetailUiState
}
