package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendarChange
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarChangeSchema
import com.nhn.android.calendar.core.model.sync.ChangeStatus

internal class TodoCalendarChangeConverter : Converter<TodoCalendarChange> {

    override fun convert(cursor: Cursor) = TodoCalendarChange().apply {
        todoCalendarId = cursor.getLong(TodoCalendarChangeSchema.Column.TODO_CALENDAR_ID.ordinal)
        todoCalendarPath = cursor.getString(TodoCalendarChangeSchema.Column.TODO_CALENDAR_PATH.ordinal)
        changeStatus = ChangeStatus.get(cursor.getInt(TodoCalendarChangeSchema.Column.CHANGE_STATUS.ordinal))
        // The two datetimes are read as longs here, unlike the string datetimes in the other
        // change converters.
        registerDatetime = cursor.getLong(TodoCalendarChangeSchema.Column.REGISTER_DATETIME.ordinal)
        modifyDatetime = cursor.getLong(TodoCalendarChangeSchema.Column.MODIFY_DATETIME.ordinal)
    }
}
