/*
 * Turns the text typed into a repeat-cycle field into a new repeat layout state by rewriting
 * repeatCycle in its repetition UI model, on the default dispatcher. Blank text stores -1, a
 * numeric value that fits an Int replaces the cycle, and other text resets the cycle to 1 with an
 * added error message; an unchanged cycle returns the previous state.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.support.extension.matchesNumber
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class ChangeRepeatCycleUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : CoroutinesUseCase<ChangeRepeatCycleUseCase.Parameters, RepeatLayoutState>(defaultDispatcher) {

    data class Parameters(
        val prevRepeatLayoutState: RepeatLayoutState,
        val cycleString: String
    )

    override suspend fun execute(parameters: Parameters): RepeatLayoutState {
        /**
         * Runs before the blank check, so a state without a repetition UI model throws even for
         * blank input.
         */
        val repetitionUiModel = parameters.prevRepeatLayoutState.repetitionUiModel
            ?: throw IllegalArgumentException("repetitionUiModel is null")

        if (parameters.cycleString.isBlank()) {
            // -1 marks an empty cycle
            return parameters.prevRepeatLayoutState.copy(
                editState = RepeatLayoutEditState.EDITED,
                repetitionUiModel = repetitionUiModel.copy(repeatCycle = -1)
            )
        }

        /**
         * toIntOrNull guards the later toInt, so text that passes matchesNumber but overflows an
         * Int falls to the error branch.
         */
        return if (parameters.cycleString.matchesNumber() && parameters.cycleString.trim().toIntOrNull() != null) {
            val newCycle = parameters.cycleString.trim().toInt()
            // Equal cycles return the same instance, keeping editState as it was.
            if (repetitionUiModel.repeatCycle == newCycle) {
                parameters.prevRepeatLayoutState
            } else {
                parameters.prevRepeatLayoutState.copy(
                    editState = RepeatLayoutEditState.EDITED,
                    repetitionUiModel = repetitionUiModel.copy(repeatCycle = newCycle)
                )
            }
        } else {
            parameters.prevRepeatLayoutState.copy(
                editState = RepeatLayoutEditState.EDITED,
                repetitionUiModel = repetitionUiModel.copy(repeatCycle = 1),
                errorMessages = parameters.prevRepeatLayoutState.errorMessages + R.string.wrong_repeat_alert
            )
        }
    }

    /**
     * Wraps the arguments in Parameters and calls the base class's invoke operator, yielding a
     * Result.
     */
    suspend fun changeRepeatCycle(
        prevRepeatLayoutState: RepeatLayoutState,
        cycleString: String
    ): Result<RepeatLayoutState> = this(Parameters(prevRepeatLayoutState, cycleString))
}
