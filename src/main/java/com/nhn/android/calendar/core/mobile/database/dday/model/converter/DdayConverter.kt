/*
 * Builds a Dday from a cursor by column position. Each field is read at its schema column's enum
 * ordinal plus an offset, so the cursor's columns must follow the enum's declaration order,
 * starting at that offset.
 */
package com.nhn.android.calendar.core.mobile.database.dday.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.dday.DdaySchema

class DdayConverter : Converter<Dday> {

    private fun convertRow(cursor: Cursor, offset: Int): Dday {
        return Dday().apply {
            ddayId = cursor.getLong(DdaySchema.Column.DDAY_ID.ordinal + offset)
            eventId = cursor.getLong(DdaySchema.Column.EVENT_ID.ordinal + offset)
            // Only a positive event id marks the dday as checked; 0 and negatives such as -1 leave
            // it false.
            isDdayChecked = eventId > 0
        }
    }

    override fun convert(cursor: Cursor): Dday = convertRow(cursor, 0)

    /**
     * With offset 4, a column whose ordinal is 1 is read from index 5, so a joined cursor whose
     * Dday columns start at index 4 can be converted.
     */
    fun convertWithOffset(cursor: Cursor, offset: Int): Dday = convertRow(cursor, offset)

}
