/*
 * Holds a calendar bottom sheet state and shows that sheet on request.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState

class TodoHomeShowSheetReference(private val sheetState: CalendarSheetState) {
    fun show() {
        sheetState.show()
    }
}
