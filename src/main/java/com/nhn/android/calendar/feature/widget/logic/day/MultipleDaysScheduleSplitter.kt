/*
 * Expands schedules that span several days into one copy per day, limited to a search range.
 * splitMultipleDays keeps the input order and replaces each item with the pieces splitByDay
 * returns. splitByDay clamps the schedule to the range and walks forward one day at a time.
 * copySplitResource clones the schedule with each piece's range and turns a piece into an all-day
 * type when it covers a whole day.
 */
package com.nhn.android.calendar.feature.widget.logic.day

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

/**
 * 날짜를 넘기는 일반/습관 일정을 날짜별로 분할
 */
object MultipleDaysScheduleSplitter {

    @Suppress("SameParameterValue")
    fun splitMultipleDays(
        items: List<UIEventResource>,
        searchRange: DatetimeRange,
    ): List<UIEventResource> {
        val result = mutableListOf<UIEventResource>()
        for (res in items) {
            result.addAll(splitByDay(res, searchRange))
        }
        return result
    }

    private fun splitByDay(resource: UIEventResource, searchRange: DatetimeRange): List<UIEventResource> {
        // Non-schedule resources, schedules missing a start or end, and those where isSame(end,
        // true) holds are returned unchanged as a single item.
        if (resource !is ScheduleUIResource) {
            return listOf(resource)
        }
        val start = resource.start
        val end = resource.end
        if (start == null || end == null || start.isSame(end, true)) {
            return listOf(resource)
        }

        // Both ends are clamped to the search range. If the clamped start is not before the
        // clamped end, the loop never runs and the schedule yields no pieces.
        val realEnd = if (end.millis >= searchRange.end.millis) searchRange.end else end
        var dynamicStart = (if (start.millis > searchRange.start.millis) start else searchRange.start).clone()

        val result = mutableListOf<UIEventResource>()

        // Example: 3 Mar 15:00 to 5 Mar 10:00 inside the range gives three pieces. The first, 3
        // Mar 15:00 to the end of 3 Mar, stays timed; 4 Mar is whole and becomes all-day; the
        // last, 5 Mar 00:00 to 10:00, stays timed.
        while (dynamicStart.isBefore(realEnd)) {
            val startOfDay = dynamicStart.clone().setStartOfDay()
            val endOfDay = dynamicStart.clone().setEndOfDay()
            val endDay = if (realEnd.millis < endOfDay.millis) realEnd else endOfDay
            val isAllDayPerDay = dynamicStart.millis == startOfDay.millis &&
                endDay.millis == endOfDay.millis
            result.add(
                copySplitResource(
                    resource, DatetimeRange(dynamicStart, endDay), isAllDayPerDay,
                ),
            )
            // Every piece after the first starts at midnight of the next day, so only the first
            // and last pieces can be partial.
            dynamicStart = startOfDay.plusDays(1)
        }
        return result
    }

    private fun copySplitResource(
        resource: ScheduleUIResource,
        dateRange: DatetimeRange,
        isAllDayPerDay: Boolean,
    ): ScheduleUIResource {
        // clone() keeps key (so repeatKey), originalStart and the origin range; isRecurring follows repetition.
        return resource.clone().apply {
            // These fields are copied from the source on top of the clone, so every piece shares
            // the same event, repetition, note, invitees and anniversary.
            setEvent(resource.getEvent())
            calendarId = resource.calendarId
            groupName = resource.groupName
            priority = resource.priority
            setRepetition(resource.getRepetition())
            setNote(resource.getNote())
            eventCode = resource.eventCode
            repeatComposition = resource.repeatComposition
            badgeCount = resource.badgeCount
            setInvitees(resource.getInvitees())
            setAnniversary(resource.getAnniversary())
            // Every piece is marked with isDays false. The type changes only for whole-day pieces,
            // and a null type stays null.
            isDays = false
            if (isAllDayPerDay) {
                this.type = this.type?.toAllDayType()
            }
            setRange(dateRange)
        }
    }

    /**
     * Only GENERAL and HABIT_GENERAL have all-day counterparts here; every other type is kept as
     * it is.
     */
    private fun ScheduleType.toAllDayType(): ScheduleType {
        return when (this) {
            ScheduleType.GENERAL -> ScheduleType.ALLDAY
            ScheduleType.HABIT_GENERAL -> ScheduleType.HABIT_ALLDAY
            else -> this
        }
    }
}
