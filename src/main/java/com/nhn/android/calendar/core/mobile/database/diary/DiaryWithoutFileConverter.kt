/*
 * Maps one row of the event–eventDetail join into a Diary, reading columns by name. The diary's
 * image files are left for the DAO to load and attach in a later query.
 */
package com.nhn.android.calendar.core.mobile.database.diary

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import java.time.LocalDateTime

class DiaryWithoutFileConverter : Converter<Diary> {
    override fun convert(cursor: Cursor): Diary {
        val eventId =
            cursor.readLongByColumn(
                EventSchema.Column.EVENT_ID.columnName,
            )
        val calendarId =
            cursor.readLongByColumn(
                EventSchema.Column.CALENDAR_ID.columnName,
            )
        val diarySchedulePath =
            cursor.readStringByColumn(
                EventSchema.Column.SCHEDULE_PATH.columnName,
            )
        val diaryScheduleId =
            cursor.readStringByColumn(
                EventSchema.Column.SCHEDULE_ID.columnName,
            )
        // Keeps only the date part of the stored start datetime. Text that does not match
        // isoDateTime makes LocalDateTime.parse throw, and nothing here catches it, so the
        // exception reaches the caller.
        val diaryDateTime =
            LocalDateTime
                .parse(
                    cursor.readStringByColumn(
                        EventSchema.Column.START_DATETIME.columnName,
                    ),
                    DateTimeFormatters.isoDateTime,
                ).toLocalDate()
        val diaryImageCode =
            cursor.readIntByColumn(
                EventSchema.Column.STICKER_ID.columnName,
            )
        val syncStatusCode =
            cursor.readIntByColumn(
                EventSchema.Column.STATUS_CODE.columnName,
            )
        // memoContent and weatherCode come from eventDetail, so the cursor must come from a query
        // that joins that table, as the DAO's join queries do.
        val diaryContent =
            cursor.readStringByColumn(
                EventDetailSchema.Column.MEMO_CONTENT.columnName,
            )
        val diaryWeatherCode =
            cursor.readIntByColumn(
                EventDetailSchema.Column.WEATHER_CODE.columnName,
            )
        // The arguments are positional, so their order must follow Diary's constructor. imageFiles
        // is not passed here and stays at its default until the DAO copies the diary.
        return Diary(
            eventId,
            calendarId,
            diarySchedulePath,
            diaryScheduleId,
            diaryDateTime,
            diaryImageCode,
            syncStatusCode,
            diaryContent,
            diaryWeatherCode,
        )
    }
}
