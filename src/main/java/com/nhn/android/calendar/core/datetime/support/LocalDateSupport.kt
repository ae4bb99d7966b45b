/*
 * Date helpers tied to the app clock and to the minimum solar read-write date: offsets from that
 * minimum, month lengths, and parsing of date or date-time strings into LocalDate.
 */
package com.nhn.android.calendar.core.datetime.support

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateSupport {
    /**
     * Days per month for a common year, indexed by month minus one; daysInMonth adds the leap day
     * to February.
     */
    private val daysPerMonth: IntArray =
        intArrayOf(
            31,
            28,
            31,
            30,
            31,
            30,
            31,
            31,
            30,
            31,
            30,
            31,
        )

    fun dateAfterMinimumDays(days: Int): LocalDate {
        // Day 0 is the minimum date itself, and negative counts move before it; the Long overload
        // below does the same without conversion.
        return SupportDateTimeType.SOLAR_READ_WRITE.minimumDate().plusDays(days.toLong())
    }

    fun dateAfterMinimumDays(days: Long): LocalDate {
        return SupportDateTimeType.SOLAR_READ_WRITE.minimumDate().plusDays(days)
    }

    fun dateAfterMinimumMonths(months: Int): LocalDate {
        return SupportDateTimeType.SOLAR_READ_WRITE.minimumDate().plusMonths(
            months.toLong(),
        )
    }

    fun daysInMonth(
        year: Int,
        month: Int,
    ): Int {
        // month is 1-based and must be 1..12 to index the table. For example, 2024 with month 2
        // gives 29, while 1900 with month 2 gives 28 because of the century rule in isLeapYear.
        return when (month == 2 && isLeapYear(year)) {
            true -> daysPerMonth[month - 1] + 1
            else -> daysPerMonth[month - 1]
        }
    }

    fun parseDate(selectedDate: String): LocalDate {
        // A 10-character string such as 2024-03-01 is parsed as a plain date; any other length is
        // parsed as a date-time and its time is dropped.
        return if (isDateOnlyString(selectedDate)) {
            LocalDate.parse(selectedDate, DateTimeFormatters.isoLocalDate)
        } else {
            LocalDateTime.parse(selectedDate, DateTimeFormatters.isoDateTime).toLocalDate()
        }
    }

    fun parseIsoDate(dateString: String): LocalDate {
        // ISO_DATE는 offset이 붙은 date 문자열도 파싱할 수 있다.
        return LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE)
    }

    @JvmStatic
    fun today(): LocalDate {
        return LocalDate.now(AppClock.clock)
    }

    fun fromEpochDay(epochDay: Long): LocalDate? {
        // Epoch day 0 returns null, so 1970-01-01 cannot be produced here.
        return epochDay.takeIf { it != 0L }?.let { LocalDate.ofEpochDay(it) }
    }

    private fun isDateOnlyString(s: String): Boolean {
        return s.length == dateStringLength
    }

    private fun isLeapYear(year: Int): Boolean {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    private const val dateStringLength = 10
}
