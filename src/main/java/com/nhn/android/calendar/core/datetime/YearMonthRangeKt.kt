/*
 * Counts a YearMonthRange's months with monthsInclusiveCount from start to end, narrowed to Int.
 */
@file:JvmName("YearMonthRangeKt")

package com.nhn.android.calendar.core.datetime

import com.nhn.android.calendar.core.datetime.extension.monthsInclusiveCount

fun YearMonthRange.countMonths(): Int =
    start.monthsInclusiveCount(end).toInt()
