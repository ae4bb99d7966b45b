/*
 * Turns one cursor row into a SimpleEventEntity. Columns are read by name from the event,
 * repetition, calendar and repeat-exception schemas, so the query behind the cursor must select
 * all of them. The mapper then parses the start and end in the start time zone, or as plain dates
 * for all-day schedules. It also decides whether the event spans several days, picks the color and
 * parses the repeat end. The object keeps no state between calls.
 */
package com.nhn.android.calendar.core.mobile.database.event.dao.mapper

import android.database.Cursor

import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.common.database.readBooleanByColumn
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.event.model.SimpleEventEntity
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema

import java.time.temporal.Temporal

internal object SimpleEventCursorMapper : CursorMapper<SimpleEventEntity> {

    override fun map(cursor: Cursor): SimpleEventEntity {
        val eventId = cursor.readLongByColumn(EventSchema.Column.EVENT_ID.columnName)
        val startTimeZone = cursor.readStringByColumn(EventSchema.Column.START_TIMEZONE.columnName)
        val createDate = cursor.readStringByColumn(EventSchema.Column.CREATE_DATE.columnName)
        val startDatetime = cursor.readStringByColumn(EventSchema.Column.START_DATETIME.columnName)
        val endDatetime = cursor.readStringByColumn(EventSchema.Column.END_DATETIME.columnName)
        // The stored integer is mapped through ScheduleType's indexer. This type alone decides
        // below whether times are parsed as dates or as zoned date-times.
        val scheduleType = ScheduleType[cursor.readIntByColumn(EventSchema.Column.SCHEDULE_TYPE.columnName)]
        val dateType = EventDateType[cursor.readIntByColumn(EventSchema.Column.DATE_TYPE.columnName)]
        val content = cursor.readStringByColumn(EventSchema.Column.CONTENT.columnName)
        val completeYn = cursor.readBooleanByColumn(EventSchema.Column.COMPLETE_YN.columnName)
        val stickerId = cursor.readIntByColumn(EventSchema.Column.STICKER_ID.columnName)
        val calendarId = cursor.readLongByColumn(EventSchema.Column.CALENDAR_ID.columnName)
        val rrule = cursor.readStringByColumn(RepetitionSchema.Column.RRULE.columnName)
        val compositionType = cursor.readIntByColumn(EventSchema.Column.REPEAT_COMPOSITION_TYPE.columnName)
        val categoryColorId = cursor.readIntByColumn(EventSchema.Column.CATEGORY_COLOR_ID.columnName)
        val calendarColorId = cursor.readIntByColumn(CalendarSchema.Column.CALENDAR_COLOR_ID.columnName)
        val repeatEndYmd = cursor.readStringByColumn(EventSchema.Column.REPEAT_END_YMD.columnName)
        val waitScheduleYn = cursor.readBooleanByColumn(EventSchema.Column.WAIT_SCHEDULE_YN.columnName)
        val aclGradeCode = ACLRole.of(cursor.readIntByColumn(CalendarSchema.Column.GRADE_CODE.columnName))
        val place = cursor.readStringByColumn(EventSchema.Column.PLACE.columnName)
        val subjectId = cursor.readLongByColumn(EventSchema.Column.SUBJECT_ID.columnName)
        val schedulePath = cursor.readStringByColumn(EventSchema.Column.SCHEDULE_PATH.columnName)
        val exceptionDate = cursor.readStringByColumn(RepeatExceptionSchema.Column.EXCEPTION_DATE.columnName)

        // An empty stored time zone falls back to the zone of AppClock's clock. ZoneIdSupport.of
        // yields a nullable value, and each !! below throws NullPointerException when it is null,
        // even for all-day rows.
        val startZoneId = ZoneIdSupport.of(
            startTimeZone.ifEmpty { AppClock.getClock().zone.id },
        )
        // All-day schedules are parsed as dates without a zone. Timed ones are parsed as zoned
        // date-times in the start zone.
        val startTime: Temporal = if (scheduleType.isAllDaySchedule()) {
            LocalDateTimeSupport.parseDate(startDatetime)
        } else {
            ZonedDateTimeSupport.parse(startDatetime, zone = startZoneId!!)
        }
        val endTime: Temporal = if (scheduleType.isAllDaySchedule()) {
            LocalDateTimeSupport.parseDate(endDatetime)
        } else {
            // The end time is read in the start zone too, since no separate end zone is read from
            // the row.
            ZonedDateTimeSupport.parse(endDatetime, zone = startZoneId!!)
        }
        // Compares calendar dates only. A timed event from 23:00 to 01:00 the next day counts as
        // multi-day; one from 09:00 to 18:00 on the same day does not.
        val isMultiDay = startTime.toLocalDateOption().isBefore(endTime.toLocalDateOption())
        // A category color ID that CategoryColorType treats as invalid is replaced by the
        // calendar's color ID.
        val categoryColor = if (CategoryColorType.isInvalid(categoryColorId)) {
            calendarColorId
        } else {
            categoryColorId
        }
        // Parsed without startZoneId, unlike the start and end times.
        val repeatEndDate = ZonedDateTimeSupport.parse(repeatEndYmd)

        // Arguments are positional, so their order must follow the SimpleEventEntity constructor.
        // Swapping two values of the same type, such as categoryColor and stickerId, would still
        // compile.
        return SimpleEventEntity(
            eventId,
            startTime,
            endTime,
            scheduleType,
            isMultiDay,
            content,
            completeYn,
            categoryColor,
            stickerId,
            calendarId,
            rrule,
            dateType,
            compositionType,
            startZoneId!!,
            createDate,
            repeatEndDate,
            waitScheduleYn,
            aclGradeCode,
            subjectId,
            place,
            schedulePath,
            exceptionDate,
        )
    }
}
