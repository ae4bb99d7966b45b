package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

class TodoHomeBackClickReference(
    private val onBack: () -> Unit,
    private val state: TodoHomeState,
) {
    fun onBackClick() {
        with(state) {
            // onBack is the receiver of confirmAndHide, called within the state's scope.
            onBack.confirmAndHide()
        }
    }
}
