/*
 * Groups several diary entries under one day; its date comes from the first entry.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import java.time.LocalDate

data class DayDiaryUiStateList(
    val dayDiaryUiStateList: List<DiaryUiState>,
) : DayDiaryUiState() {

    /**
     * The list must not be empty, because first() throws NoSuchElementException on an empty list.
     */
    override val date: LocalDate
        get() = dayDiaryUiStateList.first().date
}
