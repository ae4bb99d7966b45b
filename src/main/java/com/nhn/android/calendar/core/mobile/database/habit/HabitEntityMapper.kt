/*
 * Holds the CursorMapper instances that turn query rows into habit models, each delegating to a
 * private Cursor extension. habitDetailMapper reads detail rows by column name, while
 * simpleHabitRepeatMapper reads a five-column repeat row by position and resolves its start into a
 * ZonedDateTime in the schedule's zone.
 */
package com.nhn.android.calendar.core.mobile.database.habit

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.common.database.readBooleanByColumn
import com.nhn.android.calendar.core.common.database.readLocalDateByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringAt
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toZonedDateTimeInZone
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail
import com.nhn.android.calendar.core.mobile.model.habit.SimpleHabitRepeat
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalTime

internal object HabitEntityMapper {

    /**
     * Only fits queries whose select list follows the positional order described on
     * toSimpleHabitRepeat, since no column names are used.
     */
    val simpleHabitRepeatMapper = CursorMapper<SimpleHabitRepeat> { cursor -> cursor.toSimpleHabitRepeat() }

    /**
     * Typed nullable because a row without an exception date maps to null rather than a
     * HabitDetail.
     */
    val habitDetailMapper = CursorMapper<HabitDetail?> { cursor -> cursor.toHabitDetail() }

    private fun Cursor.toHabitDetail(): HabitDetail? {
        val eventKey = readLongByColumn(HabitDetailSchema.Column.EVENT_ID.columnName)
        val localExDate = readLocalDateByColumn(HabitDetailSchema.Column.EX_DATE.columnName)
        val isComplete = readBooleanByColumn(HabitDetailSchema.Column.COMPLETE_YN.columnName)
        val uIdText = readStringByColumn(HabitDetailSchema.Column.UID.columnName)
        // When localExDate is null, let skips construction and the mapper returns null; the other
        // three fields are still read first.
        return localExDate?.let { HabitDetail(eventKey, localExDate, isComplete, uIdText) }
    }

    // Columns are read by position: event id, date-time, time zone, schedule type, repeat rule
    private fun Cursor.toSimpleHabitRepeat(): SimpleHabitRepeat {
        // Reading by index means reordering the query's select list silently shifts every field.
        val eventKey = getLong(0)
        val strDateTime = getString(1)
        // A NULL zone column falls back to the app clock's zone rather than failing.
        val timeZoneId = if (isNull(2)) null else getString(2)
        val scheduleType = ScheduleType.get(getInt(3))
        val repeatRule = readStringAt(4)
        val zoneId = ZoneIdSupport.of(timeZoneId ?: AppClock.zoneId)
        // An all-day schedule stores only a date, which is taken as midnight at the start of that
        // day in the zone. Other schedules store a UTC date-time, which is converted to that zone.
        val dateTime = if (scheduleType.isAllDaySchedule()) {
            // LocalTime.MIN is 00:00, so a date in a zone at +09:00 becomes 00:00 that day at
            // +09:00.
            LocalDateTimeSupport.parseDate(strDateTime)
                .toZonedDateTimeInZone(LocalTime.MIN, zoneId)
        } else {
            ZonedDateTimeSupport.parse(strDateTime, zone = zoneId)
        }
        return SimpleHabitRepeat(
            habitEventId = eventKey,
            scheduleType = scheduleType,
            start = dateTime,
            rRule = repeatRule,
        )
    }
}
