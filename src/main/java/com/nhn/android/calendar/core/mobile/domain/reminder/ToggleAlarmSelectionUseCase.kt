/*
 * Adds or removes one reminder in the selected popup and mail sets and enforces a cap of ten
 * reminders across both. toggle wraps its arguments in Parameters and goes through the UseCase
 * invoke path to execute. execute toggles first and then checks the resulting total.
 */
package com.nhn.android.calendar.core.mobile.domain.reminder

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.model.domain.reminder.containsReminder
import com.nhn.android.calendar.legacy.model.domain.reminder.withReminder
import com.nhn.android.calendar.legacy.model.domain.reminder.withoutReminder
import javax.inject.Inject

class ToggleAlarmSelectionUseCase @Inject constructor() : UseCase<
    ToggleAlarmSelectionUseCase.Parameters,
    AlarmSetPair
    >() {

    data class Parameters(
        val selectedAlarmSetPair: AlarmSetPair,
        val targetReminderData: ReminderData
    )

    // Thrown by execute when a toggle would leave more than ten reminders; the message states the
    // same limit of ten.
    class TooManyAlarmException : Exception("알림은 최대 10 까지 설정할 수 있습니다.")

    private fun toggleAlarm(data: AlarmSetPair, reminderData: ReminderData): AlarmSetPair {
        /**
         * Membership decides the direction: a reminder already present is removed, otherwise it is
         * added.
         */
        return if (data.containsReminder(reminderData)) {
            data.withoutReminder(reminderData)
        } else {
            data.withReminder(reminderData)
        }
    }

    override fun execute(parameters: Parameters): AlarmSetPair {
        val resultData = toggleAlarm(parameters.selectedAlarmSetPair, parameters.targetReminderData)
        // The limit is tested on the toggled result. With ten selected, adding a new one gives 11
        // and throws, so the caller never receives an over-limit pair.
        if (resultData.totalSize > 10) {
            throw TooManyAlarmException()
        }
        return resultData
    }

    fun toggle(
        selectedAlarmSetPair: AlarmSetPair,
        targetReminderData: ReminderData
    ) = invoke(
        Parameters(
            selectedAlarmSetPair = selectedAlarmSetPair,
            targetReminderData = targetReminderData
        )
    )
}
