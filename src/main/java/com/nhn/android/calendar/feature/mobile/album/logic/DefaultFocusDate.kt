/*
 * Chooses which date to focus in a month: today for the current month, else the first photo date,
 * else day 1.
 */
package com.nhn.android.calendar.feature.mobile.album.logic

import com.nhn.android.calendar.core.datetime.YearMonths
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import java.time.LocalDate
import java.time.YearMonth

internal fun resolveFocusDate(yearMonth: YearMonth, photoDates: Collection<LocalDate>): LocalDate {
    return when {
        yearMonth == YearMonths.currentYearMonth() -> LocalDateSupport.today()
        else -> photoDates.firstOrNull() ?: yearMonth.atDay(1)
    }
}
