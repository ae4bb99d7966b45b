/*
 * Month pager position; dayDate turns dayEpochDay back into a date, e.g. 0 gives 1970-01-01.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import java.time.LocalDate

data class MonthPagerInfo(
    val monthPage: Long,
    val weekEpochDay: Long,
    val dayEpochDay: Long
) {
    val dayDate: LocalDate
        get() = LocalDate.ofEpochDay(dayEpochDay)
}
