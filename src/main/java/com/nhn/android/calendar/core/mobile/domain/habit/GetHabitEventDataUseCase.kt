/*
 * Loads an event by id and, for all-day habits only, returns a copy rewritten as a short timed
 * event in the app's current zone. The day comes from the stored start converted to AppClock.zone,
 * and the time of day from LocalTimeSupport.ceilToHour. The end is one hour later but stays on
 * that same date. Other schedule types come back as loaded, and an id the repository does not find
 * yields null.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toZone
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import java.time.LocalDateTime
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetHabitEventDataUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoroutinesUseCase<Long, EventData?>(dispatcher) {

    override suspend fun execute(parameter: Long): EventData? {
        val eventData = scheduleRepository.getEvent2(parameter)
            ?: return null
        // Only HABIT_ALLDAY events are rewritten; any other type returns the loaded object itself,
        // not a copy.
        if (eventData.event.scheduleType != ScheduleType.HABIT_ALLDAY) {
            return eventData
        }
        val todayZone = AppClock.zone
        // Only the calendar date of the stored start, as seen in the app zone, is kept, so an
        // event stored in another zone can land on a neighbouring day.
        val startTimeOfToday = eventData.event.start.toZonedDateTime()
            .toZone(todayZone)
            .toLocalDateTime()
            .let {
                LocalDateTime.of(it.toLocalDate(), LocalTimeSupport.ceilToHour())
            }
        // One hour after the start, but never past the end of the same day
        val endTimeOfToday = startTimeOfToday
            .plusHours(1L)
            .let {
                // For example, a start of 23:00 plus one hour gives 00:00 the next day; the dates
                // differ, so the end becomes END_OF_DAY on the start's date.
                if (startTimeOfToday.toLocalDate() != it.toLocalDate()) {
                    LocalDateTime.of(startTimeOfToday.toLocalDate(), LocalTimeSupport.END_OF_DAY)
                } else {
                    it
                }
            }
        val copyEventData = EventDataUtils.copyEventData(eventData)
        copyEventData.event.start = DatetimeSupport.fromZonedDateTime(
            ZonedDateTime.of(startTimeOfToday, todayZone)
        )
        copyEventData.event.end = DatetimeSupport.fromZonedDateTime(
            ZonedDateTime.of(endTimeOfToday, todayZone)
        )
        // Both zone ids are set to the app zone so they agree with the zoned start and end written
        // just above.
        copyEventData.event.startTimezone = todayZone.id
        copyEventData.event.endTimezone = todayZone.id
        return copyEventData
    }
}
