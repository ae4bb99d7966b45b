/*
 * Reports whether an edit moved a habit's period. It compares the original and updated start dates
 * and repeat end dates after toLocalDateInZone turns each into a local date;
 * checkRepeatPeriodChanged builds Parameters and invokes the use case.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.legacy.datetime.toLocalDateInZone
import com.nhn.android.calendar.legacy.model.db.event.EventData
import javax.inject.Inject

class CheckHabitRepeatPeriodChangedUseCase @Inject constructor() :
    UseCase<CheckHabitRepeatPeriodChangedUseCase.Parameters, Boolean>() {
    fun checkRepeatPeriodChanged(originalEventData: EventData, updateEventData: EventData): Result<Boolean> {
        return invoke(
            Parameters(
                originalEventData = originalEventData,
                updateEventData = updateEventData
            )
        )
    }

    override fun execute(parameters: Parameters): Boolean {
        val originalStartDate = parameters.originalEventData.event.start.toLocalDateInZone()
        val originalRepeatEndDate = parameters.originalEventData.event.repeatEndDate.toLocalDateInZone()
        val updateStartDate = parameters.updateEventData.event.start.toLocalDateInZone()
        val updateRepeatEndDate = parameters.updateEventData.event.repeatEndDate.toLocalDateInZone()

        // Only the date parts count: moving a start from 09:00 to 18:00 on the same day returns
        // false, while moving either date by one day returns true.
        return originalStartDate != updateStartDate || originalRepeatEndDate != updateRepeatEndDate
    }

    data class Parameters(
        val originalEventData: EventData,
        val updateEventData: EventData
    )
}
