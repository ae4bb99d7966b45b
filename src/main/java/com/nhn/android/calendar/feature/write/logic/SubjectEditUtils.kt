/*
 * Compares timetable subject times with the events they came from. It can tell whether a subject's
 * repeat day or time range has moved off its source event, whether a subject has no event, and
 * which events no subject claims. It also orders two datetimes by weekday, then hour, then minute.
 */
package com.nhn.android.calendar.feature.write.logic

import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.feature.write.ui.WriteSubjectTime
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter

/**
 * Returns true only when the source event has an rrule whose repeat day maps to a RepeatDayType,
 * and either the current range lies outside the event's Seoul-zone start–end or the repeat day
 * differs. Any missing piece yields false.
 */
fun WriteSubjectTime.isRepetitionChanged(): Boolean {
    val eventData = originEventData
    val repetition = eventData?.repetition
    val rrule: String? =
        if (eventData != null && repetition != null) {
            repetition.rrule
        } else {
            null
        }
    if (eventData != null && rrule != null) {
        val repetitionUiModel =
            RepetitionUiModelConverter.createForEvent(
                rrule,
                eventData.event.eventId,
                eventData.event.isAnniversary,
                eventData.event.start,
            )
        val repeatDayType = RepeatDayType.getByAppCode(repetitionUiModel.repeatDay)
        if (repeatDayType != null) {
            val originalEventRange =
                DatetimeRange.create(
                    eventData.event.start.withTimeZone(TimezoneUtils.getSeoulZone()),
                    eventData.event.end.withTimeZone(TimezoneUtils.getSeoulZone()),
                )
            val originalTimeRangeInThisWeek = originalEventRange.containsRange(datetimeRange)
            return !originalTimeRangeInThisWeek || repeatDayType != this.repeatDayType
        }
    }
    return false
}

fun WriteSubjectTime.hasNoEvent(): Boolean {
    return originEventData == null
}

fun filterOutSubjectEvents(
    originEventDataList: List<EventData>,
    subjectTimes: List<WriteSubjectTime>,
): List<EventData> {
    val originSubjectEvents = subjectTimes.map { it.originEventData }
    // Matching uses EventData equality. Subjects without an event add null, which never matches an
    // element of the non-null list.
    return originEventDataList.filterNot { it in originSubjectEvents }
}

/**
 * The calendar date is ignored. For example, Tue 09:00 against Mon 23:00 gives 2 - 1 = 1, and Mon
 * 10:30 against Mon 10:00 gives 30. The sign gives the order.
 */
fun Datetime.getDateFieldDifference(datetime: Datetime): Int {
    return if (isoDayOfWeek != datetime.isoDayOfWeek) {
        isoDayOfWeek - datetime.isoDayOfWeek
    } else if (hourOfDay != datetime.hourOfDay) {
        hourOfDay - datetime.hourOfDay
    } else {
        minute - datetime.minute
    }
}
