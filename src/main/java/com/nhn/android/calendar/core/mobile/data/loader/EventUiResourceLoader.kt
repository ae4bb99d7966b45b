/*
 * Turns schedule rows from the database into UI event resources for a search range. loadEvents
 * gets a cursor from the injected ScheduleCursorLoader using UTC bounds, then handles each row in
 * turn. It converts the row to an Event and drops non-repeating events outside the range. It reads
 * the memo column, logs the event and copies its start and end into the original datetimes. Events
 * with a repetition rule are then expanded by RepeatRRuleParser along with habit completion dates,
 * and all others by EventUiResourceCreator. The habit repository is built lazily and kept for the
 * loader's lifetime.
 */
package com.nhn.android.calendar.core.mobile.data.loader

import android.database.Cursor
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.withLocalDate
import com.nhn.android.calendar.core.mobile.data.repository.HabitRepositoryImpl
import com.nhn.android.calendar.core.mobile.data.util.DbQueryRangeSupport
import com.nhn.android.calendar.core.mobile.data.util.EventErrorLogger
import com.nhn.android.calendar.core.mobile.database.event.model.converter.ViewEventConverter
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository
import com.nhn.android.calendar.core.mobile.domain.repeat.EventUiResourceCreator
import com.nhn.android.calendar.core.mobile.domain.repeat.model.EventWithHabitCompleteDates
import com.nhn.android.calendar.core.mobile.domain.repeat.parser.RepeatRRuleParser
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.legacy.database.cursor.ScheduleCursorLoader
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema
import com.nhn.android.calendar.legacy.model.ext.hasRepetitionRule
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.time.LocalDate
import java.util.TimeZone

/**
 * Loads event resources from DB.
 *
 * It concerns only fetching and converting function.
 */
