/*
 * Turns one row of an event query into an immutable SimpleEvent, and offers derived views and
 * copies of it for event lists. Rows are read by fromCursor, which is reached only through the
 * shared mapper(). The getters widen a date-only start or end to a full zoned start or end.
 * copyForRange reuses an event's fields for a new span, and mergeUniqueEvents removes duplicates
 * from a loaded list.
 */
package com.nhn.android.calendar.legacy.model.db.event

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.common.database.readBooleanByColumn
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readLongByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.Temporal

/**
 * 이벤트 목록 조회 시 사용될 Entity
 */
data class SimpleEvent(
    val eventId: Long,
    val start: Temporal,
    val end: Temporal,
    val type: ScheduleType,
    val isDays: Boolean,
    val content: String,
    val isCompleted: Boolean,
    val colorId: Int,
    val stickerId: Int,
    val calendarId: Long,
    val rrule: String,
    val dateType: EventDateType,
    val repeatCompositionType: Int,
    val zoneId: ZoneId,
    val createDate: String,
    val repeatEndDateTime: ZonedDateTime,
    val isWait: Boolean,
    val aclRole: ACLRole,
    val place: String,
    val subjectId: Long,
    val schedulePath: String = "",
    val recurrenceId: String = ""
) {

    /**
     * Parsed again on every access, not cached. An empty createDate gives null, while any other
     * text must match DateTimeFormatters.isoDateTime or LocalDateTime.parse throws.
     */
    val createDateTime: LocalDateTime?
        get() {
            return if (createDate.isEmpty()) {
                null
            } else {
                LocalDateTime.parse(createDate, DateTimeFormatters.isoDateTime)
            }
        }

    val endDate: LocalDate
        get() = end.toLocalDateOption()

    /**
     * A ZonedDateTime end is returned as is. Any other end is cast to LocalDate and closed at
     * END_OF_DAY in zoneId, so an all-day event covers its whole last date. An end of any other
     * type, such as a LocalDateTime passed to copyForRange, throws ClassCastException.
     */
    val endDateTime: ZonedDateTime
        get() =
            when (end) {
                is ZonedDateTime -> end
                else -> ZonedDateTime.of(end as LocalDate, LocalTimeSupport.END_OF_DAY, zoneId)
            }

    val startDate: LocalDate
        get() = start.toLocalDateOption()

    /**
     * Mirrors endDateTime: a LocalDate start opens at midnight (LocalTime.MIN) in zoneId, so an
     * all-day span runs from the first date's midnight to the last date's END_OF_DAY.
     */
    val startDateTime: ZonedDateTime
        get() =
            when (start) {
                is ZonedDateTime -> start
                else -> ZonedDateTime.of(start as LocalDate, LocalTime.MIN, zoneId)
            }

    val isAllDay: Boolean
        get() = type.isAllDaySchedule()

    val isAnniversary: Boolean
        get() = type == ScheduleType.ANNIVERSARY

    val isMaster: Boolean
        get() = aclRole == ACLRole.MASTER

    /**
     * Both must hold: a row marked REPEAT but with an empty rrule, or a non-empty rrule under
     * another composition code, counts as not repeating.
     */
    val hasRepeatRule: Boolean
        get() =
            repeatCompositionType == RepeatCompositionType.REPEAT.dbCode && rrule.isNotEmpty()

    val isSolar: Boolean
        get() = dateType == EventDateType.SOLAR

    companion object {
        /**
         * Built once with the companion and handed out by mapper(). It keeps no state beyond
         * calling fromCursor for each row.
         */
        private val cursorMapper = CursorMapper { cursor ->
            fromCursor(cursor)
        }

        /**
         * Reads every column by name, so the query behind the cursor must select event,
         * repetition, repeat-exception and calendar columns together. The row is read at the
         * cursor's current position, and the cursor is not moved here.
         */
        private fun fromCursor(cursor: Cursor): SimpleEvent {
            val eventId = cursor.readLongByColumn(EventSchema.Column.EVENT_ID.columnName)
            val startTimezone = cursor.readStringByColumn(EventSchema.Column.START_TIMEZONE.columnName)
            val createDate = cursor.readStringByColumn(EventSchema.Column.CREATE_DATE.columnName)
            val startDatetime = cursor.readStringByColumn(EventSchema.Column.START_DATETIME.columnName)
            val endDatetime = cursor.readStringByColumn(EventSchema.Column.END_DATETIME.columnName)
            val scheduleType = ScheduleType.get(cursor.readIntByColumn(EventSchema.Column.SCHEDULE_TYPE.columnName))
            val dateType = EventDateType.get(cursor.readIntByColumn(EventSchema.Column.DATE_TYPE.columnName))
            val content = cursor.readStringByColumn(EventSchema.Column.CONTENT.columnName)
            val isCompleted = cursor.readBooleanByColumn(EventSchema.Column.COMPLETE_YN.columnName)
            val stickerId = cursor.readIntByColumn(EventSchema.Column.STICKER_ID.columnName)
            val calendarId = cursor.readLongByColumn(EventSchema.Column.CALENDAR_ID.columnName)
            val rrule = cursor.readStringByColumn(RepetitionSchema.Column.RRULE.columnName)
            val repeatCompositionType =
                cursor.readIntByColumn(EventSchema.Column.REPEAT_COMPOSITION_TYPE.columnName)
            val categoryColorId = cursor.readIntByColumn(EventSchema.Column.CATEGORY_COLOR_ID.columnName)
            val calendarColorId =
                cursor.readIntByColumn(CalendarSchema.Column.CALENDAR_COLOR_ID.columnName)
            val repeatEndDateTime = cursor.readStringByColumn(EventSchema.Column.REPEAT_END_YMD.columnName)
            val waitSchedule = cursor.readBooleanByColumn(EventSchema.Column.WAIT_SCHEDULE_YN.columnName)
            val aclRole = ACLRole.of(cursor.readIntByColumn(CalendarSchema.Column.GRADE_CODE.columnName))
            val place = cursor.readStringByColumn(EventSchema.Column.PLACE.columnName)
            val subjectId = cursor.readLongByColumn(EventSchema.Column.SUBJECT_ID.columnName)
            val schedulePath = cursor.readStringByColumn(EventSchema.Column.SCHEDULE_PATH.columnName)
            val recurrenceId = cursor.readStringByColumn(RepeatExceptionSchema.Column.EXCEPTION_DATE.columnName)

            // An event without a stored start timezone is shown in the app clock's current zone,
            // so its times follow that zone rather than a fixed one.
            val timezoneId =
                startTimezone.ifEmpty {
                    AppClock.clock.zone.id
                }
            // Each zoneId!! below throws NullPointerException if ZoneIdSupport.of returned null
            // for this id, which aborts mapping the row.
            val zoneId = ZoneIdSupport.of(timezoneId)
            // All-day types store a plain date, others a UTC date-time (Datetime's form, as
            // SimpleEventCursorMapper reads it) shown in the event zone. So start and end are
            // always LocalDate or ZonedDateTime, which startDateTime and endDateTime depend on.
            val start = if (scheduleType.isAllDaySchedule()) {
                LocalDateTimeSupport.parseDate(startDatetime)
            } else {
                ZonedDateTimeSupport.parse(startDatetime, zone = zoneId!!)
            }

            val end = if (scheduleType.isAllDaySchedule()) {
                LocalDateTimeSupport.parseDate(endDatetime)
            } else {
                ZonedDateTimeSupport.parse(endDatetime, zone = zoneId!!)
            }

            // These dates feed isDays, which is true only when the end date is strictly after the
            // start date. An event starting and ending on the same day gives false, and one ending
            // the next day gives true.
            val startDate = start.toLocalDateOption()
            val endDate = end.toLocalDateOption()

            // The category color wins unless CategoryColorType marks it invalid, in which case the
            // event falls back to its calendar's color from the joined calendar column.
            val colorId = if (CategoryColorType.isInvalid(categoryColorId)) {
                calendarColorId
            } else {
                categoryColorId
            }

            // repeatEndDateTime is parsed as a zoned value in the event zone even for all-day
            // events, so REPEAT_END_YMD must hold text that ZonedDateTimeSupport.parse accepts.
            return SimpleEvent(
                eventId = eventId,
                start = start,
                end = end,
                type = scheduleType,
                isDays = startDate.isBefore(endDate),
                content = content,
                isCompleted = isCompleted,
                colorId = colorId,
                stickerId = stickerId,
                calendarId = calendarId,
                rrule = rrule,
                dateType = dateType,
                repeatCompositionType = repeatCompositionType,
                zoneId = zoneId!!,
                createDate = createDate,
                repeatEndDateTime = ZonedDateTimeSupport.parse(repeatEndDateTime, zone = zoneId!!),
                isWait = waitSchedule,
                aclRole = aclRole,
                place = place,
                subjectId = subjectId,
                schedulePath = schedulePath,
                recurrenceId = recurrenceId,
            )
        }

        @JvmStatic
        fun mapper(): CursorMapper<SimpleEvent> {
            return cursorMapper
        }

        /**
         * Copies every field except start, end and, when given, isCompleted. isDays is copied
         * rather than recomputed, so it still describes the source event's span even when the new
         * range falls on one day. start and end should be LocalDate or ZonedDateTime, the only
         * forms that startDateTime and endDateTime handle.
         */
        fun copyForRange(
            event: SimpleEvent,
            start: Temporal,
            end: Temporal,
            isCompleted: Boolean = event.isCompleted
        ): SimpleEvent {
            return SimpleEvent(
                eventId = event.eventId,
                start = start,
                end = end,
                type = event.type,
                isDays = event.isDays,
                content = event.content,
                isCompleted = isCompleted,
                colorId = event.colorId,
                stickerId = event.stickerId,
                calendarId = event.calendarId,
                rrule = event.rrule,
                dateType = event.dateType,
                repeatCompositionType = event.repeatCompositionType,
                zoneId = event.zoneId,
                createDate = event.createDate,
                repeatEndDateTime = event.repeatEndDateTime,
                isWait = event.isWait,
                aclRole = event.aclRole,
                place = event.place,
                subjectId = event.subjectId,
                schedulePath = event.schedulePath,
                recurrenceId = event.recurrenceId,
            )
        }
    }
}

// Events without a server path (druid) are kept as they are; events with one are de-duplicated by
// that path and the recurrence id (the recurring instance's begin date).
fun List<SimpleEvent>.mergeUniqueEvents(): List<SimpleEvent> {
    // partition keeps input order in both lists, and the result puts every path-less event first.
    // distinctBy keeps the first event for each path and recurrenceId pair, unlike distinctEvents,
    // which keeps the last. Two instances of one path with different recurrence ids both stay.
    val (withDruid, withoutDruid) = partition { it.schedulePath.isNotEmpty() }

    return withoutDruid + withDruid.distinctBy { event ->
        listOf(event.schedulePath, event.recurrenceId)
    }
}
