package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.runtime.MutableLongState

internal class DeleteButtonOpenStatusUpdater(
    private val openedTodoIdState: MutableLongState,
) : (Long) -> Unit {
    override fun invoke(todoId: Long) {
        updateDeleteButtonOpenStatus(openedTodoIdState, todoId)
    }
}
