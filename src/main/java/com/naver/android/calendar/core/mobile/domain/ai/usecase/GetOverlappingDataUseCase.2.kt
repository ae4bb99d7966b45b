package com.naver.android.calendar.core.mobile.domain.ai.usecase

import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.toLocalDate2
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.getStartDateTime

// Orders by date, then all-day before timed (timed by start time), then name, then event id
internal fun comparator(): Comparator<SimpleScheduleResource> = Comparator { o1, o2 ->
    compareDates(o1, o2).takeIf { it != 0 }
            ?: compareTimes(o1, o2).takeIf { it != 0 }
            ?: compareNames(o1, o2).takeIf { it != 0 }
            ?: (o1.eventId.compareTo(o2.eventId))
}

/**
 * Compares only the calendar date of each start, so every event on an earlier day sorts first,
 * whatever its type or time.
 */
private fun compareDates(first: SimpleScheduleResource, second: SimpleScheduleResource): Int {
    val firstDate = first.start.toLocalDate2()
    val secondDate = second.start.toLocalDate2()
    return firstDate.compareTo(secondDate)
}

/**
 * Plain String.compareTo is case-sensitive, so uppercase letters sort before lowercase ones.
 */
private fun compareNames(first: SimpleScheduleResource, second: SimpleScheduleResource): Int {
    val firstName = first.content
    val secondName = second.content
    return firstName.compareTo(secondName)
}

/**
 * All-day events always come before timed ones on the same date.
 */
private fun compareTimes(first: SimpleScheduleResource, second: SimpleScheduleResource): Int {
    val isFirstAllDay = first.type.isAllDaySchedule()
    val isSecondAllDay = second.type.isAllDaySchedule()
    return when {
        isFirstAllDay && !isSecondAllDay -> -1
        !isFirstAllDay && isSecondAllDay -> 1
        // Both all-day gives 0 here, so their order falls through to name, then event id.
        isFirstAllDay -> 0
        else -> {
            val firstTime = getStartDateTime(first).toClockZone()
            val secondTime = getStartDateTime(second).toClockZone()
            firstTime.compareTo(secondTime)
        }
    }
}
