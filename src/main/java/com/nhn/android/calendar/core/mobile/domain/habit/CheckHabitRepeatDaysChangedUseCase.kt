/*
 * Reports whether an edit changed which weekdays a habit repeats on. It parses the day-of-week
 * list out of the original and updated rule strings and compares them; checkRepeatDaysChanged
 * wraps the two events in Parameters and runs the use case.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.domain.dayofweek.usecase.GetDayOfWeekListFromRRuleStringUseCase
import com.nhn.android.calendar.legacy.model.db.event.EventData
import javax.inject.Inject

class CheckHabitRepeatDaysChangedUseCase @Inject constructor(
    private val getDayOfWeekListFromRRuleStringUseCase: GetDayOfWeekListFromRRuleStringUseCase
) : UseCase<CheckHabitRepeatDaysChangedUseCase.Parameters, Boolean>() {
    fun checkRepeatDaysChanged(originalEventData: EventData, updateEventData: EventData): Result<Boolean> {
        return invoke(
            Parameters(
                originalEventData = originalEventData,
                updateEventData = updateEventData
            )
        )
    }

    override fun execute(parameters: Parameters): Boolean {
        val originalEventData = parameters.originalEventData
        // Both events must carry repetition with a rule; otherwise error() throws
        // IllegalStateException.
        val originalRRuleString = originalEventData.repetition?.rrule ?: error("A Habit Event must have repetition data")
        val updateEventData = parameters.updateEventData
        val updateRRuleString = updateEventData.repetition?.rrule ?: error("A Habit Event must have repetition data")

        val originalRepeatDayList = getDayOfWeekListFromRRuleStringUseCase.invoke(originalRRuleString).getOrNull()
        val updateRepeatDayList = getDayOfWeekListFromRRuleStringUseCase.invoke(updateRRuleString).getOrNull()

        // Compared with equals after getOrNull, so two failed parses count as unchanged, while one
        // failed and one parsed count as changed.
        return originalRepeatDayList != updateRepeatDayList
    }

    data class Parameters(
        val originalEventData: EventData,
        val updateEventData: EventData
    )
}
