package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema
import com.nhn.android.calendar.core.model.wear.WearTodoGroup

class WearTodoGroupConverter : Converter<WearTodoGroup> {
    override fun convert(cursor: Cursor): WearTodoGroup {
        val groupServerId = cursor.getLongByColumn(TodoGroupSchema.Column.GROUP_SERVER_ID)
        val todoCalendarId = cursor.getLongByColumn(TodoGroupSchema.Column.TODO_CALENDAR_ID)
        val name = cursor.getStringByColumn(TodoGroupSchema.Column.TODO_GROUP_NAME)

        // Both ids are Longs passed by position, so their order must match the WearTodoGroup
        // constructor.
        return WearTodoGroup(
            groupServerId,
            todoCalendarId,
            name
        )
    }
}
