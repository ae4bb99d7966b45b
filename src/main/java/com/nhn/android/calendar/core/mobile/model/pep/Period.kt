/*
 * Pairs a start and end date-time; nothing here checks their order.
 */
package com.nhn.android.calendar.core.mobile.model.pep

import java.time.LocalDateTime

data class Period(
    val start: LocalDateTime,
    val end: LocalDateTime,
)
