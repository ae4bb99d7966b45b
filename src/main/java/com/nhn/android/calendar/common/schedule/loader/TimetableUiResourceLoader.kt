/*
 * Turns a calendar's repeating events in a date range into timetable entries, one per occurrence,
 * clamped to the timetable's hours and allowed weekdays. loadTimetableResources reads event rows
 * from a cursor and sets each event to the timetable zone. It drops events outside the range and,
 * through resolveSubjectResources, keeps only repeating ones. buildSubjectResources moves each
 * event to its first occurrence (getFirstOccurrenceStart, findNextWeekDay), expands its repeat
 * ranges, clamps and filters them, and wraps each with createSubjectUIResource. Both
 * buildSubjectResources and createSubjectUIResource change the Event passed in, so callers should
 * not reuse it afterwards.
 */
package com.nhn.android.calendar.common.schedule.loader

import android.database.Cursor

import com.nhn.android.calendar.common.schedule.loader.cursor.MainProcessCursorLoader
import com.nhn.android.calendar.common.schedule.loader.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.common.schedule.loader.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.common.schedule.loader.repeat.utils.RepeatUtils
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.CategoryColorBO
import com.nhn.android.calendar.db.bo.RepetitionBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.bo.SubjectBO
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.Repetition
import com.nhn.android.calendar.db.model.SubjectUIResource
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.db.model.converter.ViewEventConverter
import com.nhn.android.calendar.model.type.EndDayType
import com.nhn.android.calendar.model.type.RepeatDayType
import com.nhn.android.calendar.support.container.CalendarUIContainer
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.ical.toRRule
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter

import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.WeekDayList

import java.util.Calendar
import java.util.TimeZone

class TimetableUiResourceLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader = MainProcessCursorLoader()
) {
    /**
     * These data-access objects are created only on first use, so a loader that never reaches a
     * given lookup never builds that object.
     */
    private val calendarBO by lazy {
        CalendarBO()
    }
    private val repetitionBO by lazy {
        RepetitionBO()
    }
    private val categoryColorBO by lazy {
        CategoryColorBO()
    }
    private val subjectBO by lazy {
        SubjectBO()
    }

    fun loadTimetableResources(
        searchRange: DatetimeRange,
        calendarId: Long,
        timetableTimeZone: TimeZone
    ): List<SubjectUIResource> {
        val eventConverter = ViewEventConverter()
        val subjectUIResourceList = arrayListOf<SubjectUIResource>()

        // The timetable is read once per call and shared by every event in the cursor, since all
        // rows come from the same calendarId.
        val timetable = calendarBO.getTimetable(calendarId)
        val eventCursor = queryEventCursor(searchRange, calendarId)
        // use closes the cursor even if conversion throws; a null cursor skips the block and the
        // method returns an empty list.
        eventCursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val event = eventConverter.populate(cursor)
                    // Both ends are moved to the timetable zone before the range check and the
                    // occurrence expansion, so those steps work with the timetable's zone.
                    event.start.timeZone = timetableTimeZone
                    event.end.timeZone = timetableTimeZone

                    // continue inside do-while jumps to the while condition, so
                    // cursor.moveToNext() still runs and the loop does not stall on a skipped row.
                    if (isOutsideRange(event, searchRange)) {
                        continue
                    }

                    val subjectResources = resolveSubjectResources(
                        event,
                        searchRange,
                        timetable,
                        timetableTimeZone
                    )
                    subjectUIResourceList.addAll(subjectResources)
                } while (cursor.moveToNext())
            }
        }
        return subjectUIResourceList
    }

    private fun resolveSubjectResources(
        event: Event,
        searchRange: DatetimeRange,
        timetable: Timetable,
        timetableTimeZone: TimeZone
    ): List<SubjectUIResource> {
        // Non-repeating events contribute nothing, so one-off events never appear in the
        // timetable.
        if (!isRepeatEvent(event)) {
            return emptyList()
        }
        return buildSubjectResources(event, searchRange, timetable, timetableTimeZone)
    }

    private fun queryEventCursor(
        searchRange: DatetimeRange,
        calendarId: Long
    ): Cursor? {
        return scheduleCursorLoader.eventQueryAsCursor(
            searchRange.start,
            searchRange.end,
            Settings.getInstance().isTodoCompleteVisible,
            arrayListOf(calendarId)
        )
    }

    private fun isOutsideRange(
        event: Event,
        searchRange: DatetimeRange
    ): Boolean {
        // An event is kept if it overlaps the range at all, e.g. one starting before the range but
        // ending inside it is not dropped.
        return event.start.isAfter(searchRange.end) ||
            event.end.isBefore(searchRange.start)
    }

    fun buildSubjectResources(
        event: Event,
        searchRange: DatetimeRange,
        timetable: Timetable,
        timetableTimeZone: TimeZone
    ): List<SubjectUIResource> {
        val subjectUIResourceList = arrayListOf<SubjectUIResource>()
        // The duration is kept so the shifted event keeps its length: 09:00 to 10:30 gives
        // 5,400,000 ms, which is added to the new start.
        val baseEndTimeInMillis = event.end.millis
        val baseStartTimeInMillis = event.start.millis
        val baseEventDuration = baseEndTimeInMillis - baseStartTimeInMillis

        // Move the event to its first occurrence in the search range, keeping its duration
        val firstOccurrenceStart = getFirstOccurrenceStart(event, searchRange)
        // This overwrites the caller's event, so its original start and end are lost after this
        // call.
        event.start = firstOccurrenceStart
        event.end = firstOccurrenceStart.plusMillis(baseEventDuration)

        // With no occurrences in the range there is nothing to draw, so the method returns early.
        val repeatRanges = RepeatRRuleParser.getRepeatRangesInZone(event, searchRange, timetableTimeZone)
        if (repeatRanges.isEmpty()) {
            return emptyList()
        }

        val timetableStartHour = timetable.startTime.hour
        val timetableStartMinute = timetable.startTime.minute
        val timetableEndHour = timetable.endTime.hour
        val timetableEndMinute = timetable.endTime.minute

        repeatRanges.forEach { range ->
            // Clamp each occurrence to the timetable's displayed hours
            if (range.start.isBeforeTime(timetableStartHour, timetableStartMinute)) {
                range.start.apply {
                    setHour(timetableStartHour)
                    setMinute(timetableStartMinute)
                }
            }
            if (range.end.isAfterTime(timetableEndHour, timetableEndMinute)) {
                range.end.apply {
                    setHour(timetableEndHour)
                    setMinute(timetableEndMinute)
                }
            }

            // Ranges entirely outside the hours survive clamping only partly, e.g. 19:00–20:00
            // keeps start 19:00 with end clamped to 18:00, so the start-after-end-time test
            // rejects it; starts exactly at the end time and days excluded by the end-day type are
            // rejected too.
            if (!isExcludedByEndDayType(range, timetable) &&
                !range.start.isAtTime(timetableEndHour, timetableEndMinute) &&
                !range.start.isAfterTime(timetableEndHour, timetableEndMinute) &&
                !range.end.isAtTime(timetableStartHour, timetableStartMinute) &&
                !range.end.isBeforeTime(timetableStartHour, timetableStartMinute)
            ) {
                subjectUIResourceList.add(
                    createSubjectUIResource(event, searchRange.start).apply {
                        setOriginRange(range)
                    }
                )
            }
        }
        return subjectUIResourceList
    }

    fun getFirstOccurrenceStart(event: Event, searchRange: DatetimeRange): Datetime {
        if (RepeatUtils.isNonRepeating(event)) {
            // A clone is returned so later edits to the result do not touch event.start.
            return event.start.clone()
        }

        // A missing rrule or one without BYDAY days falls back to a copy of the original start.
        return event.repetition.rrule?.let { rrule ->
            val recur = rrule.toRRule().recur
            val weekDays = recur.dayList
            if (weekDays.isEmpty()) {
                event.start.clone()
            } else {
                findNextWeekDay(
                    event.start,
                    searchRange,
                    weekDays
                )
            }
        } ?: event.start.clone()
    }

    fun findNextWeekDay(
        start: Datetime,
        searchRange: DatetimeRange,
        weekDayList: WeekDayList
    ): Datetime {
        // The scan walks one day at a time from the range start toward its end. With a
        // Monday–Sunday range and days WE,FR it stops on Wednesday. If no day matches, the range
        // start is used.
        var searchingDate = searchRange.start.clone()
        val searchEnd = searchRange.end.clone()
        var nextWeekDay = searchingDate.clone()

        while (searchingDate.isNotAfterMode(searchEnd, true)) {
            if (matchesWeekDay(searchingDate, weekDayList)) {
                nextWeekDay = searchingDate
                break
            }
            searchingDate = searchingDate.plusDays(1)
        }

        // The matched date is combined with the event's original start through withFieldsOf.
        return nextWeekDay.withFieldsOf(start)
    }

    private fun isRepeatEvent(event: Event): Boolean {
        return RepeatUtils.isRepeating(event)
    }

    private fun isExcludedByEndDayType(scheduleRange: DatetimeRange, timetable: Timetable): Boolean {
        val startDayOfWeek = scheduleRange.start.dayOfWeek
        // A FRIDAY end type excludes Saturday and Sunday starts, SATURDAY excludes only Sunday,
        // and every other type keeps all days.
        return when (timetable.endDayType) {
            EndDayType.FRIDAY -> startDayOfWeek == Calendar.SATURDAY ||
                startDayOfWeek == Calendar.SUNDAY

            EndDayType.SATURDAY -> startDayOfWeek == Calendar.SUNDAY
            else -> false
        }
    }

    private fun matchesWeekDay(datetime: Datetime, weekDayList: WeekDayList): Boolean {
        // Each entry is cast to WeekDay and mapped to a java.util.Calendar day constant so it
        // compares directly with dayOfWeek.
        return weekDayList.any { datetime.dayOfWeek == WeekDay.getCalendarDay(it as WeekDay) }
    }

    private fun createSubjectUIResource(event: Event, startDate: Datetime): SubjectUIResource {
        val uiContainer = CalendarUIContainer.getInstance()
        // A category id of 0, or a category lookup that yields no colour, falls back to the
        // calendar's colour.
        val backgroundColor = if (event.categoryColorId != 0) {
            categoryColorBO.getCategoryColorById(event.categoryColorId)?.colorId?.toLong()
                ?: uiContainer.getColor(event.calendarId).toLong()
        } else {
            uiContainer.getColor(event.calendarId).toLong()
        }

        // The stored repetition replaces the event's own only when the event is repeating and a
        // row exists.
        val repetition = repetitionBO.getRepetition(event.eventId)
        if (event.isRepeat && repetition != null) {
            event.repetition = repetition
        }

        val repeatDay: Int = getRepeatDay(event, repetition)
        // A repeat day of -1 means no rrule was found. When the repeat day differs from the
        // event's start weekday, the event is moved into the week starting at startDate. With
        // getDayOfWeekByRepeatDay returning 2 and a startDate dayOfWeek of 4, 2 < 4 gives offset 2
        // + 7 - 4 = 5.
        if (repeatDay != -1
            && RepeatDayType.getRepeatDayByDay(event.startDatetime.dayOfWeek) != repeatDay
        ) {
            val offsetDays = RepeatDayType.getDayOfWeekByRepeatDay(repeatDay)
            val firstDateOfWeek = startDate.dayOfWeek
            val offset = if (offsetDays < firstDateOfWeek) {
                offsetDays + 7 - firstDateOfWeek
            } else {
                offsetDays - firstDateOfWeek
            }
            // Start and end land on the same shifted date, each taking hour and minute from the
            // event's own start and end.
            val updatedStartDate = startDate.clone().plusDays(offset)
                .setHour(event.startDatetime.hour)
                .setMinute(event.startDatetime.minute)
            val updateEndDate = startDate.clone().plusDays(offset)
                .setHour(event.endDatetime.hour)
                .setMinute(event.endDatetime.minute)
            event.startDatetime = updatedStartDate
            event.endDatetime = updateEndDate
        }

        val subject = subjectBO.getSubjectById(event.subjectId)
        return SubjectUIResource(event, subject, backgroundColor)
    }

    private fun getRepeatDay(event: Event, repetition: Repetition?): Int {
        // Returns -1 when there is no repetition or it has no rrule, which disables the weekday
        // shift above.
        return repetition?.rrule?.let {
            RepetitionUiModelConverter.fromEvent(it, event).repeatDayCode
        } ?: -1
    }
}
