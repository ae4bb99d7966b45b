/*
 * Maps an Event to a SimpleHabitRepeat using the series' original start. An event without
 * repetition gets a null rRule.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.mobile.model.habit.SimpleHabitRepeat
import com.nhn.android.calendar.legacy.model.db.event.Event

internal fun Event.toSimpleHabitRepeat(): SimpleHabitRepeat {
    return SimpleHabitRepeat(
        habitEventId = eventId,
        scheduleType = scheduleType,
        start = originalStart.toZonedDateTime(),
        rRule = repetition?.rrule
    )
}
