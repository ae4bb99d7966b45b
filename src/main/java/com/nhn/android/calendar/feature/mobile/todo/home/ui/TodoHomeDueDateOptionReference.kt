package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter

class TodoHomeDueDateOptionReference(private val state: TodoHomeState) {
    /**
     * Passes the chosen filter straight to the state; no filtering happens here.
     */
    fun changeDueDateOption(filter: TodoHomeDueDateFilter) {
        state.onDueDateOptionChanged(filter)
    }
}
