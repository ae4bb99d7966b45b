/*
 * Groups the habit use cases into one value that the injector builds, so a caller asks for a
 * single dependency rather than eighteen. It holds no state or logic of its own; each property is
 * used directly, and no call order is imposed here.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.domain.dayofweek.usecase.GetDayOfWeekListFromRRuleStringUseCase
import javax.inject.Inject

/**
 * Each constructor parameter is supplied by injection, so a new use case added here must also be
 * injectable. As a data class, equality and toString cover every listed use case.
 */
data class HabitUseCases @Inject constructor(
    val getDayOfWeekListFromRRuleString: GetDayOfWeekListFromRRuleStringUseCase,
    val getHabitCalendar: GetHabitCalendarUseCase,
    val getHabitEventData: GetHabitEventDataUseCase,
    val createDefaultHabitEventData: CreateDefaultHabitEventDataUseCase,
    val changeHabitStartTime: ChangeHabitStartTimeUseCase,
    val changeHabitEndTime: ChangeHabitEndTimeUseCase,
    val changeHabitToAllDayEvent: ChangeHabitToAllDayEventUseCase,
    val changeHabitToGeneralTimeEvent: ChangeHabitToGeneralTimeEventUseCase,
    val changeHabitRepeatDays: ChangeHabitRepeatDaysUseCase,
    val changeHabitStartDate: ChangeHabitStartDateUseCase,
    val changeHabitEndDate: ChangeHabitEndDateUseCase,
    val getDuration: GetLocalTimeToDurationUseCase,
    val saveNewHabit: SaveNewHabitUseCase,
    val updateHabit: UpdateHabitUseCase,
    val checkHabitRepeatDaysChanged: CheckHabitRepeatDaysChangedUseCase,
    val checkHabitRepeatPeriodChanged: CheckHabitRepeatPeriodChangedUseCase,
    val checkIfHabitCompletionLogExist: CheckIfHabitCompletionLogExistUseCase,
    val createEventDataForNewRegister: CreateEventDataForNewRegisterUseCase
)
