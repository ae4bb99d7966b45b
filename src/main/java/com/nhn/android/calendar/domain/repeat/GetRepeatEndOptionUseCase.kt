/*
 * Maps a repetition UI model and an end date to a RepeatEndOption. getRepeatEndOption packs its
 * arguments into Parameters and invokes the use case, whose execute does the mapping. An existing
 * end date takes precedence over a repeat count, and the lunar flag only chooses how that end date
 * is represented.
 */
package com.nhn.android.calendar.domain.repeat

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject

/**
 * [RepetitionUiModel] 와 반복 종료 날짜로 반복 종료 옵션 생성하는 UseCase
 */
@StabilityInferred(parameters = 1)
class GetRepeatEndOptionUseCase @Inject constructor() :
    UseCase<GetRepeatEndOptionUseCase.Parameters, RepeatEndOption>() {

    override fun execute(parameters: Parameters): RepeatEndOption {
        val repetitionUiModel = parameters.repetitionUiModel
        // When isRepeatEndDateExist is true, the repeat count is ignored even if it is positive.
        return if (repetitionUiModel.isRepeatEndDateExist) {
            if (parameters.isLunar) {
                // Only the calendar date of repeatEndDate is kept: its local date is converted to
                // a lunar date, so the time of day is dropped.
                RepeatEndOption.LunarDateEndOption(
                    LunarDatetimeFactory
                        .fromLocalDate(parameters.repeatEndDate.toLocalDate()),
                )
            } else {
                // The solar option keeps the end datetime as passed.
                RepeatEndOption.SolarDateEndOption(parameters.repeatEndDate)
            }
        } else {
            // A zero or negative count means no end. For example, a count of 5 gives
            // CountEndOption(5), and a count of 0 gives None.
            if (repetitionUiModel.repeatCount > 0) {
                RepeatEndOption.CountEndOption(repetitionUiModel.repeatCount)
            } else {
                RepeatEndOption.None
            }
        }
    }

    /**
     * [RepetitionUiModel] 와 반복 종료 날짜로 반복 종료 옵션 생성
     * @param repetitionUiModel
     * @param repeatEndDate 추출된 반복 종료 날짜
     * @param isLunar 음력 반복 여부
     * @return [Result]
     *          <br>[RepeatEndOption.LunarDateEndOption]
     *          <br>[RepeatEndOption.None]
     *          <br>[RepeatEndOption.SolarDateEndOption]
     *          <br>[RepeatEndOption.CountEndOption]
     */

    fun getRepeatEndOption(
        repetitionUiModel: RepetitionUiModel,
        repeatEndDate: Datetime,
        isLunar: Boolean,
    ) = this(Parameters(repetitionUiModel, repeatEndDate, isLunar))

    @StabilityInferred(parameters = 0)
    data class Parameters(
        val repetitionUiModel: RepetitionUiModel,
        val repeatEndDate: Datetime,
        val isLunar: Boolean,
    )
}
