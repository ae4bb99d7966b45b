/*
 * Converts an ImportEvent into the stored Event for a target calendar. createEvent fills the ids,
 * calendar path, type, timezones and dates, using the range from adjustDatetimeRange, then the
 * title, place and recurrence fields. It clones the range's start and end, so startDatetime and
 * endDatetime are separate objects from those held in dateRange.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.model.type.RepeatCompositionType
import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.date.SupportDateTime
import com.nhn.android.calendar.core.common.support.extension.truncate
import com.nhn.android.calendar.support.ical.toGoogleRRule
import com.nhn.android.calendar.support.util.ResourceUtils

class EventGenerator {

    companion object {
        const val ICS_EXTENSION = ".ics"
    }

    fun createEvent(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
        uniqueId: String
    ): Event {
        val event = Event()
        event.apply {
            scheduleId = uniqueId
            uid = uniqueId
            calendarId = targetCalendar.calendarId
            // The path is the calendar path, then the uid, then .ics; for example path p/ with uid
            // abc gives p/abc.ics.
            schedulePath = targetCalendar.path + uid + ICS_EXTENSION
            scheduleType = if (importEvent.isAllDay) ScheduleType.ALLDAY else ScheduleType.GENERAL
            // All-day events take the timezone of their own start and end datetimes; timed events
            // use the event timezone for both.
            startTimezone = if (importEvent.isAllDay) importEvent.dtStart.calendar.timeZone.id else importEvent.eventTimezone
            endTimezone = if (importEvent.isAllDay) importEvent.dtEnd.calendar.timeZone.id else importEvent.eventTimezone
            val convertedRange = adjustDatetimeRange(importEvent)
            startDatetime = convertedRange.start.clone()
            endDatetime = convertedRange.end.clone()
            dateRange = convertedRange

            // An empty title falls back to a string resource; any other title is truncated with a
            // limit of 100.
            content = if (importEvent.title.isEmpty()) ResourceUtils.getString(R.string.content_empty) else importEvent.title.truncate(100)
            place = importEvent.eventLocation.orEmpty()

            // An event with an RRULE counts as REPEAT even if it is also a recurrence exception,
            // because that branch is checked first.
            repeatCompositionType = when {
                importEvent.hasRrule() -> RepeatCompositionType.REPEAT
                importEvent.isRecurrenceException() -> RepeatCompositionType.EXCEPT
                else -> RepeatCompositionType.NONE
            }
            // Repeating events end on the RRULE's UNTIL year, month and day, or on the infinite
            // maximum when UNTIL is absent; non-repeating events use a copy of the end datetime.
            repeatEndYmd = if (importEvent.hasRrule()) {
                importEvent.rrule.orEmpty().toGoogleRRule().until?.run {
                    Datetime(year(), month(), day())
                } ?: SupportDateTime.getInfiniteMaximum()
            } else endDatetime.clone()
        }

        return event
    }

    @VisibleForTesting
    fun adjustDatetimeRange(importEvent: ImportEvent): DatetimeRange {
        val convertedStartDatetime = importEvent.dtStart
        val convertedEndDatetime = importEvent.dtEnd

        // All-day events: pull an end lying on a later day boundary back by one day, then span whole days
        if (importEvent.isAllDay) {
            // Example: start on the 1st at 00:00 and end on the 3rd at 00:00. The end is at start
            // of day, so if isBeforeMode holds, the end moves to the 2nd and then runs to the
            // 2nd's end of day.
            if (convertedEndDatetime.isStartOfDay ||
                convertedStartDatetime.isWholeDayBefore(convertedEndDatetime)) {
                if (convertedStartDatetime.isBeforeMode(convertedEndDatetime, true)) {
                    convertedEndDatetime.addDays(-1)
                }
            }
            // This runs whether or not the end moved, so every all-day range spans from start of
            // day to end of day.
            convertedStartDatetime.toStartOfDay()
            convertedEndDatetime.toEndOfDay()
        }

        return DatetimeRange(convertedStartDatetime, convertedEndDatetime)
    }

}