class EventUiResourceLoader(
    private val scheduleCursorLoader: ScheduleCursorLoader,
) {
    /**
     * Built on first access through getHabitRepository, which is only reached for habit events, so
     * loads without habits never create a HabitRepositoryImpl; later calls reuse the same
     * instance.
     */
    private val habitRepositoryLazy = lazy { createHabitRepository() }

    private fun queryCursor(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>,
        withParticipants: Boolean,
        splitType: ScheduleSplitType,
    ): Cursor? {
        // With no split, the query uses whatever DbQueryRangeSupport.findRange returns for the
        // search range; split loads query the search range as given. The per-row range filter in
        // loadEvents still uses the caller's searchRange, not this range.
        val range = if (splitType == ScheduleSplitType.NONE) {
            DbQueryRangeSupport.get().findRange(searchRange)
        } else {
            searchRange
        }

        // Both bounds are cloned and switched to the UTC zone before being passed to
        // queryByDatetimes.
        val queryStartTime = range.start.clone()
        queryStartTime.withTimeZone(TimezoneUtils.getUtcZone())

        val queryEndTime = range.end.clone()
        queryEndTime.withTimeZone(TimezoneUtils.getUtcZone())

        return scheduleCursorLoader.queryByDatetimes(
            queryStartTime,
            queryEndTime,
            withParticipants,
            visibleCalendarIds,
        )
    }

    private fun createEventResources(event: Event, range: DatetimeRange, type: ScheduleSplitType): List<UIEventResource> {
        return EventUiResourceCreator.createResources(event, range, type)
    }

    /**
     * Non-habit events get an empty list, and all-day habits keep their stored ex-dates unchanged.
     * For timed habits, each ex-date is set onto the event's start as a zoned datetime in its
     * start timezone and passed through toClockZone before being read back as a date, so the day
     * can shift. For example, day 5 at 23:00 UTC read in a +09:00 zone becomes day 6.
     */
    private fun getHabitCompleteDates(event: Event): List<LocalDate> {
        val habitExDates = if (event.scheduleType.isHabit()) {
            getHabitRepository().getExDates(event.eventId)
        } else {
            emptyList()
        }

        // The start is placed in the event's own start timezone so that its time of day is what
        // each ex-date is combined with below.
        val start = event.startDatetime.clone().apply {
            withTimeZone(TimeZone.getTimeZone(event.startTimezone))
        }

        return if (event.isAllDay) {
            habitExDates
        } else {
            habitExDates.map {
                val basicTime = start.toZonedDateTime()
                basicTime.withLocalDate(it).toClockZone().toLocalDate()
            }
        }
    }

    private fun getHabitRepository(): HabitRepository {
        return habitRepositoryLazy.value
    }

    private fun createHabitRepository(): HabitRepository {
        return HabitRepositoryImpl.create()
    }

    /**
     * An event that only touches a boundary, such as one ending exactly at range.start, is not out
     * of range.
     */
    private fun isOutOfRange(event: Event, range: DatetimeRange): Boolean {
        return event.start.isAfter(range.end) || event.end.isBefore(range.start)
    }

    private fun shouldSkip(event: Event, range: DatetimeRange): Boolean {
        // A repeating event is never skipped by the range check.
        // Otherwise it is skipped only when it lies outside the range.
        return !event.isRepeat && isOutOfRange(event, range)
    }

    /**
     * Returns resources for kept rows in cursor order, or an empty list when the cursor is null or
     * has no rows. splitType defaults to NONE, which also routes the query range through
     * DbQueryRangeSupport.
     */
    fun loadEvents(
        searchRange: DatetimeRange,
        visibleCalendarIds: ArrayList<Long>,
        withParticipants: Boolean,
        splitType: ScheduleSplitType = ScheduleSplitType.NONE,
    ): List<UIEventResource> {
        val converter = ViewEventConverter()

        val cursor = queryCursor(
            searchRange = searchRange,
            visibleCalendarIds = visibleCalendarIds,
            withParticipants = withParticipants,
            splitType = splitType,
        )

        // The cursor may be null.
        val eventResources = mutableListOf<UIEventResource>()

        // use closes the cursor once the loop ends, including when a row's conversion throws.
        cursor?.use {
            if (cursor.moveToFirst()) {
                do {
                    val transformedEvent = converter.convert(cursor)
                    // In a do-while, continue jumps to the while condition, so moveToNext still
                    // runs after a skipped row.
                    if (shouldSkip(transformedEvent, searchRange)) continue

                    readMemo(transformedEvent, cursor)
                    logEvent(transformedEvent)
                    // Runs before getUiResources, so the event's original datetimes hold the row's
                    // start and end when resources are built.
                    applyRange(transformedEvent)
                    eventResources.addAll(getUiResources(transformedEvent, searchRange, splitType))
                } while (cursor.moveToNext())
            }
        }
        return eventResources
    }

    private fun logEvent(event: Event) {
        EventErrorLogger.logLoadInvalid(event)
    }

    private fun createRepeatResources(
        event: Event,
        range: DatetimeRange,
        type: ScheduleSplitType,
    ): List<UIEventResource> {
        val habitCompleteDates = getHabitCompleteDates(event)

        val persistentSource = EventWithHabitCompleteDates(
            event = event,
            habitCompleteDates = habitCompleteDates,
        )

        return RepeatRRuleParser.getUiResources(persistentSource, range, type)
    }

    private fun readMemo(
        event: Event,
        cursor: Cursor,
    ) {
        // getColumnIndex gives -1 when the cursor lacks the column; the event is then left
        // unchanged.
        val index = cursor.getColumnIndex(EventDetailSchema.Column.MEMO_CONTENT.columnName)
        if (index > -1) {
            event.ownerName = cursor.getString(index)
        }
    }

    private fun applyRange(transformedEvent: Event) {
        transformedEvent.setOriginalDatetimes(
            transformedEvent.start,
            transformedEvent.end,
        )
    }

    /**
     * Public so an already converted event can be expanded directly; events with a repetition rule
     * go through RepeatRRuleParser with their habit completion dates, all others through
     * EventUiResourceCreator.
     */
    fun getUiResources(event: Event, searchRange: DatetimeRange, splitType: ScheduleSplitType): List<UIEventResource> {
        return if (event.hasRepetitionRule) {
            createRepeatResources(event, searchRange, splitType)
        } else {
            createEventResources(event, searchRange, splitType)
        }
    }
}
