/*
 * Turns a chosen full-sync range into the start timestamp of a CalDAV query window by counting
 * back from a given local time. Each branch returns an ical4j DateTime flagged as UTC, so its
 * string form is the UTC form a time-range query needs.
 */
package com.nhn.android.calendar.core.mobile.caldav.utils

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.datetime.extension.toEpochMillis
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import net.fortuna.ical4j.model.DateTime

object FullSyncRangeQueryUtils {

    @JvmStatic
    @WorkerThread
    fun getQueryStartDate(
        fullSyncRange: FullSyncRange,
        now: LocalDateTime = LocalDateTimeSupport.now(),
        oldestAvailableYear: Int,
    ): DateTime {
        // The fixed ranges subtract a calendar amount from now, and java.time clamps the day of
        // month, so March 31 minus one month gives the last day of February.
        return when (fullSyncRange) {
            FullSyncRange.WEEK_2 -> DateTime(now.minusWeeks(2).toEpochMillis()).apply { isUtc = true }
            FullSyncRange.MONTH_1 -> DateTime(now.minusMonths(1).toEpochMillis()).apply { isUtc = true }
            FullSyncRange.MONTH_3 -> DateTime(now.minusMonths(3).toEpochMillis()).apply { isUtc = true }
            FullSyncRange.MONTH_6 -> DateTime(now.minusMonths(6).toEpochMillis()).apply { isUtc = true }
            FullSyncRange.YEAR_1 -> DateTime(now.minusYears(1).toEpochMillis()).apply { isUtc = true }
            FullSyncRange.YEAR_2 -> DateTime(now.minusYears(2).toEpochMillis()).apply { isUtc = true }
            // Example: oldestAvailableYear 2015 and now 2024-06-15 give 113 whole months since
            // 2015-01-01, plus 1 is 114, and now minus 114 months is 2014-12-15. The extra month
            // makes the window start before January 1 of the oldest year.
            FullSyncRange.ALL -> {
                // 가장 오래된 연도의 1월 1일부터 현재까지의 개월 수 + 1
                val totalDiffMonth = LocalDateTime.of(oldestAvailableYear, 1, 1, 0, 0)
                    .until(now, ChronoUnit.MONTHS) + 1L

                DateTime(now.minusMonths(totalDiffMonth).toEpochMillis()).apply { isUtc = true }
            }
        }
    }
}
