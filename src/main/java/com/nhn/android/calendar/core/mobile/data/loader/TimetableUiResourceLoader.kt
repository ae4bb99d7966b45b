/*
 * Builds timetable subject entries for one calendar over a search range. loadTimetableResources
 * reads schedule rows through the cursor loader, turns each into an Event and passes only
 * in-range, repeating events on when a timetable exists for the calendar. findTimetableResources
 * moves the event start to the first matching weekday, expands the repeat ranges and fits each
 * range into the timetable's daily hours and end day. It then wraps each surviving range in a
 * SubjectUIResource with color, subject and hidden state. The Event passed in is modified along
 * the way, and the same Event object is handed to every resource built from it.
 */
package com.nhn.android.calendar.core.mobile.data.loader

import android.database.Cursor
import com.nhn.android.calendar.core.ical.extensions.toIcalRRuleProperty
import com.nhn.android.calendar.core.mobile.data.ext.getEndDatetime
import com.nhn.android.calendar.core.mobile.data.ext.getStartDatetime
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.event.model.converter.ViewEventConverter
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepetitionDAO
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.domain.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.core.mobile.model.timetable.EndDayType
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.bo.SubjectBO
import com.nhn.android.calendar.legacy.database.cursor.MainProcessCursorLoader
import com.nhn.android.calendar.legacy.database.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import com.nhn.android.calendar.legacy.database.util.RepeatTypeUtils
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ext.hasRepetitionRule
import com.nhn.android.calendar.legacy.model.ext.isNotRepeated
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.WeekDayList
import java.util.Calendar
import java.util.TimeZone

/**
 * The cursor loader can be replaced through the constructor; the database helpers below are always
 * created internally.
 */
class TimetableUiResourceLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader = MainProcessCursorLoader(),
) {
    /**
     * Each helper is constructed on the first call to its getter. A load that never reaches
     * toSubjectUIResource, for example, never creates CategoryColorBO or SubjectBO.
     */
    private val calendarBOLazy = lazy { CalendarBO() }
    private val repetitionDAOLazy = lazy { DatabaseFactory.repetitionDAO() }
    private val categoryColorBOLazy = lazy { CategoryColorBO() }
    private val subjectBOLazy = lazy { SubjectBO() }

    /**
     * Returns an empty list when the query yields no cursor, the cursor has no rows or the
     * calendar has no timetable. The cursor is closed by use in every case.
     */
    fun loadTimetableResources(
        searchRange: DatetimeRange,
        calendarId: Long,
        timetableTimeZone: TimeZone
    ): List<SubjectUIResource> {
        val converter = ViewEventConverter()
        val subjectUIResources = ArrayList<SubjectUIResource>()
        // The timetable is looked up once per call. If it is null, rows are still converted but
        // none are added.
        val timetable = getCalendarBO().findTimetable(calendarId)
        queryCursor(searchRange, calendarId)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val event = converter.convert(cursor)
                    event.start.withTimeZone(timetableTimeZone)
                    event.end.withTimeZone(timetableTimeZone)

                    // Both conditions must hold. The range test is an overlap check, so an event
                    // that only partly overlaps the search range is kept.
                    if (!isOutOfRange(event, searchRange) && timetable != null) {
                        subjectUIResources.addAll(findEventResources(event, searchRange, timetable, timetableTimeZone))
                    }
                } while (cursor.moveToNext())
            }
        }
        return subjectUIResources
    }

    //region private method
    private fun findEventResources(
        event: Event,
        searchRange: DatetimeRange,
        timetable: Timetable,
        timetableTimeZone: TimeZone,
    ): List<SubjectUIResource> = if (event.hasRepetitionRule) {
        // Events without a repetition rule produce nothing, so single events never appear in the
        // timetable.
        findTimetableResources(event, searchRange, timetable, timetableTimeZone)
    } else {
        emptyList()
    }

    internal fun findTimetableResources(
        event: Event,
        searchRange: DatetimeRange,
        timetable: Timetable,
        timetableTimeZone: TimeZone,
    ): List<SubjectUIResource> {
        val result = ArrayList<SubjectUIResource>()
        // The duration is kept so the end can follow the moved start. For example, a 09:00–10:30
        // event gives 5,400,000 ms, and the new end is the new start plus that amount.
        val eventDurationMillis = event.end.epochMillis - event.start.epochMillis
        // This reassigns start and end on the caller's Event, not on a copy.
        event.start = resolveStart(event, searchRange)
        event.end = event.start.plusMillis(eventDurationMillis)

        val ranges = RepeatRRuleParser.getRepeatRangesExcludingOrigin(event, searchRange, timetableTimeZone)

        // No repeat ranges means no resources. The timetable bounds are then never read.
        if (ranges.isEmpty()) {
            return emptyList()
        }

        val timetableStartHour = timetable.getStartDatetime().hourOfDay
        val timetableStartMinute = timetable.getStartDatetime().minute
        val timetableEndHour = timetable.getEndDatetime().hourOfDay
        val timetableEndMinute = timetable.getEndDatetime().minute

        // Each range is first clamped to the timetable's daily window and then filtered. With a
        // 09:00–18:00 window, 08:00–10:00 becomes 09:00–10:00 and 17:00–19:30 becomes 17:00–18:00.
        // The range objects from the parser are changed in place.
        ranges.forEach { range ->

            if (range.start.isBeforeTime(timetableStartHour, timetableStartMinute)) {
                range.start.setHour(timetableStartHour)
                range.start.setMinute(timetableStartMinute)
            }

            if (range.end.isAfterTime(timetableEndHour, timetableEndMinute)) {
                range.end.setHour(timetableEndHour)
                range.end.setMinute(timetableEndMinute)
            }

            // The weekend check looks at the start day after clamping.
            if (isExcludedByEndDay(range, timetable)) return@forEach

            // This drops ranges that start at or after the window end. For example, 18:30–19:00 in
            // a 09:00–18:00 window has its end clamped to 18:00 but still starts at 18:30, so it
            // is skipped.
            if (range.start.isAtTime(timetableEndHour, timetableEndMinute) ||
                range.start.isAfterTime(timetableEndHour, timetableEndMinute)
            ) {
                return@forEach
            }

            // This drops ranges that lie wholly before the window. For example, 07:00–08:00 has
            // its start clamped to 09:00, but its end of 08:00 is not after 09:00, so it is
            // skipped.
            if (range.end.isAtTime(timetableStartHour, timetableStartMinute) ||
                range.end.isBeforeTime(timetableStartHour, timetableStartMinute)
            ) {
                return@forEach
            }

            // The search range start is the reference date for any weekday shift inside
            // toSubjectUIResource. setRange is applied afterwards.
            toSubjectUIResource(event, searchRange.start).also {
                it.setRange(range)
                result.add(it)
            }
        }

        return result
    }

    /**
     * Every branch returns a new Datetime rather than event.start itself, so the caller can
     * reassign event.start safely. The original start is kept for non-repeating events, a missing
     * rrule or an rrule with no day list.
     */
    internal fun resolveStart(event: Event, searchRange: DatetimeRange): Datetime {
        return when {
            event.isNotRepeated -> event.start.clone()

            else -> {
                val rrule = event.repetition?.rrule ?: return event.start.clone()
                // dayList is the ical4j BYDAY list of the parsed rule.
                val weekDayList = rrule.toIcalRRuleProperty().recur.dayList

                if (weekDayList.isEmpty()) {
                    event.start.clone()
                } else {
                    findNextMatchingDay(event.start, searchRange, weekDayList)
                }
            }
        }
    }

    /**
     * Search for the nearest date matching the day of week.
     * Falls back to the start of the search range if nothing is found.
     *
     * @param start start of Event
     * @param searchRange range to search
     * @param weekDayList weekDay of repetition
     */
    internal fun findNextMatchingDay(
        start: Datetime,
        searchRange: DatetimeRange,
        weekDayList: WeekDayList,
    ): Datetime {
        // match defaults to the search range start, so a range with no matching day still yields
        // that start. For example, a range starting on Wednesday with BYDAY of Monday and Friday
        // checks Wednesday, then Thursday, and stops on Friday.
        var match = searchRange.start.clone()
        val limit = searchRange.end.clone()
        var pointer = match.clone()

        while (pointer.isNotAfter(limit, true)) {
            if (matchesWeekDay(pointer, weekDayList)) {
                match = pointer
                break
            }
            pointer = pointer.plusDays(1)
        }

        // The found date is combined with the event start through copyZoneAndTime.
        return match.copyZoneAndTime(start)
    }

    private fun matchesWeekDay(datetime: Datetime, weekDayList: WeekDayList): Boolean {
        for (weekDay in weekDayList) {
            // WeekDay.getCalendarDay gives the java.util.Calendar day constant, which is compared
            // with the Datetime's dayOfWeek.
            if (datetime.dayOfWeek == WeekDay.getCalendarDay(weekDay as WeekDay)) return true
        }
        return false
    }

    private fun getCalendarBO(): CalendarBO = calendarBOLazy.value

    private fun getRepetitionDAO(): RepetitionDAO = repetitionDAOLazy.value

    private fun getCategoryColorBO(): CategoryColorBO = categoryColorBOLazy.value

    private fun getSubjectBO(): SubjectBO = subjectBOLazy.value

    /**
     * A category color id of 0 means none is set, and the calendar color is used. A non-zero id
     * whose lookup finds nothing also falls back to the calendar color.
     */
    private fun toSubjectUIResource(event: Event, datetime: Datetime): SubjectUIResource {
        val container = CalendarUIContainer.getInstance()
        val calendarColor = if (event.categoryColorId != 0) {
            getCategoryColorBO().getCategoryColorById(event.categoryColorId)?.colorId?.toLong()
                ?: container.getCalendarColor(event.calendarId)
        } else {
            container.getCalendarColor(event.calendarId)
        }

        // The repetition is read from the database by event id. It replaces event.repetition only
        // for repeat events.
        val repetition = getRepetitionDAO().getByEventId(event.eventId)

        if (event.isRepeat && repetition != null) {
            event.repetition = repetition
        }

        val repeatDay = getRepeatDayOfWeek(event, repetition)

        // The event is shifted only when the rule has a repeat day that differs from the weekday
        // of the event start. The target is the next occurrence of that day on or after the
        // reference date. With Calendar numbering, a reference Wednesday (4) and a repeat day of
        // Monday (2) give 2 < 4, so 9 − 4 = 5 days are added. A repeat day of Friday (6) gives 2
        // days.
        if (repeatDay != -1 && RepeatDayType.getAppCodeByCalendarDay(event.getStart().dayOfWeek) != repeatDay) {
            val targetDayOfWeek = datetime.dayOfWeek
            val repeatDayType = RepeatDayType.getDayOfWeekByRepeatDay(repeatDay)
            val plusDay = repeatDayType.takeIf { it < targetDayOfWeek }
                ?.let { repeatDayType + 7 }
                ?: repeatDayType
            val daysToAdd = plusDay - targetDayOfWeek
            // Start and end take the new date but keep the event's own hour and minute.
            val start = datetime
                .clone()
                .plusDays(daysToAdd)
                .setHour(event.getStart().hourOfDay)
                .setMinute(event.getStart().minute)
            val end = datetime
                .clone()
                .plusDays(daysToAdd)
                .setHour(event.getEnd().hourOfDay)
                .setMinute(event.getEnd().minute)
            event.setStart(start)
            event.setEnd(end)
        }

        return SubjectUIResource(
            event,
            getSubjectBO().getSubject(event.subjectId),
            calendarColor,
            CalendarUIContainer.getInstance().isHidden(event.calendarId),
            RepeatTypeUtils.getRepeatType(event),
        )
    }

    /**
     * Returns -1 when there is no repetition or no rrule. The caller reads -1 as "no shift".
     */
    private fun getRepeatDayOfWeek(event: Event, repetition: Repetition?): Int {
        return repetition?.rrule?.run {
            RepetitionUiModelConverter.createForEvent(
                this,
                event.eventId,
                event.isAnniversary,
                event.start,
            ).repeatDay
        } ?: -1
    }

    private fun queryCursor(searchRange: DatetimeRange, calendarId: Long): Cursor? = scheduleCursorLoader.queryByDatetimes(
        searchRange.start,
        searchRange.end,
        Settings.getInstance().isTodoCompleteVisible,
        arrayListOf(calendarId)
    )

    /**
     * FRIDAY drops Saturday and Sunday ranges, and SATURDAY drops Sunday ranges. Every other end
     * day type keeps all days.
     */
    private fun isExcludedByEndDay(
        range: DatetimeRange,
        timetable: Timetable,
    ): Boolean = when (timetable.endDayType) {
        EndDayType.FRIDAY -> range.start.dayOfWeek == Calendar.SATURDAY || range.start.dayOfWeek == Calendar.SUNDAY
        EndDayType.SATURDAY -> range.start.dayOfWeek == Calendar.SUNDAY
        else -> false
    }

    /**
     * The boundaries are strict, so an event that starts exactly at the range end, or ends exactly
     * at its start, counts as in range.
     */
    private fun isOutOfRange(
        event: Event,
        searchRange: DatetimeRange,
    ): Boolean = event.start.isAfter(searchRange.end) || event.end.isBefore(searchRange.start)
    //endregion
}
