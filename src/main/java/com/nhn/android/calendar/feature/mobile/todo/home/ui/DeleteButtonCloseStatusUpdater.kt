package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.runtime.MutableLongState

/**
 * Same shape as the open updater, but calls updateDeleteButtonCloseStatus.
 */
internal class DeleteButtonCloseStatusUpdater(
    private val openedTodoIdState: MutableLongState,
) : (Long) -> Unit {
    override fun invoke(todoId: Long) {
        updateDeleteButtonCloseStatus(openedTodoIdState, todoId)
    }
}
