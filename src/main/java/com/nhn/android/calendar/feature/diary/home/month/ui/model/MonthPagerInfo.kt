/*
 * Pairs a month page index with week and day positions stored as epoch days.
 */
package com.nhn.android.calendar.feature.diary.home.month.ui.model

import java.time.LocalDate

data class MonthPagerInfo(
    val monthPage: Long,
    val weekEpochDay: Long,
    val dayEpochDay: Long,
) {
    val dayDate: LocalDate
        get() = LocalDate.ofEpochDay(dayEpochDay)
}
