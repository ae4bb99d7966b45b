/*
 * Pairs a repeat end date with a sequence number that defaults to zero.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import java.time.LocalDate

internal data class RepeatEndDateInfo(
    val endDate: LocalDate,
    val sequenceNumber: Long = 0L,
)
