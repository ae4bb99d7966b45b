package com.naver.android.calendar.core.mobile.domain.ai.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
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
        // Repeating and all-day events are never checked and always get an empty list.
        if (isRepeat(data) || isAllDay(data)) return emptyList()
        val startZonedDateTime = getStartZonedDateTime(data)
        val endZonedDateTime = getEndZonedDateTime(data)
        return getMonthResource(
            startEndDate = getQueryRange(data),
            addEndOverlapTime = false,
            useWorldClock = true,
            useBirthDayFromAddress = true,
            agendaIds = listOf(-10L),
            excludeBirthdayAgenda = false
        )
            .filter { !it.type.isAllDaySchedule }
            .filter { it.type.isSchedule || it.type.isHabit } // 할 일 제외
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
        // The query range is widened one day past the end date; the exact overlap check below
        // trims what falls outside the event.
        val endLocalDate = data.event.end.toLocalDate().plusDays(1)
        return LocalDateRange.of2(startLocalDate, endLocalDate)
    }

    /**
     * Counts only a shared span of at least five minutes. Against 10:00–11:00, a schedule starting
     * at 10:56 shares 4 minutes and is dropped, while one starting at 10:55 is kept. Ranges that
     * merely touch never count.
     */
    private fun isOverlapped(
        startZonedDateTime: ZonedDateTime,
        endZonedDateTime: ZonedDateTime,
        it: SimpleScheduleResource
    ) = maxOf(it.getStartDateTime(), startZonedDateTime) < minOf(it.getEndDateTime(), endZonedDateTime) &&
        Duration.between(maxOf(it.getStartDateTime(), startZonedDateTime), minOf(it.getEndDateTime(), endZonedDateTime))
            .toMinutes() >= 5
}
