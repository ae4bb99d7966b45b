package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoChange
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoChangeSchema
import com.nhn.android.calendar.core.model.sync.ChangeStatus

internal class TodoChangeConverter : Converter<TodoChange> {

    override fun convert(cursor: Cursor) = TodoChange().apply {
        // Ids are read as longs except the server id, which is text.
        todoId = cursor.getLong(TodoChangeSchema.Column.TODO_ID.ordinal)
        beforeCalendarId = cursor.getLong(TodoChangeSchema.Column.TODO_BEFORE_CALENDAR_ID.ordinal)
        calendarId = cursor.getLong(TodoChangeSchema.Column.TODO_CALENDAR_ID.ordinal)
        groupId = cursor.getLong(TodoChangeSchema.Column.TODO_GROUP_ID.ordinal)
        serverId = cursor.getString(TodoChangeSchema.Column.TODO_SERVER_ID.ordinal)
        // The exception datetime and both timestamps stay as raw strings; no date parsing happens
        // here.
        exceptionDatetime = cursor.getString(TodoChangeSchema.Column.EXCEPTION_DATETIME.ordinal)
        changeStatus = ChangeStatus.get(cursor.getInt(TodoChangeSchema.Column.CHANGE_STATUS.ordinal))
        registerDatetime = cursor.getString(TodoChangeSchema.Column.REGISTER_DATETIME.ordinal)
        modifyDatetime = cursor.getString(TodoChangeSchema.Column.MODIFY_DATETIME.ordinal)
    }
}
