/*
 * Writes the latest group list into the view model's ui state, but only while that state is
 * Success; any other state stays as it is.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeUiState
import kotlinx.coroutines.flow.update

internal class TodoGroupsStateUpdater(
    private val model: TodoHomeViewModel,
) {
    fun update(todoGroups: List<TodoGroupUiModel>) {
        // update re-runs the lambda after a concurrent change, so copying from the current value
        // keeps any other fields written in the meantime.
        model.uiState.update {
            when (it) {
                is TodoHomeUiState.Success -> it.copy(todoGroups = todoGroups)
                else -> it
            }
        }
    }
}
