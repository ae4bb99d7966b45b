package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

class TodoHomeSortClickReference(
    private val sheetState: CalendarSheetState,
    private val state: TodoHomeState,
) {
    fun onSortClick() {
        with(state) {
            // The sheet state from the constructor is reset and hidden within the state's scope.
            sheetState.resetAndHide()
        }
    }
}
