/*
 * Extension helpers that read an RRuleResource's start and end as plain dates or zoned date-times,
 * and derive a capped end year from the start's lunar year. The zoned conversions feed
 * clampEndYear, which turns the start into a lunar date before adding the year span.
 */
@file:JvmName("RRuleResourceKt")

package com.nhn.android.calendar.core.model.repeat

import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

fun RRuleResource.isStartLocalDate(): Boolean {
    return start is LocalDate
}

fun RRuleResource.toStartDate(): LocalDate = start.toLocalDateOption()

fun RRuleResource.toEndDate(): LocalDate = end.toLocalDateOption()

/**
 * A LocalDate end becomes midnight at the resource's zoneId; end must be a ZonedDateTime or
 * LocalDate, otherwise the cast throws.
 */
fun RRuleResource.toEndZonedDateTime(): ZonedDateTime {
    return when (end) {
        is ZonedDateTime -> end
        else -> ZonedDateTime.of(end as LocalDate, LocalTime.MIN, zoneId)
    }
}

/**
 * Same rule as the end conversion: a date-only start is read as the start of that day in zoneId.
 */
fun RRuleResource.toStartZonedDateTime(): ZonedDateTime {
    return when (start) {
        is ZonedDateTime -> start
        else -> ZonedDateTime.of(start as LocalDate, LocalTime.MIN, zoneId)
    }
}

/**
 * Last year of clampSize years counting the start's lunar year, e.g. lunar start 2020 and
 * clampSize 10 give 2029; capped at the solar maximum.
 */
fun RRuleResource.clampEndYear(clampSize: Int): Int {
    val maxEndYearRange = 1
    val endYear = LunarDatetimeFactory.fromZonedDateTime(toStartZonedDateTime()).year + clampSize - maxEndYearRange
    if(endYear > SupportDateTimeType.SOLAR_READ_WRITE.maximumYear) return SupportDateTimeType.SOLAR_READ_WRITE.maximumYear
    return endYear
}
