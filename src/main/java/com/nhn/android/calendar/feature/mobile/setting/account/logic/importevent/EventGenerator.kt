/*
 * Maps an imported event onto a stored Event row. createEvent takes ids and path from the unique
 * id and target calendar, then sets type, time zones, date range, title, place, repeat type and
 * repeat end from the import. buildDatetimeRange turns an all-day span into whole days. The repeat
 * end is computed last because, for a non-repeating event, it copies the end set from the range.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.common.support.extension.truncate
import com.nhn.android.calendar.core.ical.extensions.parseRRule
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal class EventGenerator {

    fun createEvent(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
        uniqueId: String,
    ): Event {
        return Event().apply {
            scheduleId = uniqueId
            uid = uniqueId
            calendarId = targetCalendar.calendarId
            // The calendar path is joined with no separator added: a path "p/" and id "abc" give
            // "p/abc.ics".
            schedulePath = targetCalendar.path + uniqueId + ICS_EXTENSION
            scheduleType = importEvent.resolveScheduleType()
            startTimezone = importEvent.resolveStartTimezoneId()
            endTimezone = importEvent.resolveEndTimezoneId()
            // start and end receive clones rather than the range's own objects, while dateRange
            // keeps the range itself.
            buildDatetimeRange(importEvent).also { range ->
                start = range.start.clone()
                end = range.end.clone()
                dateRange = range
            }
            content = importEvent.buildDescription()
            place = importEvent.eventLocation.orEmpty()
            repeatCompositionType = importEvent.resolveRepeatType()
            // This must stay after end is assigned above, since the non-repeating case copies end.
            repeatEndDatetime = importEvent.resolveEndDatetime(end)
        }
    }

    @VisibleForTesting
    fun buildDatetimeRange(importEvent: ImportEvent): DatetimeRange {
        val startDatetime = importEvent.dtStart
        val endDatetime = importEvent.dtEnd

        if (importEvent.isAllDay) {
            // An end at midnight, or a whole-day offset from the start, is moved back one day when
            // it lies after the start. For example, a start at midnight of day 1 and an end at
            // midnight of day 2 give an end on day 1, then widened to the end of day 1, so the
            // range covers one day.
            if ((endDatetime.isMidnight || startDatetime.isWholeDayOffset(endDatetime)) &&
                startDatetime.isBefore(endDatetime, true)
            ) {
                endDatetime.addDays(-1)
            }

            startDatetime.setStartOfDay()
            endDatetime.setEndOfDay()
        }

        return DatetimeRange(startDatetime, endDatetime)
    }

    private fun ImportEvent.buildDescription(): String {
        // An empty title gets a placeholder string resource; any other title goes through truncate
        // with a limit of 100.
        return if (title.isEmpty()) {
            ResourceUtils.getString(R.string.content_empty)
        } else {
            title.truncate(100)
        }
    }

    private fun ImportEvent.resolveEndDatetime(
        dateRangeEndDatetime: Datetime,
    ): Datetime {
        return if (hasRrule()) {
            // Only the year, month and day of the rule's until value are kept; when parsing gives
            // null or the rule has no until, the event repeats without end.
            val endDatetimeValue = rrule.orEmpty().parseRRule()?.until

            if (endDatetimeValue != null) {
                Datetime(
                    endDatetimeValue.year(),
                    endDatetimeValue.month(),
                    endDatetimeValue.day(),
                )
            } else {
                SupportDateTime.infiniteDateTime
            }
        } else {
            dateRangeEndDatetime.clone()
        }
    }

    private fun ImportEvent.resolveEndTimezoneId(): String {
        return if (isAllDay) {
            // All-day events take the time zone of the end datetime's calendar instead of the
            // import's event time zone.
            dtEnd.calendar.timeZone.id
        } else {
            eventTimezone
        }
    }

    private fun ImportEvent.resolveRepeatType(): RepeatCompositionType {
        // A repeat rule is checked first, so an event that has both a rule and an original
        // instance is stored as REPEAT.
        return when {
            hasRrule() -> RepeatCompositionType.REPEAT
            hasOriginalInstance() -> RepeatCompositionType.EXCEPT
            else -> RepeatCompositionType.NONE
        }
    }

    private fun ImportEvent.resolveScheduleType(): ScheduleType {
        return if (isAllDay) {
            ScheduleType.ALLDAY
        } else {
            ScheduleType.GENERAL
        }
    }

    private fun ImportEvent.resolveStartTimezoneId(): String {
        return if (isAllDay) {
            // As for the end, all-day events use the time zone of the start datetime's calendar.
            dtStart.calendar.timeZone.id
        } else {
            eventTimezone
        }
    }

    companion object {
        const val ICS_EXTENSION = ".ics"
    }
}
