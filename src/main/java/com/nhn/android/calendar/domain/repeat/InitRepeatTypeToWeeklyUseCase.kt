/*
 * Builds the first repeat-settings layout state for a repetition that has just been switched to
 * weekly. Unlike the monthly or yearly case, it needs no option map or selected key. execute only
 * resolves the end option through GetRepeatEndOptionUseCase and copies the parameters into a
 * RepeatLayoutState. It runs as a synchronous UseCase, and initToWeekly is the entry point that
 * wraps its arguments into Parameters and calls invokeSafely.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.common.usecase.getOrDefault
import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetRepeatEndOptionUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject

class InitRepeatTypeToWeeklyUseCase @Inject constructor(
    private val getRepeatEndOptionUseCase: GetRepeatEndOptionUseCase,
) : UseCase<InitRepeatTypeToWeeklyUseCase.Parameters, RepeatLayoutState>() {

    data class Parameters(
        val uiColor: UiColor,
        val repetitionUiModel: RepetitionUiModel,
        val isLunar: Boolean,
        val repeatStartDatetime: Datetime,
        val repeatEndDatetime: Datetime,
    )

    /**
     * repeatOptionMap and selectedOptionKey are not passed, so the state keeps the defaults
     * RepeatLayoutState declares for them. An unavailable end option becomes RepeatEndOption.None.
     */
    override fun execute(parameters: Parameters): RepeatLayoutState {
        val repeatEndOption = getRepeatEndOptionUseCase(
            GetRepeatEndOptionUseCase.Parameters(
                repetitionUiModel = parameters.repetitionUiModel,
                repeatEndDate = parameters.repeatEndDatetime,
                isLunar = parameters.isLunar,
            )
        ).getOrDefault(RepeatEndOption.None)

        return RepeatLayoutState(
            uiColor = parameters.uiColor,
            isLunar = parameters.isLunar,
            repetitionUiModel = parameters.repetitionUiModel,
            repeatStartDatetime = parameters.repeatStartDatetime,
            repeatEndOption = repeatEndOption,
        )
    }

    /**
     * Arguments map positionally onto Parameters, so the start and end Datetimes must not be
     * swapped.
     */
    fun initToWeekly(
        color: UiColor,
        repeatModel: RepetitionUiModel,
        isLunarCalendar: Boolean,
        startDatetime: Datetime,
        endDatetime: Datetime,
    ): Result<RepeatLayoutState> =
        invokeSafely(
            Parameters(
                color,
                repeatModel,
                isLunarCalendar,
                startDatetime,
                endDatetime,
            ),
        )
}
