/*
 * Pairs an Event with a list of habit completion dates, empty when omitted.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.model

import com.nhn.android.calendar.legacy.model.db.event.Event
import java.time.LocalDate

data class EventWithHabitCompleteDates(
    val event: Event,
    val habitCompleteDates: List<LocalDate> = emptyList()
)
