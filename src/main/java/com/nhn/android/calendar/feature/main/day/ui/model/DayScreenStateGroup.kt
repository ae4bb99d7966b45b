package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.compose.runtime.Immutable

import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState

@Immutable
data class DayScreenStateGroup(
    val scheduleScreenStateList: List<ScheduleScreenState> = emptyList(),
    val todoOrHabitScreenStateList: List<TodoOrHabitScreenState> = emptyList(),
    val diaryScreenStateList: List<DiaryUiState> = emptyList(),
) {

    /**
     * True only when all three lists are empty, so a day with just one diary entry is not empty.
     */
    val isEmpty: Boolean
        get() = scheduleScreenStateList.isEmpty() &&
                todoOrHabitScreenStateList.isEmpty() &&
                diaryScreenStateList.isEmpty()

    val isScheduleEmpty: Boolean
        get() = scheduleScreenStateList.isEmpty()
}
