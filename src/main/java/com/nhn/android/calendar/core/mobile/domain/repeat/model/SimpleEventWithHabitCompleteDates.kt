/*
 * Pairs a SimpleEvent with habit completion dates; callers must always supply the list.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.model

import com.nhn.android.calendar.legacy.model.db.event.SimpleEvent
import java.time.LocalDate

data class SimpleEventWithHabitCompleteDates(
    val simpleEvent: SimpleEvent,
    val habitCompleteDates: List<LocalDate>
)
