package com.nhn.android.calendar.core.mobile.database.todo.model

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoRepetitionSchema
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition

class TodoRepetition : Repetition() {

    override fun toContentValues() = ContentValues().apply {
        put(TodoRepetitionSchema.Column.TODO_ID.columnName, eventId)
        put(TodoRepetitionSchema.Column.RRULE.columnName, rrule)
    }

    override fun clone(): TodoRepetition {
        return super.clone() as TodoRepetition
    }
}
