/*
 * Describes the layout of one diary month grid: the month's first day, the start dates of its
 * first and last week rows, and the diary data keyed by week.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryMonthMap
import java.time.LocalDate
import java.time.temporal.ChronoUnit

data class DiaryMonthLayoutUiState(
    val firstDayOfMonth: LocalDate,
    val startFirstDayOfWeek: LocalDate,
    val endFirstDayOfWeek: LocalDate,
    val diaryMonthMap: DiaryMonthMap,
) {
    /**
     * Counts the whole weeks from the first row start to the last row start, computed once at
     * construction; Feb 26 to Mar 26, 2023 gives 4.
     */
    val weekSpan: Long = ChronoUnit.WEEKS.between(startFirstDayOfWeek, endFirstDayOfWeek)
}
