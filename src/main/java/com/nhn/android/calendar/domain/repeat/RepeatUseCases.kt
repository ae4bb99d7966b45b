/*
 * Bundles the thirteen repeat-editing use cases into one injectable holder, so a caller can
 * receive all of them through a single constructor parameter.
 */
package com.nhn.android.calendar.domain.repeat

import javax.inject.Inject

/**
 * The class holds no logic of its own. Its generated equality and copy work on the use case
 * instances exactly as they were injected.
 */
data class RepeatUseCases @Inject constructor(
    val initRepeatTypeToLunar: InitRepeatTypeToLunarUseCase,
    val initRepeatTypeToMonthlyOrYearly: InitRepeatTypeToMonthlyOrYearlyUseCase,
    val initRepeatTypeToWeekly: InitRepeatTypeToWeeklyUseCase,
    val changeRepeatTypeToNone: ChangeRepeatTypeToNoneUseCase,
    val changeRepeatTypeToDaily: ChangeRepeatTypeToDailyUseCase,
    val changeRepeatTypeToWeekly: ChangeRepeatTypeToWeeklyUseCase,
    val changeRepeatTypeToMonthly: ChangeRepeatTypeToMonthlyUseCase,
    val changeRepeatTypeToYearly: ChangeRepeatTypeToYearlyUseCase,
    val changeRepeatCycle: ChangeRepeatCycleUseCase,
    val toggleWeekDaysClickState: ToggleWeekDaysClickStateUseCase,
    val toggleDayOption: ToggleDayOptionUseCase,
    val selectRepeatListOption: SelectRepeatListOptionUseCase,
    val changeRepeatEndOption: ChangeRepeatEndOptionUseCase,
)
