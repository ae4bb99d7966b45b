/*
 * Tells whether Datetime values lie in the solar read-write range and exposes the bounds of the
 * solar, lunar and infinite types as Datetime, LocalDate, LocalDateTime and LunarDatetime. Every
 * property is a getter that rebuilds its value from SupportDateTimeType on each access. The range
 * checks use supportDateTimeRange, built by the extensions in SupportDateTimeTypeExtKt.
 */
package com.nhn.android.calendar.legacy.datetime

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import java.time.LocalDate
import java.time.LocalDateTime

object SupportDateTime {
    @JvmStatic
    fun isSupported(datetime: Datetime): Boolean {
        // The range runs from the solar minimum date at 00:00:00 to the maximum date at 23:59:59.
        return supportDateTimeRange.contains(datetime)
    }

    @JvmStatic
    fun isSupported(start: Datetime, end: Datetime): Boolean {
        // Only the two ends are checked; the span between them is not examined.
        return isSupported(start) && isSupported(end)
    }

    @JvmStatic
    fun isNotSupported(datetime: Datetime): Boolean {
        return !isSupported(datetime)
    }

    @JvmStatic
    fun isInfinite(datetime: Datetime?): Boolean {
        // Null gives false. Only years are compared, so any datetime in or after the infinite
        // maximum year counts, whatever its month or day.
        return datetime != null && infiniteDateTime.year <= datetime.yearValue
    }

    @JvmStatic
    val infiniteDateTime: Datetime
        get() = SupportDateTimeType.INFINITE.maxDateTime

    @JvmStatic
    val minDateTime: Datetime
        get() = SupportDateTimeType.SOLAR_READ_WRITE.minDateTime

    @JvmStatic
    val maxDateTime: Datetime
        get() = SupportDateTimeType.SOLAR_READ_WRITE.maxDateTime

    val minLocalDate: LocalDate
        get() = SupportDateTimeType.SOLAR_READ_WRITE.minimumDate()

    @JvmStatic
    val maxLocalDate: LocalDate
        get() = SupportDateTimeType.SOLAR_READ_WRITE.maximumDate()

    @JvmStatic
    val maxLocalDateTime: LocalDateTime
        get() = LocalDateTime.of(maxLocalDate, LocalTimeSupport.END_OF_DAY)

    @JvmStatic
    val minLunarDateTime: Datetime
        get() = SupportDateTimeType.LUNAR_READ_WRITE.minDateTime

    @JvmStatic
    val maxLunarDateTime: Datetime
        get() = SupportDateTimeType.LUNAR_READ_WRITE.maxDateTime

    @JvmStatic
    val maxLunarLocalDate: LocalDate
        get() = SupportDateTimeType.LUNAR_READ_WRITE.maximumDate()

    @JvmStatic
    val minLunarDatetime: LunarDatetime
        get() = with(SupportDateTimeType.LUNAR_READ_WRITE) {
            // One is added to the month here, while minDateTime passes the same field unchanged to
            // Datetime.
            LunarDatetime(minimumYear, minimumMonth + 1, minimumDay, false)
        }

    @JvmStatic
    val maxLunarDatetime: LunarDatetime
        get() = with(SupportDateTimeType.LUNAR_READ_WRITE) {
            LunarDatetime(maximumYear, maximumMonth + 1, maximumDay, false)
        }

    @JvmStatic
    val minYear: Int
        get() = SupportDateTimeType.SOLAR_READ_WRITE.minimumYear

    @JvmStatic
    val notSupportMessage: String
        get() = ContextLocator.getApplicationContext()
            .getString(R.string.not_in_support_range, minDateTime.year, maxDateTime.year)

    @JvmStatic
    val supportDateTimeRange: DatetimeRange
        get() = SupportDateTimeType.SOLAR_READ_WRITE.datetimeRange
}
