/*
 * Turns the cursor's current row into a Diary. It reads identity, sync and sticker columns from
 * EventSchema and the memo content and weather code from EventDetailSchema, so the query behind
 * the cursor must project columns from both tables under those names. The stored start datetime
 * string is reduced to a calendar date.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import java.time.LocalDateTime

object DiaryCursorMapper : CursorMapper<Diary> {
    /**
     * Reads only the row the cursor is on, and map itself makes no move call. The caller must
     * position the cursor on a valid row first and then advance it to map the next one.
     */
    override fun map(cursor: Cursor): Diary {
        // START_DATETIME must match isoDateTime, or LocalDateTime.parse throws
        // DateTimeParseException. Only the date part is kept as date.
        return Diary(
            diaryEventId = cursor.readLongByColumn(EventSchema.Column.EVENT_ID.columnName),
            calendarId = cursor.readLongByColumn(EventSchema.Column.CALENDAR_ID.columnName),
            diarySchedulePath = cursor.readStringByColumn(EventSchema.Column.SCHEDULE_PATH.columnName),
            diaryScheduleId = cursor.readStringByColumn(EventSchema.Column.SCHEDULE_ID.columnName),
            date = LocalDateTime.parse(
                cursor.readStringByColumn(EventSchema.Column.START_DATETIME.columnName),
                DateTimeFormatters.isoDateTime
            ).toLocalDate(),
            stickerId = cursor.readIntByColumn(EventSchema.Column.STICKER_ID.columnName),
            syncStatusCode = cursor.readIntByColumn(EventSchema.Column.STATUS_CODE.columnName),
            content = cursor.readStringByColumn(EventDetailSchema.Column.MEMO_CONTENT.columnName),
            weatherCode = cursor.readIntByColumn(EventDetailSchema.Column.WEATHER_CODE.columnName),
        )
    }
}
