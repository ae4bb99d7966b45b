/*
 * Builds a Repetition (event id and rrule) from a cursor row. Column indexes are schema ordinals
 * plus an offset, which is 0 in convert and chosen by the caller in convertAt.
 */
package com.nhn.android.calendar.core.mobile.database.repetition.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema

class RepetitionConverter : Converter<Repetition> {
    override fun convert(cursor: Cursor): Repetition {
        return mapRow(cursor, 0)
    }

    fun convertAt(cursor: Cursor, offset: Int): Repetition {
        return mapRow(cursor, offset)
    }

    /**
     * If the block starts at column 3, EVENT_ID with ordinal 0 reads column 3. A wrong offset
     * silently reads another column or throws on type mismatch.
     */
    private fun mapRow(cursor: Cursor, offset: Int): Repetition {
        return Repetition().apply {
            eventId = cursor.getLong(RepetitionSchema.Column.EVENT_ID.ordinal + offset)
            rrule = cursor.getString(RepetitionSchema.Column.RRULE.ordinal + offset)
        }
    }
}
