/*
 * Contract for expanding an event's recurrence within a search range. It returns the first
 * occurrence or null, all occurrences as DatetimeRanges (optionally given a time zone), or UI
 * resources split by ScheduleSplitType.
 */
package com.nhn.android.calendar.common.schedule.loader.repeat.parser

import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.ui.schedule.UIEventResource
import java.util.TimeZone

interface RRuleParser {
    fun parseToDatetimeRange(event: Event, searchRange: DatetimeRange): DatetimeRange?

    fun parseToDatetimeRanges(event: Event, searchRange: DatetimeRange): List<DatetimeRange>

    fun parseToDatetimeRanges(event: Event, searchRange: DatetimeRange, timeZone: TimeZone): List<DatetimeRange>

    fun parseToEventResources(
            event: Event, searchRange: DatetimeRange,
            splitType: ScheduleSplitType
    ): List<UIEventResource>
}
