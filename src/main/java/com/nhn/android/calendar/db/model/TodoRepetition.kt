package com.nhn.android.calendar.db.model

import android.content.ContentValues
import com.nhn.android.calendar.db.schema.TodoRepetitionSchema

class TodoRepetition : Repetition() {

    public override fun clone(): TodoRepetition {
        // The cast holds because Object.clone keeps the runtime class.
        return super.clone() as TodoRepetition
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(TodoRepetitionSchema.Column.TODO_ID.columnName, eventId)
            put(TodoRepetitionSchema.Column.RRULE.columnName, rrule)
        }
    }
}
