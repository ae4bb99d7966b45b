/*
 * Carries a habit event id, its exDate, completion flag and uId together.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import java.time.LocalDate

data class HabitDetail(
    val eventId: Long,
    val exDate: LocalDate,
    val isComplete: Boolean,
    val uId: String,
)
