/*
 * Passes a habit detail UI state to the suspend callback only when it is a loaded UI model, and
 * ignores every other state.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic

internal suspend fun collectSubFlow(
    state: HabitDetailViewModel.HabitDetailUiState,
    onUiModel: suspend (HabitDetailViewModel.HabitDetailUiState.HabitDetailUiModel) -> Unit,
) {
    when (state) {
        is HabitDetailViewModel.HabitDetailUiState.HabitDetailUiModel -> onUiModel(state)
        else -> return
    }
}
