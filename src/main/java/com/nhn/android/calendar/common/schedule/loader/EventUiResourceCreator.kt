/*
 * Turns one Event into UI resources for a search range and can split it into week-long pieces.
 * Events from synced calendars become SubjectUIResource objects. Others become ScheduleUIResource
 * objects with their color, an anniversary or waiting flag, and attached files tagged with a
 * calendar path and schedule id. The NONE split gives one resource over the whole event range.
 * WEEK walks from the later of the event start and search start through week windows, whose bounds
 * come from the user's week-start setting and the EventKeyUtils rules. The BO and DAO helpers are
 * created once and shared by every call.
 */
package com.nhn.android.calendar.common.schedule.loader

import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.bo.SubjectBO
import com.nhn.android.calendar.db.dao.FileDAO
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.SubjectUIResource
import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.support.CalDavPathUtils
import com.nhn.android.calendar.support.container.CalendarUIContainer
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.ui.anniversary.AnniversaryLoader
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource
import com.nhn.android.calendar.ui.schedule.UIEventResource

/**
 * Creates UI resources for events, splitting multi-day events into week units when requested.
 */
object EventUiResourceCreator {
    private val calendarUiContainer = CalendarUIContainer.getInstance()
    private val scheduleBO = ScheduleBO()
    private val subjectBO = SubjectBO()
    private val fileDAO = FileDAO()
    private val calendarBO = CalendarBO()
    private val anniversaryLoader = AnniversaryLoader()

    private fun createScheduleUiResource(
        event: Event,
        searchRange: DatetimeRange,
        splitRange: DatetimeRange
    ): UIEventResource {
        // The time range comes from splitRange, so pieces of one event differ only in that range
        // and share the event's color, files and flags.
        return ScheduleUIResource(event, scheduleBO.getEventColor(event))
            .also { it.setTimeRange(splitRange) }
            .also {
                // Anniversaries are computed from the search start, not from the piece's own
                // start, and they skip the waiting check.
                if (event.scheduleType == ScheduleType.ANNIVERSARY) {
                    it.anniversary = anniversaryLoader.createAnniversary(
                        event,
                        event.repetition,
                        event.startOriginDatetime,
                        searchRange.start
                    )
                } else {
                    it.isWait = scheduleBO.isWaitingResource(it)
                }
            }
            .also {
                // Files are read again for every piece, and all of them get the same calendar path
                // and schedule id.
                it.fileList = fileDAO.getFileList(event.eventId)
                val calendar = calendarBO.getCalendar(event.calendarId)
                val calendarPath = getCalendarPath(calendar, event)
                for (file in it.fileList) {
                    file.calendarPath = calendarPath
                    file.scheduleId = event.scheduleId
                }
            }
    }

    private fun createUiResource(
        event: Event,
        searchRange: DatetimeRange,
        splitRange: DatetimeRange
    ): UIEventResource {
        // Subject resources ignore searchRange and splitRange and keep the full event start and
        // end as originRange.
        return if (isSubjectEvent(event)) {
            createSubjectUiResource(event)
        } else {
            createScheduleUiResource(event, searchRange, splitRange)
        }
    }

    private fun createSubjectUiResource(event: Event): UIEventResource {
        return SubjectUIResource(event, subjectBO.getSubjectById(event.subjectId), scheduleBO.getEventColor(event))
            .also { it.originRange = DatetimeRange(event.start, event.end) }
    }

    /**
     * A missing calendar falls back to a path built from the event's own schedule path and
     * schedule id.
     */
    private fun getCalendarPath(calendar: Calendar?, event: Event): String {
        return if (calendar == null) {
            CalDavPathUtils.buildSchedulePath(event.schedulePath, event.scheduleId)
        } else {
            calendar.calendarPath
        }
    }

    private fun getNextWeekStart(splitStart: Datetime): Datetime {
        val keyDate = splitStart.clone()
        val weekStartDay = Settings.get().weekStart

        // Branch order matters: inside their window the Seoul key-date rules override the
        // week-start setting. Otherwise a Sunday start uses the Sunday-based day 1, and any other
        // setting uses the Monday-based one.
        return when {
            EventKeyUtils.isSundayWeekKey(splitStart, keyDate) -> EventKeyUtils.getSundayKeyHourEnd()
            EventKeyUtils.isMondayWeekKey(keyDate) -> keyDate.setDayOfWeekByBaseMonday(1)
            weekStartDay.isSunday -> keyDate.setDayOfWeekByBaseSunday(1)
            else -> keyDate.setDayOfWeekByBaseMonday(1)
        }
    }

    private fun getSplitEnd(event: Event, weekEnd: Datetime): Datetime {
        // Clips the piece at the week end: an event ending next Tuesday, with weekEnd on Saturday
        // at 23:59:59, gives a piece that ends on Saturday.
        return if (event.end.timeMillis > weekEnd.timeMillis)
            weekEnd
        else
            event.end
    }

    private fun getSplitStart(event: Event, searchRange: DatetimeRange): Datetime {
        // Picks the later start: an event from the 1st, searched from the 3rd, begins its first
        // piece on the 3rd.
        return if (event.start.timeMillis > searchRange.start.timeMillis)
            event.start
        else
            searchRange.start
    }

    private fun getWeekEnd(weekStart: Datetime): Datetime {
        // One week minus one second: a week starting Sunday at 00:00:00 ends the next Saturday at
        // 23:59:59 before fill().
        return weekStart
            .addWeek(1)
            .addSecond(-1)
            .fill()
    }

    private fun isOutOfRange(event: Event, searchRange: DatetimeRange): Boolean {
        // Strict comparisons keep an event that only touches a boundary, such as one starting
        // exactly at the search end.
        return event.start.isAfter(searchRange.end) || event.end.isBefore(searchRange.start)
    }

    private fun isSubjectEvent(event: Event): Boolean {
        return calendarUiContainer.isSynced(event.calendarId)
    }

    /**
     * Create a UI resource by splitting the event into weeks.
     */
    private fun createWeekSplitResources(event: Event, searchRange: DatetimeRange): List<UIEventResource> {
        val list = mutableListOf<UIEventResource>()
        var splitStart = getSplitStart(event, searchRange)
        val weekStart = getNextWeekStart(splitStart).flatten()
        var weekEnd = getWeekEnd(weekStart)

        // Less than the end time of event
        while (splitStart.isNotAfter(event.end) && splitStart.isNotAfter(weekEnd)) {
            val splitEnd = getSplitEnd(event, weekEnd)
            list.add(
                createUiResource(
                    event,
                    searchRange,
                    DatetimeRange(splitStart, splitEnd)
                )
            )
            splitStart = weekStart.increaseWeek(1)
            weekEnd = getWeekEnd(weekStart)
        }
        return list
    }

    /**
     * Creates the UI resources of the event, split according to the given split type.
     */
    fun splitEventUiResources(
        event: Event,
        searchRange: DatetimeRange,
        splitType: ScheduleSplitType
    ): List<UIEventResource> {
        if (isOutOfRange(event, searchRange)) return emptyList()

        return when (splitType) {
            ScheduleSplitType.NONE -> arrayListOf(
                createUiResource(
                    event,
                    searchRange,
                    event.range
                )
            )
            ScheduleSplitType.WEEK -> createWeekSplitResources(event, searchRange)
        }
    }
}
