/*
 * Toggles one weekday in a weekly repeat rule's selected-day value and returns an EDITED copy of
 * the layout state. If the rule is not weekly, or the toggle would leave no day selected, it
 * returns the previous state unchanged.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import javax.inject.Inject

class ToggleDayOptionUseCase @Inject constructor() :
    UseCase<ToggleDayOptionUseCase.Parameters, RepeatLayoutState>() {

    data class Parameters(
        val prevRepeatLayoutState: RepeatLayoutState,
        val day: RepeatDayType,
    )

    /**
     * Bundles the two arguments into Parameters and calls the base invoke, which produces the
     * Result wrapper around execute's output.
     */
    operator fun invoke(
        prevRepeatLayoutState: RepeatLayoutState,
        day: RepeatDayType,
    ): Result<RepeatLayoutState> = invoke(Parameters(prevRepeatLayoutState, day))

    override fun execute(parameters: Parameters): RepeatLayoutState {
        /**
         * A missing repetition model is a precondition failure and is raised rather than treated
         * as "nothing to toggle".
         */
        val prevRepetitionUiModel = parameters.prevRepeatLayoutState.repetitionUiModel
            ?: throw IllegalArgumentException("repetitionUiModel is null")

        if (prevRepetitionUiModel.repeatType !== RepeatType.WEEKLY) {
            return parameters.prevRepeatLayoutState
        }

        val code = parameters.day.appCode
        val prevRepeatDay = prevRepetitionUiModel.repeatDay
        /**
         * isDay chooses the direction. A day already present in prevRepeatDay has its appCode
         * subtracted, and an absent day has it added, so calling this twice with the same day
         * restores the original value.
         */
        val newRepeatDay = if (RepeatDayType.isDay(
                prevRepeatDay,
                parameters.day
            )
        ) {
            prevRepeatDay - code
        } else {
            prevRepeatDay + code
        }

        // At least one day has to stay selected
        if (newRepeatDay == 0) return parameters.prevRepeatLayoutState

        /**
         * Only a real change reaches this point, so EDITED is set only here, and the copies leave
         * prevRepeatLayoutState itself untouched.
         */
        return parameters.prevRepeatLayoutState.copy(
            editState = RepeatLayoutEditState.EDITED,
            repetitionUiModel = prevRepetitionUiModel.copy(repeatDay = newRepeatDay),
        )
    }
}
