package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoNotification
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoNotificationSchema
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType

internal class TodoNotificationConverter : Converter<TodoNotification> {

    override fun convert(cursor: Cursor) = readNotification(cursor, 0)

    fun readNotificationAt(cursor: Cursor, position: Int) = readNotification(cursor, position)

    fun readNotification(cursor: Cursor, position: Int) = TodoNotification().apply {
        todoId = cursor.getLong(TodoNotificationSchema.Column.TODO_ID.ordinal + position)
        scheduleTime = cursor.getString(TodoNotificationSchema.Column.SCHEDULE_TIME.ordinal + position)
        actionType = AlarmActionType.get(cursor.getString(TodoNotificationSchema.Column.ACTION_TYPE.ordinal + position))
    }
}
