package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

/**
 * Lets callers open the dialog without holding the state itself.
 */
class TodoHomeShowAllDeleteDialogReference(private val state: TodoHomeState) {
    fun showAllDeleteDialog() {
        state.showAllDeleteDialog()
    }
}
