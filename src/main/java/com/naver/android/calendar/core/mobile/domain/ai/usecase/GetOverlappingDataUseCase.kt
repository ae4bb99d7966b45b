/*
 * Finds existing timed schedules and habits that overlap a given event by at least five minutes,
 * then sorts them. execute skips repeating and all-day events, loads month resources for the
 * event's date span, drops all-day items and anything that is neither a schedule nor a habit,
 * keeps the overlapping ones, and sorts them with comparator. The file-level comparator and its
 * helpers order items by start date, then all-day first, then start time, then content, then event
 * id.
 */
package com.naver.android.calendar.core.mobile.domain.ai.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.extension.toLocalDate2
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.domain.schedule.GetMonthResourceUseCase
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import com.nhn.android.calendar.core.model.schedule.getEndDateTime
import com.nhn.android.calendar.core.model.schedule.getStartDateTime
import com.nhn.android.calendar.legacy.model.db.event.EventData
import java.time.Duration
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetOverlappingDataUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val getMonthResource: GetMonthResourceUseCase,
) : CoroutinesUseCase<EventData, List<SimpleScheduleResource>>(ioDispatcher) {

    override suspend fun execute(data: EventData): List<SimpleScheduleResource> {
        // Repeating and all-day events return an empty list without querying any resources.
        if (isRepeat(data) || isAllDay(data)) return emptyList()
        val startZonedDateTime = getStartZonedDateTime(data)
        val endZonedDateTime = getEndZonedDateTime(data)
        return getMonthResource.getMonthResources(range = getQueryRange(data))
            .filter { !it.type.isAllDaySchedule() }
            .filter { it.type.isSchedule() || it.type.isHabit() } // 할 일 제외
            .filter { isOverlapped(startZonedDateTime, endZonedDateTime, it) }
            .sortedWith(comparator())
    }

    private fun isRepeat(data: EventData): Boolean {
        return data.event.isRepeat()
    }

    private fun isAllDay(data: EventData): Boolean {
        return data.event.isAllDay()
    }

    private fun getStartZonedDateTime(data: EventData): ZonedDateTime {
        return data.event.start.toZonedDateTime()
    }

    private fun getEndZonedDateTime(data: EventData): ZonedDateTime {
        return data.event.end.toZonedDateTime()
    }

    private fun getQueryRange(data: EventData): LocalDateRange {
        val startLocalDate = data.event.start.toLocalDate()
        // The end date is pushed one day later, so an event ending on 2025-03-02 queries the range
        // up to 2025-03-03.
        val endLocalDate = data.event.end.toLocalDate().plusDays(1)
        return LocalDateRange.of(startLocalDate, endLocalDate)
    }

    /**
     * The overlap runs from the later start to the earlier end and must be positive and at least
     * five whole minutes. For example, against 10:00–11:00, a 10:56 start gives 4 minutes and
     * fails, while 10:55 gives 5 and passes. Spans that only touch give zero and fail the first
     * check, and toMinutes truncates, so 4m59s counts as 4.
     */
    private fun isOverlapped(
        startZonedDateTime: ZonedDateTime,
        endZonedDateTime: ZonedDateTime,
        it: SimpleScheduleResource
    ) = maxOf(it.getStartDateTime(), startZonedDateTime) < minOf(it.getEndDateTime(), endZonedDateTime) &&
        Duration.between(maxOf(it.getStartDateTime(), startZonedDateTime), minOf(it.getEndDateTime(), endZonedDateTime))
            .toMinutes() >= 5
}

// Orders by date, then all-day before timed (timed by start time), then name, then event id
internal fun comparator(): Comparator<SimpleScheduleResource> = Comparator { o1, o2 ->
    compareDates(o1, o2).takeIf { it != 0 }
            ?: compareTimes(o1, o2).takeIf { it != 0 }
            ?: compareNames(o1, o2).takeIf { it != 0 }
            ?: (o1.eventId.compareTo(o2.eventId))
}

/**
 * Only the local date of each start is compared, so items on the same day tie here whatever their
 * times.
 */
private fun compareDates(first: SimpleScheduleResource, second: SimpleScheduleResource): Int {
    val firstDate = first.start.toLocalDate2()
    val secondDate = second.start.toLocalDate2()
    return firstDate.compareTo(secondDate)
}

/**
 * String compareTo is case-sensitive and orders by UTF-16 code unit.
 */
private fun compareNames(first: SimpleScheduleResource, second: SimpleScheduleResource): Int {
    val firstName = first.content
    val secondName = second.content
    return firstName.compareTo(secondName)
}

/**
 * All-day items sort before timed ones. Timed items compare their starts after toClockZone
 * conversion.
 */
private fun compareTimes(first: SimpleScheduleResource, second: SimpleScheduleResource): Int {
    val isFirstAllDay = first.type.isAllDaySchedule()
    val isSecondAllDay = second.type.isAllDaySchedule()
    return when {
        isFirstAllDay && !isSecondAllDay -> -1
        !isFirstAllDay && isSecondAllDay -> 1
        // Two all-day items tie here, so names decide their order.
        isFirstAllDay -> 0
        else -> {
            val firstTime = first.getStartDateTime().toClockZone()
            val secondTime = second.getStartDateTime().toClockZone()
            firstTime.compareTo(secondTime)
        }
    }
}
