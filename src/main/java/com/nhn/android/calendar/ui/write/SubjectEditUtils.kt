/*
 * Helpers for editing subject times. They compare weekday and time, drop events already owned by a
 * subject time, and tell new or changed subject times apart from their original events.
 */
package com.nhn.android.calendar.ui.write

import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.model.type.RepeatDayType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.util.TimezoneUtils
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter

/**
 * Compares by Monday-based weekday, then hour, then minute, and returns the difference of the
 * first field that differs. For example Mon 9:30 against Mon 10:00 gives 9 - 10 = -1. The calendar
 * date is ignored.
 */
fun Datetime.compareSubjectDateTimeTo(dateTime: Datetime): Int {
    val thisOff = if (this.mondayBasedWeekday == dateTime.mondayBasedWeekday) {
        if (this.hour == dateTime.hour) this.minute else this.hour
    } else {
        this.mondayBasedWeekday
    }
    val otherOff = if (this.mondayBasedWeekday == dateTime.mondayBasedWeekday) {
        if (this.hour == dateTime.hour) dateTime.minute else dateTime.hour
    } else {
        dateTime.mondayBasedWeekday
    }
    return thisOff - otherOff
}

fun filterOutSubjectEvents(originEventDataList: List<EventData>, subjectTimes: List<WriteSubjectTime>): List<EventData> {
    val subjectTimeEvents = subjectTimes.map { it.originEventData }
    // Membership uses equals on EventData and scans the subject list once per event; null origins
    // from added subject times match no event.
    return originEventDataList.filter { !subjectTimeEvents.contains(it) }
}

fun WriteSubjectTime.isAddedSubjectTime(): Boolean {
    return originEventData == null
}

fun WriteSubjectTime.isModifiedSubjectTime(): Boolean {
    val eventData = originEventData ?: return false
    val rrule = eventData.repetition?.rrule ?: return false
    val event = eventData.event
    val originRepeatDayType = RepeatDayType.getByAppCode(RepetitionUiModelConverter.fromEvent(rrule, event).repeatDayAppCode) ?: return false
    val originRange = DatetimeRange.of(
        event.startDatetime.setTimeZone(TimezoneUtils.getSeoulTimezone()),
        event.endDatetime.setTimeZone(TimezoneUtils.getSeoulTimezone()),
    )
    // Modified if the edited range no longer lies inside the original event range, taken in the
    // Seoul timezone, or if the repeat day type changed. A missing origin, rrule or day type
    // counts as unmodified.
    val isModifiedRange = !originRange.containsRange(range)
    val isModifiedRepeatDayType = repeatDayType != originRepeatDayType
    return isModifiedRange || isModifiedRepeatDayType
}
