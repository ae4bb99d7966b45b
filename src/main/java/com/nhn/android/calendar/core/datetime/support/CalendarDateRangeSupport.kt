/*
 * Builds date and date-time ranges, anchored either at the app clock's today or at given zoned
 * values, through the LocalDateRange and LocalDateTimeRange factories.
 */
package com.nhn.android.calendar.core.datetime.support

import com.nhn.android.calendar.core.datetime.extension.firstDayOfPreviousYear
import com.nhn.android.calendar.core.datetime.extension.lastDayOfNextYear
import com.nhn.android.calendar.core.datetime.extension.toUtcLocalDateTime
import com.nhn.android.calendar.core.datetime.extension.withMinTime
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange
import java.time.ZonedDateTime

object CalendarDateRangeSupport {
    fun todayRange(): LocalDateRange {
        val now = LocalDateSupport.today()
        // The window runs from firstDayOfPreviousYear to lastDayOfNextYear of today, so it reaches
        // past both neighbouring years around the current date.
        return LocalDateRange.of(now.firstDayOfPreviousYear(), now.lastDayOfNextYear())
    }

    fun weekRange(): LocalDateRange {
        val now = LocalDateSupport.today()
        // The end is seven days after the start, e.g. 2024-03-01 gives 2024-03-08.
        return LocalDateRange.of(now, now.plusDays(7))
    }

    fun dateTimeRange(
        start: ZonedDateTime,
        end: ZonedDateTime,
    ): LocalDateTimeRange {
        // Both ends go through withMinTime before the UTC conversion, so the time part of the
        // inputs does not reach the range.
        return LocalDateTimeRange.of(
            start.withMinTime().toUtcLocalDateTime(),
            end.withMinTime().toUtcLocalDateTime(),
        )
    }
}
