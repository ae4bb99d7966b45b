/*
 * Diary feed rows are either a month header carrying a date or an entry wrapping one diary's UI
 * state.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState

import java.time.LocalDate

sealed interface DiaryFeedUiState {
    data class YearMonthHeader(val date: LocalDate) : DiaryFeedUiState

    data class DiaryData(val diaryUiState: DiaryUiState) : DiaryFeedUiState
}
