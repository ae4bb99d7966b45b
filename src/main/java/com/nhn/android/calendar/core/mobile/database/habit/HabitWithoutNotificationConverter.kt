/*
 * Builds a Habit from an event row that also carries its repetition rule, reading every column by
 * name, so column order in the query does not matter. Start and end are parsed as ISO date-times
 * and treated as UTC. For timed schedules they are shifted into the event's own zone to get local
 * times and the start date. All-day schedules keep the UTC date and have no times. The remaining
 * fields are copied straight from the row.
 */
package com.nhn.android.calendar.core.mobile.database.habit

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

internal class HabitWithoutNotificationConverter : Converter<Habit> {

    @Suppress("detekt:LongMethod")
    override fun convert(cursor: Cursor): Habit {
        // The raw zone string is passed on unchanged as timeZone and parsed with ZoneId.of only
        // for timed schedules, where it must be a valid zone ID or ZoneId.of throws.
        val scheduleTimeZone = cursor.readStringByColumn(EventSchema.Column.START_TIMEZONE.columnName)
        // The repeat end keeps the date part of the stored value with no zone shift, unlike the
        // timed start date.
        val repeatUtcDateTime = cursor.readStringByColumn(EventSchema.Column.REPEAT_END_YMD.columnName)
            .let { LocalDateTime.parse(it, DateTimeFormatters.isoDateTime) }
        val scheduleType = ScheduleType.get(cursor.readIntByColumn(EventSchema.Column.SCHEDULE_TYPE.columnName))
        val habitUtcStartDateTime = cursor.readStringByColumn(EventSchema.Column.START_DATETIME.columnName)
            .let { LocalDateTime.parse(it, DateTimeFormatters.isoDateTime) }
        val habitUtcEndDateTime = cursor.readStringByColumn(EventSchema.Column.END_DATETIME.columnName)
            .let { LocalDateTime.parse(it, DateTimeFormatters.isoDateTime) }
        // All-day habits carry no time of day, so both times are null.
        val (startTimeOfDay, endTimeOfDay) = if (scheduleType.isAllDaySchedule()) {
            null to null
        } else {
            // Example: a UTC start of 23:30 in a zone at +09:00 becomes 08:30 local time.
            val startTime = ZonedDateTime.of(habitUtcStartDateTime, ZoneOffset.UTC).toZone(ZoneId.of(scheduleTimeZone))
            val endTime = ZonedDateTime.of(habitUtcEndDateTime, ZoneOffset.UTC).toZone(ZoneId.of(scheduleTimeZone))
            startTime.toLocalTime() to endTime.toLocalTime()
        }

        val startDate = if (scheduleType.isAllDaySchedule()) {
            // An all-day start is taken as the UTC value's calendar date without conversion.
            habitUtcStartDateTime.toLocalDate()
        } else {
            // Converting first can move the date: the 23:30 UTC start above lands on the next day
            // at +09:00.
            ZonedDateTime.of(habitUtcStartDateTime, ZoneOffset.UTC).toZone(ZoneId.of(scheduleTimeZone)).toLocalDate()
        }
        return Habit(
            eventId = cursor.readLongByColumn(EventSchema.Column.EVENT_ID.columnName),
            schedulePath = cursor.readStringByColumn(EventSchema.Column.SCHEDULE_PATH.columnName),
            scheduleId = cursor.readStringByColumn(EventSchema.Column.SCHEDULE_ID.columnName),
            scheduleType = scheduleType,
            calendarId = cursor.readLongByColumn(EventSchema.Column.CALENDAR_ID.columnName),
            title = cursor.readStringByColumn(EventSchema.Column.CONTENT.columnName),
            stickerId = cursor.readIntByColumn(EventSchema.Column.STICKER_ID.columnName),
            stickerPosition = cursor.readIntByColumn(EventSchema.Column.STICKER_POSITION.columnName),
            timeZone = scheduleTimeZone,
            repeatEndDate = repeatUtcDateTime.toLocalDate(),
            startDate = startDate,
            startTime = startTimeOfDay,
            endTime = endTimeOfDay,
            lastSyncDatetime = cursor.readStringByColumn(EventSchema.Column.LAST_SYNC_DATETIME.columnName),
            createDate = cursor.readStringByColumn(EventSchema.Column.CREATE_DATE.columnName),
            eTag = cursor.readStringByColumn(EventSchema.Column.E_TAG.columnName),
            writerUuid = cursor.readStringByColumn(EventSchema.Column.WRITER_UUID.columnName),
            statusCode = cursor.readIntByColumn(EventSchema.Column.STATUS_CODE.columnName),
            rrule = cursor.readStringByColumn(RepetitionSchema.Column.RRULE.columnName),
            sequence = cursor.readIntByColumn(EventSchema.Column.SEQUENCE.columnName),
        )
    }
}
