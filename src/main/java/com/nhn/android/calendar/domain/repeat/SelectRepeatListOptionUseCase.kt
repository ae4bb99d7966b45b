/*
 * Applies a monthly or yearly repeat option, chosen by its string key, to the current repeat
 * layout state and returns an edited copy. Callers use selectOption, which packs its arguments
 * into Parameters and runs execute through the UseCase base's invokeSafely. execute first handles
 * the lunar clearing key. It then picks the repetition model and parses the key with
 * RepeatItemHelper into month, week and day. Each successful path returns a copy of the previous
 * state rather than changing it.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper
import javax.inject.Inject

class SelectRepeatListOptionUseCase @Inject constructor() :
    UseCase<SelectRepeatListOptionUseCase.Parameters, RepeatLayoutState>() {

    /**
     * Builds the yearly fallback model, used when a lunar state has no repetition model yet.
     */
    private fun createYearlyModel(): RepetitionUiModel = RepetitionUiModel.create(
        RepeatType.YEARLY,
        1,
        false,
    )

    fun selectOption(
        prevRepeatLayoutState: RepeatLayoutState,
        selectedOptionKey: String,
    ): Result<RepeatLayoutState> = invokeSafely(
        Parameters(
            prevRepeatLayoutState = prevRepeatLayoutState,
            selectedOptionKey = selectedOptionKey,
        ),
    )

    override fun execute(parameters: Parameters): RepeatLayoutState {
        // In lunar mode the "-1:-1:-1" key clears the repetition and its end option.
        if (parameters.prevRepeatLayoutState.isLunar && parameters.selectedOptionKey == "-1:-1:-1") {
            return parameters.prevRepeatLayoutState.copy(
                editState = RepeatLayoutEditState.EDITED,
                repetitionUiModel = null,
                repeatEndOption = RepeatEndOption.None,
                selectedOptionKey = parameters.selectedOptionKey,
            )
        }

        // A missing model is accepted only in lunar mode, where the yearly fallback takes its
        // place; in any other mode execute throws.
        val repetitionUiModel = parameters.prevRepeatLayoutState.repetitionUiModel ?: when {
            parameters.prevRepeatLayoutState.isLunar -> createYearlyModel()
            else -> throw IllegalArgumentException("repetitionUiModel is null")
        }

        // Only monthly and yearly models accept an option key; daily, weekly or any other type
        // throws, so the repeat type must be set before an option is selected. For example, a
        // lunar state with no model reaches this point as YEARLY.
        return when (repetitionUiModel.repeatType) {
            RepeatType.MONTHLY,
            RepeatType.YEARLY,
            -> {
                val repeatMonthWeekDay = RepeatItemHelper.getRepeatMonthWeekDay(
                    parameters.selectedOptionKey,
                    repetitionUiModel.repeatType,
                )
                // The raw key is stored in selectedOptionKey next to its parsed month, week and
                // day, and the state is marked edited.
                parameters.prevRepeatLayoutState.copy(
                    editState = RepeatLayoutEditState.EDITED,
                    repetitionUiModel = repetitionUiModel.copy(
                        repeatMonth = repeatMonthWeekDay.repeatMonth,
                        repeatWeek = repeatMonthWeekDay.repeatWeek,
                        repeatDay = repeatMonthWeekDay.repeatDay,
                    ),
                    selectedOptionKey = parameters.selectedOptionKey,
                )
            }

            else -> throw IllegalArgumentException("Only Monthly, Yearly Repeat types can produce repeat option map")
        }
    }

    /**
     * Inputs for one selection: the state to edit and the raw option key.
     */
    data class Parameters(
        val prevRepeatLayoutState: RepeatLayoutState,
        val selectedOptionKey: String,
    )
}
