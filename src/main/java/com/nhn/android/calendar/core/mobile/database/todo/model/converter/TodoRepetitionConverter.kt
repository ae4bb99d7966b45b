package com.nhn.android.calendar.core.mobile.database.todo.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoRepetition
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoRepetitionSchema

internal class TodoRepetitionConverter : Converter<TodoRepetition> {

    override fun convert(cursor: Cursor) = readRepetition(cursor, 0)

    fun readRepetitionAt(cursor: Cursor, position: Int) = readRepetition(cursor, position)

    private fun readRepetition(cursor: Cursor, position: Int) = TodoRepetition().apply {
        eventId = cursor.getLong(TodoRepetitionSchema.Column.TODO_ID.ordinal + position)
        rrule = cursor.getString(TodoRepetitionSchema.Column.RRULE.ordinal + position)
    }
}
