package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroupChange
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupChangeSchema
import com.nhn.android.calendar.core.model.sync.ChangeStatus

internal class TodoGroupChangeConverter : Converter<TodoGroupChange> {

    override fun convert(cursor: Cursor) = TodoGroupChange().apply {
        groupId = cursor.getLong(TodoGroupChangeSchema.Column.TODO_GROUP_ID.ordinal)
        calendarId = cursor.getLong(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID.ordinal)
        serverId = cursor.getLong(TodoGroupChangeSchema.Column.GROUP_SERVER_ID.ordinal)
        changeStatus =
            ChangeStatus.get(cursor.getInt(TodoGroupChangeSchema.Column.CHANGE_STATUS.ordinal))
        registerDatetime = cursor.getString(TodoGroupChangeSchema.Column.REGISTER_DATETIME.ordinal)
        modifyDatetime = cursor.getString(TodoGroupChangeSchema.Column.MODIFY_DATETIME.ordinal)
    }
}
