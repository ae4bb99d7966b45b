/*
 * Defines date limits for solar, lunar and unbounded input and converts them to LocalDate values
 * and ranges.
 */
package com.nhn.android.calendar.core.datetime

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import java.time.LocalDate

// 월은 0부터 시작하는 값으로 저장
enum class SupportDateTimeType(
    val minimumYear: Int,
    val minimumMonth: Int,
    val minimumDay: Int,
    val maximumYear: Int,
    val maximumMonth: Int,
    val maximumDay: Int,
) {
    SOLAR_READ_WRITE(1900, 0, 1, 2048, 11, 31),
    LUNAR_READ_WRITE(1899, 11, 1, 2048, 10, 26),
    INFINITE(-1, -1, -1, 9999, 11, 31);

    fun minimumDate(): LocalDate =
        if (minimumMonth < 0) LocalDate.MIN else LocalDate.of(minimumYear, minimumMonth + 1, minimumDay)
    fun maximumDate(): LocalDate = LocalDate.of(maximumYear, maximumMonth + 1, maximumDay)

    fun dateRange(): LocalDateRange = LocalDateRange.of(minimumDate(), maximumDate())
}
