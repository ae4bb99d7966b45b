/*
 * Groups eight use cases into one injectable holder, so a consumer takes a single constructor
 * dependency and reaches each use case through its named property.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.core.mobile.domain.annual.GetAnnualUIResourceListUseCase
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitCompletePercentUseCase
import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitCompleteUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SetTodayBriefingSkipUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.usecase.ToggleTodoCompleteUseCase
import javax.inject.Inject

/**
 * As a data class, its equals, hashCode and toString come from all eight properties, and the
 * injector builds it from each use case's own binding.
 */
data class DayUseCases @Inject constructor(
    val getAnnualUIResourceList: GetAnnualUIResourceListUseCase,
    val getWeeklyWeather: GetWeeklyWeatherUseCase,
    val getBriefing: GetBriefingUseCase,
    val setTodayBriefingSkip: SetTodayBriefingSkipUseCase,
    val getDayScheduleMap: GetDayScheduleMapUseCase,
    val updateHabitComplete: UpdateHabitCompleteUseCase,
    val toggleTodoComplete: ToggleTodoCompleteUseCase,
    val getHabitCompletePercent: GetHabitCompletePercentUseCase,
)
