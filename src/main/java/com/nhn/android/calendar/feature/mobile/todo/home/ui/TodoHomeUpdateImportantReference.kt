package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

/**
 * Forwards the item and onComplete callback to the state unchanged.
 */
class TodoHomeUpdateImportantReference(private val state: TodoHomeState) {
    fun updateImportant(
        item: TodoUiModel.Item,
        onComplete: () -> Unit,
    ) {
        state.onUpdateImportant(item, onComplete)
    }
}
