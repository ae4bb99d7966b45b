/*
 * Derives the month and day pager page counts from the solar read/write date range. It checks
 * pager positions against the count for the given pager type.
 */
package com.nhn.android.calendar.core.mobile.uilogic.support

import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import java.time.temporal.ChronoUnit

object CalendarPagerSupport {

    /**
     * The +1 makes the count inclusive, so a range that falls within a single month or a single
     * day still gives one page.
     */
    val monthCount =
        ChronoUnit.MONTHS.between(
            SupportDateTimeType.SOLAR_READ_WRITE.minimumDate(),
            SupportDateTimeType.SOLAR_READ_WRITE.maximumDate(),
        ).toInt() + 1

    val dayCount =
        ChronoUnit.DAYS.between(
            SupportDateTimeType.SOLAR_READ_WRITE.minimumDate(),
            SupportDateTimeType.SOLAR_READ_WRITE.maximumDate()
        ).toInt() + 1

    fun getPageCount(pagerType: PagerType): Int {
        return when (pagerType) {
            PagerType.MONTH -> monthCount
            PagerType.DAY -> dayCount
        }
    }

    fun isOutOfRange(position: Int, pagerType: PagerType): Boolean {
        return position !in 0 until getPageCount(pagerType)
    }
}
