/*
 * Lists every action the repeat-settings screen can send: the objects carry no data, the data
 * classes carry the typed, picked or toggled value, and because the class is sealed a when over it
 * can be exhaustive.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType

sealed class RepeatLayoutEvent {

    object ActivateRepeatCycleEdit : RepeatLayoutEvent()

    data class ChangeRepeatCycle(
        val cycle: String,
    ) : RepeatLayoutEvent()

    data class SelectRepeatListOption(
        val optionKey: String,
    ) : RepeatLayoutEvent()

    /**
     * repeatType is nullable, so null is an allowed value for this change.
     */
    data class ChangeRepeatType(
        val repeatType: RepeatType?,
    ) : RepeatLayoutEvent()

    object ToggleWeekDays : RepeatLayoutEvent()

    data class ToggleDayOption(
        val day: RepeatDayType,
    ) : RepeatLayoutEvent()

    data class ShownErrorMessage(
        val errorMessages: List<Int>,
    ) : RepeatLayoutEvent()

    object SaveButtonClick : RepeatLayoutEvent()

    object RepeatEndClick : RepeatLayoutEvent()

    object UpButtonClick : RepeatLayoutEvent()
}
