package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.common.support.extension.isOne
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema
import com.nhn.android.calendar.core.model.wear.WearTodoCalendar

class WearTodoCalendarConverter : Converter<WearTodoCalendar> {
    override fun convert(cursor: Cursor): WearTodoCalendar {
        val todoCalendarId: Long = cursor.getLongByColumn(TodoCalendarSchema.Column.TODO_CALENDAR_ID)
        val calendarName: String = cursor.getStringByColumn(TodoCalendarSchema.Column.CALENDAR_NAME)
        val calendarColor: Int = cursor.getIntByColumn(TodoCalendarSchema.Column.CATEGORY_COLOR_ID)
        // VISIBLE_YN is stored as an integer flag and becomes a Boolean through isOne.
        val isVisible: Boolean = cursor.getIntByColumn(TodoCalendarSchema.Column.VISIBLE_YN).isOne

        // The constructor takes the color before the name, which is the reverse of the read order
        // above, so the arguments must keep this position.
        return WearTodoCalendar(todoCalendarId, calendarColor, calendarName, isVisible)
    }
}
