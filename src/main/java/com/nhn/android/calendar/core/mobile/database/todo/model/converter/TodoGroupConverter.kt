package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema

internal class TodoGroupConverter : Converter<TodoGroup> {

    override fun convert(cursor: Cursor) = readGroup(cursor, 0)

    fun readGroupAt(cursor: Cursor, position: Int) = readGroup(cursor, position)

    /**
     * Example: at position 20, a column with ordinal 2 is read from cursor index 22; the enum
     * order must match the selected columns.
     */
    fun readGroup(cursor: Cursor, position: Int) = TodoGroup().apply {
        id = cursor.getLong(TodoGroupSchema.Column.TODO_GROUP_ID.ordinal + position)
        calendarId = cursor.getLong(TodoGroupSchema.Column.TODO_CALENDAR_ID.ordinal + position)
        name = cursor.getString(TodoGroupSchema.Column.TODO_GROUP_NAME.ordinal + position)
        serverId = cursor.getLong(TodoGroupSchema.Column.GROUP_SERVER_ID.ordinal + position)
        registerUserId = cursor.getString(TodoGroupSchema.Column.REGISTER_USER_ID.ordinal + position)
        registerDatetime =
            cursor.getString(TodoGroupSchema.Column.REGISTER_DATETIME.ordinal + position)
        modifyUserId = cursor.getString(TodoGroupSchema.Column.MODIFY_USER_ID.ordinal + position)
        modifyDatetime =
            cursor.getString(TodoGroupSchema.Column.MODIFY_DATETIME.ordinal + position)
        sortOrder = cursor.getInt(TodoGroupSchema.Column.SORT_ORDER.ordinal + position)
    }
}
