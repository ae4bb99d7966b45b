/*
 * Adjusts all-day habit events: they come back as a copy with start set to hour 1 and end at the
 * end of that start's day; other events are returned as the same instance.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventDataUtils
import javax.inject.Inject

class CorrectHabitEventDatetimeUseCase @Inject constructor() {
    fun correctHabitEventDatetime(habitEvent: Event): Event {
        return if (habitEvent.scheduleType.isAllDaySchedule()) {
            shiftToNextDay(habitEvent)
        } else {
            habitEvent
        }
    }

    private fun shiftToNextDay(event: Event): Event {
        return EventDataUtils.copyEvent(event)!!.apply {
            setStart(getStart().clone().setHour(1))
            // Reads the start after it was just set, so the end follows the adjusted start's day.
            setEnd(getStart().clone().setEndOfDay())
        }
    }
}
