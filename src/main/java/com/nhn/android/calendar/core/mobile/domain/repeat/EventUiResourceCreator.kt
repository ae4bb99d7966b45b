/*
 * Turns a stored event into display resources for a search range. createResources drops events
 * that don't overlap the range, then builds one resource for the whole event or, for WEEK
 * splitting, one per week using the week boundaries from weekStartOf. Every resource comes from
 * createUiResource, which reads the color, the repeat type and the per-calendar read-only and
 * hidden flags, and for calendars that aren't read-only adds anniversary data and a file count.
 * The Hilt entry point and both BO objects are created on first use and then shared by all calls.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.model.schedule.ScheduleSplitType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.bo.SubjectBO
import com.nhn.android.calendar.legacy.database.support.container.CalendarUIContainer
import com.nhn.android.calendar.legacy.database.util.RepeatTypeUtils
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import dagger.hilt.android.EntryPointAccessors

/**
 * Creates UI resources for events, splitting multi-day events into week units when requested.
 */
object EventUiResourceCreator {

    /**
     * Resolved from the application context only on first access, so the Hilt graph must exist
     * before the first resource for a calendar that isn't read-only is built.
     */
    private val entryPoint: EventUiResourceCreatorEntryPoint by lazy {
        EntryPointAccessors.fromApplication(
            ContextLocator.getApplicationContext(),
            EventUiResourceCreatorEntryPoint::class.java,
        )
    }

    private val scheduleBO by lazy { ScheduleBO() }

    private val subjectBO by lazy { SubjectBO() }

    fun createResources(
        event: Event,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType,
    ): List<UIEventResource> {
        // Events outside the search range produce nothing, whatever the split type.
        if (event.start.isAfter(searchRange.end) || event.end.isBefore(searchRange.start)) return emptyList()

        // The check above keeps events that touch a range edge, since an event ending exactly at
        // the search start is not before it.
        return when (splitType) {
            ScheduleSplitType.WEEK -> createWeekSplitResources(event, searchRange)
            else -> listOf(createUiResource(event, searchRange, DatetimeRange(event.start, event.end)))
        }
    }

    private fun createUiResource(event: Event, searchRange: DatetimeRange, splitRange: DatetimeRange): UIEventResource {
        val container = CalendarUIContainer.getInstance()
        val color = scheduleBO.getEventColor(event)
        val repeatType = RepeatTypeUtils.getRepeatType(event)
        // Read-only (subscribed) calendars carry their subject row; the others get a schedule resource.
        val resource = if (container.isReadOnly(event.calendarId)) {
            SubjectUIResource(event, subjectBO.getSubject(event.subjectId), color, container.isHidden(event.calendarId), repeatType)
        } else {
            ScheduleUIResource(event, color, container.isHidden(event.calendarId), repeatType).apply {
                if (event.scheduleType == ScheduleType.ANNIVERSARY) {
                    setAnniversary(
                        entryPoint.getAnniversaryLoader()
                            .getAnniversary(event, event.repetition, event.start, searchRange.start),
                    )
                }
                // Priority holds the count of files attached to this event id.
                priority = entryPoint.getFileRepository().countFiles(event.eventId)
            }
        }
        // The resource shows the split range, not the whole event, so each week segment covers only its own part.
        resource.setRange(splitRange)
        resource.displayStart = splitRange.start
        resource.displayEnd = splitRange.end
        return resource
    }

    /**
     * Start of the week holding [datetime], by the week start day of the settings.
     */
    private fun weekStartOf(datetime: Datetime): Datetime {
        val weekStart = datetime.clone().setStartOfDay()
        // Adding 7 keeps the difference non-negative: with dayOfWeek 1 and weekStartNumber 2, (1 -
        // 2 + 7) % 7 is 6, so the start moves back six days; with 2 and 1 it moves back one.
        val daysFromWeekStart = (weekStart.dayOfWeek - Settings.getInstance().weekStartNumber + 7) % 7
        return weekStart.addDays(-daysFromWeekStart)
    }

    private fun createWeekSplitResources(event: Event, searchRange: DatetimeRange): List<UIEventResource> {
        val list = mutableListOf<UIEventResource>()
        // A segment starts at the later of the event start and the search start.
        var splitStart = if (event.start.isAfter(searchRange.start)) event.start.clone() else searchRange.start.clone()
        var weekStart = weekStartOf(splitStart)

        // Only the first segment keeps the event's own start time; later ones begin at a week
        // start, and each ends one second before the next week start or at the event end,
        // whichever is earlier, so an event spanning parts of two weeks yields two segments.
        while (splitStart.isNotAfter(event.end) && splitStart.isNotAfter(searchRange.end)) {
            val nextWeekStart = weekStart.clone().addWeeks(1)
            val weekEnd = nextWeekStart.clone().addSeconds(-1)
            val splitEnd = if (event.end.isAfter(weekEnd)) weekEnd else event.end.clone()
            list.add(createUiResource(event, searchRange, DatetimeRange(splitStart, splitEnd)))
            splitStart = nextWeekStart.clone()
            weekStart = nextWeekStart
        }
        return list
    }
}
