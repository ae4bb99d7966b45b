/*
 * Builds the initial RepeatLayoutState used when a repeat is switched to a lunar yearly repeat.
 * The option map is computed for RepeatType.YEARLY from the repeat start with the lunar flag on.
 * The end option is reset to none, and the selected key is a fixed default string rather than a
 * key taken from the map. The injected default dispatcher is handed to CoroutinesUseCase, and
 * getRepeatLayoutState passes execute's result through invoke as a Result.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.repeat.RepeatOptionMapUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class InitRepeatTypeToLunarUseCase @Inject constructor(
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
) :
    CoroutinesUseCase<InitRepeatTypeToLunarUseCase.Parameters, RepeatLayoutState>(
        dispatcher
    ) {

    data class Parameters(
        val uiColor: UiColor,
        val repeatStartDatetime: Datetime,
        val repeatEndDatetime: Datetime,
    )

    override suspend fun execute(parameters: Parameters): RepeatLayoutState {
        /**
         * Passed as selectedOptionKey as is; nothing here checks that it is one of
         * repeatOptionMap's keys.
         */
        val defaultValue = "-1:-1:-1"
        val repeatOptionMap =
            RepeatOptionMapUtils.getRepeatOptionMap(
                RepeatType.YEARLY,
                parameters.repeatStartDatetime,
                true,
            )

        /**
         * isLunar is always true and repeatEndOption always None, whatever the incoming
         * parameters.
         */
        return RepeatLayoutState(
            uiColor = parameters.uiColor,
            isLunar = true,
            repeatStartDatetime = parameters.repeatStartDatetime,
            repeatEndOption = RepeatEndOption.None,
            repeatOptionMap = repeatOptionMap,
            selectedOptionKey = defaultValue,
        )
    }

    suspend fun getRepeatLayoutState(
        uiColor: UiColor,
        repeatStartDatetime: Datetime,
        repeatEndDatetime: Datetime,
    ): Result<RepeatLayoutState> {
        return invoke(Parameters(uiColor, repeatStartDatetime, repeatEndDatetime))
    }
}
