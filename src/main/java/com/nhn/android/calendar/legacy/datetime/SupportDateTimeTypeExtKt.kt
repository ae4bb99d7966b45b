/*
 * Builds Datetime bounds from a SupportDateTimeType's minimum and maximum fields, passing months
 * unchanged, as Datetime expects zero-based months.
 */
@file:JvmName("SupportDateTimeTypeExtKt")

package com.nhn.android.calendar.legacy.datetime

import com.nhn.android.calendar.core.datetime.SupportDateTimeType

val SupportDateTimeType.minDateTime: Datetime
    get() = Datetime(
        minimumYear,
        minimumMonth,
        minimumDay,
        0,
        0,
        0,
    )

/**
 * Ending at 23:59:59 keeps the whole last day inside datetimeRange, just as 00:00:00 starts the
 * first.
 */
val SupportDateTimeType.maxDateTime: Datetime
    get() = Datetime(
        maximumYear,
        maximumMonth,
        maximumDay,
        23,
        59,
        59,
    )

val SupportDateTimeType.datetimeRange: DatetimeRange
    get() = DatetimeRange(minDateTime, maxDateTime)
