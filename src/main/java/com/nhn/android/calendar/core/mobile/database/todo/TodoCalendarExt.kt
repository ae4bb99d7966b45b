package com.nhn.android.calendar.core.mobile.database.todo

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar

/**
 * Any calendar other than id 1 must have a non-null calendarName, or this throws
 * NullPointerException.
 */
fun TodoCalendar.getDisplayName(): String {
    // Calendar id 1 is shown under the localized "my todo" name
    return when(this.todoCalendarId) {
        1L -> ContextLocator.getApplicationContext().getString(R.string.my_todo)
        else -> this.calendarName!!
    }
}
