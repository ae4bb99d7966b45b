package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

class TodoHomeToggleCompleteReference(
    private val state: TodoHomeState,
) {
    /**
     * Forwards the item and onComplete callback to the state unchanged.
     */
    fun toggleTodoComplete(
        item: TodoUiModel.Item,
        onComplete: () -> Unit,
    ) {
        state.onToggleTodoComplete(item, onComplete)
    }
}
