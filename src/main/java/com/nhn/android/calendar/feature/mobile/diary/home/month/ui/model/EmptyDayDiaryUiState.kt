/*
 * Day slot of the diary month view that holds only a date.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import java.time.LocalDate

data class EmptyDayDiaryUiState(
    override val date: LocalDate,
) : DayDiaryUiState()
