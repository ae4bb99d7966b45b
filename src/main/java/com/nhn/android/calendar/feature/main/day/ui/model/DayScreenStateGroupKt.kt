/*
 * Turns a day's schedule models into a DayScreenStateGroup. Each model gets a key from its
 * ScheduleType, and each group is then mapped with its own converter. The keys are the class names
 * of the target state types. FAKE models get a key that no lookup reads, so they are dropped.
 */
@file:JvmName("DayScreenStateGroupKt")

package com.nhn.android.calendar.feature.main.day.ui.model

import android.content.Context

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.data.day.DayScheduleModelList
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.scheduleModelToUiState

fun DayScheduleModelList.toDayScreenStateGroup(
    context: Context,
    showDiary: Boolean,
    selectedDateMillis: Long,
): DayScreenStateGroup {
    val groupedSchedules = groupBy { scheduleModel -> scheduleModel.resolveGroupKey() }

    // A category with no models has no group, so the lookup gives null and falls back to an empty
    // list.
    val scheduleStates = groupedSchedules[ScheduleScreenState::class.java.name]?.map {
        it.toScheduleScreenState(context, selectedDateMillis)
    } ?: emptyList()

    val todoStates = groupedSchedules[TodoOrHabitScreenState::class.java.name]?.map {
        it.toTodoOrHabitScreenState(context)
    } ?: emptyList()

    val diaryStates = groupedSchedules[DiaryUiState::class.java.name]?.map {
        it.scheduleModelToUiState(context, showDiary)
    } ?: emptyList()

    return DayScreenStateGroup(
        scheduleScreenStateList = scheduleStates,
        todoOrHabitScreenStateList = todoStates,
        diaryScreenStateList = diaryStates,
    )
}

/**
 * The when is the return value and has no else, so the compiler rejects it until every
 * ScheduleType value has a key.
 */
private fun ScheduleModel.resolveGroupKey(): String {
    return when (type) {
        ScheduleType.ANNUAL,
        ScheduleType.ANNIVERSARY,
        ScheduleType.ALLDAY,
        ScheduleType.GENERAL,
        ScheduleType.LUNAR,
        -> ScheduleScreenState::class.java.name

        ScheduleType.DIARY ->
            DiaryUiState::class.java.name

        ScheduleType.TODO,
        ScheduleType.HABIT_GENERAL,
        ScheduleType.HABIT_ALLDAY,
        ->
            TodoOrHabitScreenState::class.java.name

        ScheduleType.FAKE ->
            "ETC"
    }
}
