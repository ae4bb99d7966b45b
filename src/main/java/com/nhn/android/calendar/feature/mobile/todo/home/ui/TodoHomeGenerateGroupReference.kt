package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

class TodoHomeGenerateGroupReference(private val state: TodoHomeState) {
    /**
     * Lets callers create a group without holding the state itself.
     */
    fun generateNewTodoGroup() {
        state.generateNewTodoGroup()
    }
}
