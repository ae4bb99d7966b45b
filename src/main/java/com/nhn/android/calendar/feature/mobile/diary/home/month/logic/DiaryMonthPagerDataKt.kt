/*
 * Turns the month data held by DiaryMonthPagerData into UI state: a calendar layout for a month
 * page and a diary state for a single day.
 */
@file:JvmName("DiaryMonthPagerDataKt")

package com.nhn.android.calendar.feature.mobile.diary.home.month.logic

import com.nhn.android.calendar.core.datetime.extension.endOfMonth
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport.dateAfterMinimumMonths
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryMonthMap
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DayDiaryUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DayDiaryUiStateList
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryMonthLayoutUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.EmptyDayDiaryUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.MonthPagerInfo
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.diaryToUiState
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.DayOfWeek
import java.time.LocalDate

@Suppress("DEPRECATION")
fun DiaryMonthPagerData.getMonthLayoutUiState(
    monthPageValue: Int,
    startDayOfWeek: DayOfWeek,
): DiaryMonthLayoutUiState {
    // monthPageValue is both the map key and, through dateAfterMinimumMonths, the month whose
    // dates are laid out.
    return getMonthMap(monthPageValue.toLong()).toMonthLayoutUiState(
        dateAfterMinimumMonths(monthPageValue),
        startDayOfWeek,
    )
}

@Suppress("DEPRECATION")
fun DiaryMonthPagerData.getDayDiaryUiState(monthPagerInfo: MonthPagerInfo): DayDiaryUiState {
    return getDiaries(monthPagerInfo).toDayDiaryUiState(monthPagerInfo.dayDate)
}

/**
 * A null list, meaning the day has no data, becomes EmptyDayDiaryUiState; a present but empty list
 * becomes an empty DayDiaryUiStateList.
 */
@Suppress("DEPRECATION")
fun List<Diary>?.toDayDiaryUiState(dayDate: LocalDate): DayDiaryUiState {
    return this
        ?.map { diary -> diary.diaryToUiState() }
        ?.let { DayDiaryUiStateList(it) }
        ?: EmptyDayDiaryUiState(dayDate)
}

/**
 * startFirstDayOfWeek is the week start on or before the 1st, and endFirstDayOfWeek is the week
 * start on or before the date endOfMonth gives. For example, with a SUNDAY start and a month that
 * begins on a Wednesday, startFirstDayOfWeek is the Sunday three days before the 1st, which falls
 * in the previous month.
 */
@Suppress("DEPRECATION")
fun DiaryMonthMap.toMonthLayoutUiState(monthDate: LocalDate, startDayOfWeek: DayOfWeek) =
    DiaryMonthLayoutUiState(
        firstDayOfMonth = monthDate.firstDayOfMonth(),
        startFirstDayOfWeek = monthDate.firstDayOfMonth().previousOrSameDayOfWeek(startDayOfWeek),
        endFirstDayOfWeek = monthDate.firstDayOfMonth().endOfMonth()
            .previousOrSameDayOfWeek(startDayOfWeek),
        diaryMonthMap = this,
    )
