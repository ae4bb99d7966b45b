package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

/**
 * Suspends, so it must run in a coroutine; groups go to groupState as given.
 */
suspend fun applyTodoGroups(
    state: TodoHomeState,
    groups: List<TodoGroupUiModel>,
) {
    state.screenStates.groupState.updateTodoGroups(groups)
}
