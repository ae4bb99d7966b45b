/*
 * Clamps year-months to the span that SOLAR_READ_WRITE supports and converts month and year values
 * between the calendar's form and picker indexes.
 */
package com.nhn.android.calendar.legacy.ui.picker

import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import java.time.YearMonth

object YearMonthPickerRange {
    private const val monthsInYear = 12

    val minimumMonth: YearMonth = YearMonth.from(SupportDateTimeType.SOLAR_READ_WRITE.minimumDate())
    val maximumMonth: YearMonth = YearMonth.from(SupportDateTimeType.SOLAR_READ_WRITE.maximumDate())

    fun coerceToRange(yearMonth: YearMonth): YearMonth {
        if (yearMonth < minimumMonth) return minimumMonth
        if (yearMonth > maximumMonth) return maximumMonth
        return yearMonth
    }

    /**
     * Maps months 1–12 to 0–11.
     */
    fun toZeroBasedMonth(month: Int) = month - 1
    /**
     * Wraps any month from -12 upward into 1–12: 0 gives 1, 11 gives 12, -1 gives 12 and 12 gives
     * 1.
     */
    fun toOneBasedMonth(month: Int) = (month + monthsInYear) % monthsInYear + 1
    /**
     * Offset 0 is the minimum supported year, and fromYearOffset reverses this.
     */
    fun toYearOffset(year: Int) = year - minimumMonth.year
    fun fromYearOffset(offset: Int) = offset + minimumMonth.year
}
