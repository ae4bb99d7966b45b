/*
 * Maps the current row of a repeat-exception cursor to a WearRepeatException. It reads the parent
 * event id, exception date and event id by passing the schema column constants to the column
 * helpers instead of fixed indices. It never moves the cursor, so the caller must position it
 * first.
 */
package com.nhn.android.calendar.core.mobile.database.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.model.wear.WearRepeatException
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema

class WearRepeatExceptionConverter : Converter<WearRepeatException> {

    override fun convert(cursor: Cursor): WearRepeatException {
        return WearRepeatException(
            parentEventId = cursor.getLongByColumn(RepeatExceptionSchema.Column.PARENT_EVENT_ID),
            exceptionDate = cursor.getStringByColumn(RepeatExceptionSchema.Column.EXCEPTION_DATE),
            eventId = cursor.getLongByColumn(RepeatExceptionSchema.Column.EVENT_ID),
        )
    }

}
