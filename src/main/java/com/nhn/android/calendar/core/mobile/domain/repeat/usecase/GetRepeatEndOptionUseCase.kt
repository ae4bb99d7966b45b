/*
 * Works out how a repetition ends from a repetition UI model: at an end date (kept solar, or
 * converted to lunar), after a repeat count, or not at all. getRepeatEndOption packs its inputs
 * into Parameters and passes them to the base class's invoke, which returns a Result.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject

class GetRepeatEndOptionUseCase @Inject constructor() : UseCase<GetRepeatEndOptionUseCase.Parameters, RepeatEndOption>() {

    fun getRepeatEndOption(
        repetitionUiModel: RepetitionUiModel,
        repeatEndDate: Datetime,
        isLunar: Boolean,
    ): Result<RepeatEndOption> {
        return invoke(Parameters(repetitionUiModel, repeatEndDate, isLunar))
    }

    override fun execute(parameters: Parameters): RepeatEndOption {
        return when {
            // The end date is checked first, so a model with both an end date and a positive count
            // yields a date option and the count is ignored.
            parameters.repetitionUiModel.isRepeatEndDateExist -> {
                if (parameters.isLunar) {
                    // For lunar repeats, the solar end date's calendar is converted through
                    // LunarDatetimeFactory, and only the lunar value is stored.
                    RepeatEndOption.LunarDateEndOption(LunarDatetimeFactory.toLunar(parameters.repeatEndDate.getCalendar()))
                } else {
                    RepeatEndOption.SolarDateEndOption(parameters.repeatEndDate)
                }
            }
            // A count of zero or below falls through to None. For example, repeatCount 0 with no
            // end date gives None.
            parameters.repetitionUiModel.repeatCount > 0 -> {
                RepeatEndOption.CountEndOption(parameters.repetitionUiModel.repeatCount)
            }
            else -> {
                RepeatEndOption.None
            }
        }
    }

    data class Parameters(
        val repetitionUiModel: RepetitionUiModel,
        val repeatEndDate: Datetime,
        val isLunar: Boolean,
    )
}
