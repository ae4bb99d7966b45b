/*
 * Wraps a month's dates as a list of date rows, marked immutable for Compose.
 */
package com.nhn.android.calendar.core.datetime

import androidx.compose.runtime.Immutable
import java.time.LocalDate

@Immutable
data class MonthDateMatrix(
    val matrix: List<List<LocalDate>>,
)
