/*
 * Creates the detail state once and keeps it across recreation through the state's Saver. The
 * starting index comes from the ui model's categoryColorId.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailUiModel

@Composable
fun rememberTodoCalendarDetailState(
    uiModel: TodoCalendarDetailUiModel,
) = rememberSaveable(saver = TodoCalendarDetailState.saver) {
    // Runs only when nothing is saved yet, so a later uiModel does not replace the state.
    createState(uiModel)
}

private fun createState(
    uiModel: TodoCalendarDetailUiModel,
): TodoCalendarDetailState {
    return TodoCalendarDetailState(TodoCalendarDetailStateValue(index = uiModel.categoryColorId))
}
