package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema
import com.nhn.android.calendar.core.model.wear.WearTodo

class WearTodoConverter : Converter<WearTodo> {
    override fun convert(cursor: Cursor): WearTodo {
        val id = cursor.getLongByColumn(TodoSchema.Column.TODO_ID)
        val todoCalendarId = cursor.getLongByColumn(TodoSchema.Column.TODO_CALENDAR_ID)
        // The group is identified by its server id rather than a local id, which matches the key
        // that WearTodoGroupConverter reads for groups.
        val todoGroupServerId = cursor.getLongByColumn(TodoSchema.Column.TODO_GROUP_SERVER_ID)

        val todoServerId = cursor.getStringByColumn(TodoSchema.Column.TODO_SERVER_ID)
        val todoContent = cursor.getStringByColumn(TodoSchema.Column.TODO_CONTENT)
        val todoDescription = cursor.getStringByColumn(TodoSchema.Column.TODO_DESCRIPTION)
        val endDatetime = cursor.getStringByColumn(TodoSchema.Column.END_DATETIME)
        val completeType = cursor.getIntByColumn(TodoSchema.Column.COMPLETE_TYPE)
        val categoryColorId = cursor.getIntByColumn(TodoSchema.Column.CATEGORY_COLOR_ID)
        val createDate = cursor.getStringByColumn(TodoSchema.Column.CREATE_DATE)
        val eTag = cursor.getStringByColumn(TodoSchema.Column.E_TAG)

        // The arguments are positional and several share a type, such as the three Longs and the
        // String ids and dates, so a swap here would still compile.
        return WearTodo(
            id,
            todoCalendarId,
            todoGroupServerId,
            todoServerId,
            todoContent,
            todoDescription,
            endDatetime,
            completeType,
            categoryColorId,
            createDate,
            eTag
        )
    }
}
