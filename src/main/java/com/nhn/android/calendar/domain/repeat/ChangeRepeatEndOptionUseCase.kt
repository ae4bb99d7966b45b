/*
 * Applies a chosen repeat-end option to the repeat layout state synchronously. The option is first
 * normalized, then stored as the state's repeatEndOption and also translated into repeatCount and
 * isRepeatEndDateExist on the repetition UI model, and the state is marked EDITED.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel

import javax.inject.Inject

class ChangeRepeatEndOptionUseCase @Inject constructor() : UseCase<ChangeRepeatEndOptionUseCase.Parameters, RepeatLayoutState>() {

    data class Parameters(
        val repeatEndOption: RepeatEndOption,
        val prevRepeatLayoutState: RepeatLayoutState
    )

    private fun toRepetitionModel(
        prevState: RepeatLayoutState,
        option: RepeatEndOption
    ): RepetitionUiModel? {
        /**
         * Yields null when the previous state has no repetition UI model, so the new state then
         * carries none. Only count options keep a count; None and both date options store -1, and
         * only date options set the end-date flag.
         */
        return prevState.repetitionUiModel?.run {
            when (option) {
                is RepeatEndOption.None -> copy(
                    repeatCount = -1,
                    isRepeatEndDateExist = false
                )
                is RepeatEndOption.CountEndOption -> copy(
                    repeatCount = option.endCount,
                    isRepeatEndDateExist = false
                )
                is RepeatEndOption.SolarDateEndOption, is RepeatEndOption.LunarDateEndOption -> copy(
                    repeatCount = -1,
                    isRepeatEndDateExist = true
                )
            }
        }
    }

    // An unset count (-1) falls back to 1
    private fun normalizeEndOption(option: RepeatEndOption): RepeatEndOption {
        return when {
            // This is the same -1 that ChangeRepeatCountUseCase stores for a blank count; for
            // example CountEndOption(-1) becomes CountEndOption(1).
            option is RepeatEndOption.CountEndOption && option.endCount == -1 -> {
                option.copy(endCount = 1)
            }
            else -> option
        }
    }

    override fun execute(parameters: Parameters): RepeatLayoutState {
        // Normalizing first keeps repeatEndOption and the model's repeatCount in agreement, both 1
        // in the example above.
        val newRepeatEndOption = normalizeEndOption(parameters.repeatEndOption)
        return parameters.prevRepeatLayoutState.copy(
            editState = RepeatLayoutEditState.EDITED,
            repetitionUiModel = toRepetitionModel(parameters.prevRepeatLayoutState, newRepeatEndOption),
            repeatEndOption = newRepeatEndOption
        )
    }

    /**
     * Goes through the base class's invokeSafely with the wrapped arguments.
     */
    fun changeRepeatEndOption(
        repeatEndOption: RepeatEndOption,
        prevRepeatLayoutState: RepeatLayoutState
    ): Result<RepeatLayoutState> = invokeSafely(Parameters(repeatEndOption, prevRepeatLayoutState))
}
