package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoData
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoNotificationSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoRepetitionSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema

internal class TodoDataConverter : Converter<TodoData> {

    // The joined row holds todo, repetition, notification, group and calendar columns in sequence.
    override fun convert(cursor: Cursor) = TodoData().apply {
        todo = TodoConverter().convert(cursor)
        val todoColumnLength = TodoSchema.Column.values().size
        repetition = TodoRepetitionConverter().readRepetitionAt(cursor, todoColumnLength)

        val notificationPosition = todoColumnLength + TodoRepetitionSchema.Column.values().size
        val todoNotification = TodoNotificationConverter().readNotificationAt(cursor, notificationPosition)
        // Only keep the notification when it belongs to this todo.
        if (todo.todoId == todoNotification.todoId) {
            notification = todoNotification
        }

        val groupPosition = notificationPosition + TodoNotificationSchema.Column.values().size
        // Group and calendar, like the repetition, are set without any id check, unlike the
        // notification.
        group = TodoGroupConverter().readGroupAt(cursor, groupPosition)

        val calendarPosition = groupPosition + TodoGroupSchema.Column.values().size
        calendar = TodoCalendarConverter().readCalendarAt(cursor, calendarPosition)
    }
}
