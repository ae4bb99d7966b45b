/*
 * Adds or removes one reminder in the selected AlarmSetPair and caps the total at 10 alarms.
 * toggle wraps its arguments in Parameters and calls the UseCase base's invoke, which returns a
 * Result. execute does the work and throws TooManyAlarmException when the cap is exceeded.
 */
package com.nhn.android.calendar.domain.reminder

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.containsReminder
import com.nhn.android.calendar.legacy.model.domain.reminder.withReminder
import com.nhn.android.calendar.legacy.model.domain.reminder.withoutReminder
import javax.inject.Inject

class ToggleAlarmSelectionUseCase @Inject constructor() :
    UseCase<ToggleAlarmSelectionUseCase.Parameters, AlarmSetPair>() {

    /**
     * Membership decides the direction: a reminder already in the pair is removed, and any other
     * reminder is added.
     */
    private fun toggleSelectedPair(pair: AlarmSetPair, data: ReminderData): AlarmSetPair =
        if (pair.containsReminder(data)) pair.withoutReminder(data) else pair.withReminder(data)

    override fun execute(parameters: Parameters): AlarmSetPair {
        val pair = toggleSelectedPair(parameters.selectedAlarmSetPair, parameters.targetReminderData)
        // The check runs after toggling, so with 10 selected, adding one more gives 11 and throws,
        // while a total of exactly 10 is accepted.
        if (pair.totalCount > 10) {
            throw TooManyAlarmException()
        }
        return pair
    }

    fun toggle(
        selectedAlarmSetPair: AlarmSetPair,
        targetReminderData: ReminderData
    ): Result<AlarmSetPair> {
        return invoke(Parameters(selectedAlarmSetPair, targetReminderData))
    }

    data class Parameters(
        val selectedAlarmSetPair: AlarmSetPair,
        val targetReminderData: ReminderData
    )

    class TooManyAlarmException : Exception("\uc54c\ub9bc\uc740 \ucd5c\ub300 10 \uae4c\uc9c0 \uc124\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.")
}
