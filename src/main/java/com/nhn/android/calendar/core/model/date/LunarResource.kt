/*
 * Holds the lunar label text shown for one date.
 */
package com.nhn.android.calendar.core.model.date

import java.time.LocalDate

data class LunarResource(
    val date: LocalDate,
    val content: String,
)
