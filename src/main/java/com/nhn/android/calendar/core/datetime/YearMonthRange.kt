/*
 * Pairs a start and an end year-month that bound a span of months.
 */
package com.nhn.android.calendar.core.datetime

import java.time.YearMonth

data class YearMonthRange(
    val start: YearMonth,
    val end: YearMonth,
)
