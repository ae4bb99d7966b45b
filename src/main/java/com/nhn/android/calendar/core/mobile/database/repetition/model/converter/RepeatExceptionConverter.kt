/*
 * Maps one cursor row to a RepeatException by reading the parent event id, exception date and
 * event id. Each column index is the schema column's ordinal plus an offset: convert uses offset
 * 0, and convertAt lets these columns start further along a wider row.
 */
package com.nhn.android.calendar.core.mobile.database.repetition.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema

class RepeatExceptionConverter : Converter<RepeatException> {

    override fun convert(cursor: Cursor): RepeatException {
        return mapRow(cursor, 0)
    }

    fun convertAt(cursor: Cursor, offset: Int): RepeatException {
        return mapRow(cursor, offset)
    }

    /**
     * The cursor's columns must follow the enum's declaration order. For example, if
     * PARENT_EVENT_ID has ordinal 0 and the offset is 4, the parent id is read from column 4.
     */
    private fun mapRow(cursor: Cursor, offset: Int): RepeatException {
        return RepeatException().apply {
            parentEventId = cursor.getLong(RepeatExceptionSchema.Column.PARENT_EVENT_ID.ordinal + offset)
            exceptionDate = cursor.getString(RepeatExceptionSchema.Column.EXCEPTION_DATE.ordinal + offset)
            eventId = cursor.getLong(RepeatExceptionSchema.Column.EVENT_ID.ordinal + offset)
        }
    }
}
