/*
 * Removes a habit by converting it to event data and handing that to the general schedule removal.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.RemoveScheduleUseCase
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.write.EditType
import javax.inject.Inject

class RemoveHabitUseCase @Inject constructor(
    private val removeSchedule: RemoveScheduleUseCase,
    private val convertHabitToEventData: ConvertHabitToEventDataUseCase,
) {

    suspend fun removeHabit(habit: Habit): Result<Unit> {
        val eventData = convertHabitToEventData.toEventData(habit)
        // Uses EditType.ALL and returns the removal Result unchanged, so any failure reaches the
        // caller as is.
        return removeSchedule.removeSchedule(
            eventData,
            EditType.ALL,
            "",
        )
    }
}
