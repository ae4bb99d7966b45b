/*
 * Turns the current cursor row into a legacy Event, reading each column at its EventSchema ordinal
 * plus an offset so the same mapping works for a plain event query (offset 0) or for a join where
 * the event columns start later in the row. After the raw fields are copied, the method turns the
 * stored date strings into Datetime values. The repeat end is shifted by the app time zone offset.
 * All-day schedules keep their stored wall-clock times. Timed schedules are read as GMT and moved
 * into the event's start time zone.
 */
package com.nhn.android.calendar.core.mobile.database.event.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.model.appointment.AppointmentOptionJoinType
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.busy.BusyStatus
import com.nhn.android.calendar.core.model.goal.GoalType
import com.nhn.android.calendar.core.model.privacy.SensitivityType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.ThreadLocalSimpleDateFormat
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventSchema.Column.*

import java.text.SimpleDateFormat
import java.util.TimeZone

internal class EventConverter : Converter<Event> {

    /**
     * Used when the event columns open the row, so every ordinal is read unshifted.
     */
    override fun convert(cursor: Cursor): Event {
        return buildEvent(cursor, 0)
    }

    /**
     * For joined rows: with offset 10, the EVENT_ID column (ordinal 0) is read from cursor index
     * 10, and every other column moves by the same amount.
     */
    fun convertAt(cursor: Cursor, offset: Int): Event {
        return buildEvent(cursor, offset)
    }

    /**
     * Reads every column at ordinal + offset, so the event columns must be contiguous and in enum
     * order from the offset onward.
     */
    private fun buildEvent(
        cursor: Cursor,
        offset: Int,
    ): Event {
        return with(cursor) {
            Event().apply {
                eventId = getLong(EVENT_ID.ordinal + offset)
                calendarId = getLong(CALENDAR_ID.ordinal + offset)
                schedulePath = getString(SCHEDULE_PATH.ordinal + offset)
                scheduleId = getString(SCHEDULE_ID.ordinal + offset)
                scheduleType = ScheduleType.get(getInt(SCHEDULE_TYPE.ordinal + offset))
                dateType = EventDateType.get(getInt(DATE_TYPE.ordinal + offset))
                content = getString(CONTENT.ordinal + offset)
                // Flag columns stored as integers: only the value 1 gives true, and 0 or any other
                // number gives false.
                importantYn = getInt(IMPORTANT_YN.ordinal + offset) == 1
                completeYn = getInt(COMPLETE_YN.ordinal + offset) == 1
                stickerId = getInt(STICKER_ID.ordinal + offset)
                repeatCompositionType = RepeatCompositionType.get(getInt(REPEAT_COMPOSITION_TYPE.ordinal + offset))
                // The repeat end is first read as a GMT Datetime and is adjusted further down,
                // once isRepeat can be checked.
                repeatEndDatetime = Datetime(getString(REPEAT_END_YMD.ordinal + offset), TimeZoneSupport.TIME_ZONE_GMT)
                appointmentType = AppointmentType.get(getInt(APPOINTMENT_TYPE.ordinal + offset))
                notificationYn = getInt(NOTIFICATION_YN.ordinal + offset) == 1
                waitScheduleYn = getInt(WAIT_SCHEDULE_YN.ordinal + offset) == 1
                lastUpdateDatetime = getString(LAST_UPDATE_DATETIME.ordinal + offset)
                place = getString(PLACE.ordinal + offset)
                busyStatus = BusyStatus.of(getInt(BUSY_STATUS.ordinal + offset))
                uid = getString(UID.ordinal + offset)
                viewScheduleYn = getInt(VIEW_SCHEDULE_YN.ordinal + offset) == 1
                lastSyncDatetime = getString(LAST_SYNC_DATETIME.ordinal + offset)
                categoryColorId = getInt(CATEGORY_COLOR_ID.ordinal + offset)
                includeFileYn = getInt(INCLUDE_FILE_YN.ordinal + offset) == 1
                sensitivity = SensitivityType.get(getInt(SENSITIVITY.ordinal + offset))
                appointmentOptionJointType = AppointmentOptionJoinType.of(getInt(APPOINTMENT_OPTION_JOINT_TYPE.ordinal + offset))
                goalType = GoalType.get(getInt(GOAL_TYPE.ordinal + offset))
                startTimezone = getString(START_TIMEZONE.ordinal + offset)
                endTimezone = getString(END_TIMEZONE.ordinal + offset)
                createDate = getString(CREATE_DATE.ordinal + offset)
                eTag = getString(E_TAG.ordinal + offset)
                writerUuid = getString(WRITER_UUID.ordinal + offset)
                stickerPosition = getInt(STICKER_POSITION.ordinal + offset)
                statusCode = getInt(STATUS_CODE.ordinal + offset)
                subjectId = getLong(SUBJECT_ID.ordinal + offset)
                sequence = getInt(SEQUENCE.ordinal + offset)
                lastModifier = getString(LAST_MODIFIER.ordinal + offset)

                // Looked up by name, not by ordinal, because only some queries add this column.
                // Cursor.getColumnIndex returns -1 when it is absent, and then scheduleSuffix
                // keeps its default.
                val scheduleSuffixColumnIndex = getColumnIndex("exceptionDate")
                if (scheduleSuffixColumnIndex != -1) {
                    // A null in the column becomes an empty string through orEmpty.
                    scheduleSuffix = getString(scheduleSuffixColumnIndex).orEmpty()
                }

                if (isRepeat) {
                    // For repeating events the app zone's raw offset, which excludes daylight
                    // saving, is subtracted. With a UTC+9 app zone, rawOffset is 32,400,000 ms, so
                    // the repeat end moves back nine hours.
                    repeatEndDatetime.addMillis(-AppClock.getTimeZone().rawOffset.toLong())
                }
                // Runs for every event, repeating or not, so the repeat end always carries the app
                // time zone.
                repeatEndDatetime.withTimeZone(AppClock.getTimeZone())

                // A missing start zone falls back to the app zone id, and endTimezone is
                // overwritten with it even when endTimezone had a value of its own.
                if (StringUtils.isEmpty(startTimezone)) {
                    startTimezone = AppClock.getZoneId()
                    endTimezone = startTimezone
                }
                // This zone is used only in the timed branch, and it is used there for both start
                // and end, so endTimezone does not affect how the end is converted.
                val zone: TimeZone = TimezoneUtils.getZoneOrDefault(startTimezone)
                // All-day times are parsed as local wall-clock text in the app time zone, so a
                // stored value such as 2024-05-01 00:00:00 stays at midnight in that zone instead
                // of being shifted from GMT.
                if (scheduleType.isAllDaySchedule()) {
                    val format: SimpleDateFormat = ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss")
                    format.timeZone = AppClock.getTimeZone()
                    start = Datetime(getString(START_DATETIME.ordinal + offset), format)
                    end = Datetime(getString(END_DATETIME.ordinal + offset), format)
                } else {
                    // Timed schedules are stored in GMT. For example, 01:00 GMT becomes 10:00 when
                    // the zone is UTC+9.
                    start = Datetime(getString(START_DATETIME.ordinal + offset), TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(zone)
                    end = Datetime(getString(END_DATETIME.ordinal + offset), TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(zone)
                }
            }
        }
    }
}
