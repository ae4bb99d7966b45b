/*
 * Switches a repeat-layout state to a monthly repetition anchored on the start date. It asks
 * RepeatOptionMapUtils for the monthly choices for the start datetime and lunar flag, and takes
 * the first key as the selection. RepeatItemHelper decodes that key into a week and a day, which
 * feed a cycle-1 repetition with no end date. The returned copy is marked EDITED, keeps the old
 * event id when present, resets the end option, and stores the option map and chosen key so the
 * layout can show them.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import com.nhn.android.calendar.legacy.ui.repeat.RepeatOptionMapUtils
import com.nhn.android.calendar.legacy.ui.util.RepeatItemHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ChangeRepeatTypeToMonthlyUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<RepeatLayoutState, RepeatLayoutState>(defaultDispatcher) {

    override suspend fun execute(data: RepeatLayoutState): RepeatLayoutState {
        val startDateTime = data.repeatStartDatetime
        val isLunar = data.isLunar
        // If this map is empty, the first-key lookup below throws, so at least one monthly option
        // must be returned for the start date.
        val monthOptionMap = RepeatOptionMapUtils
            .getRepeatOptionMap(RepeatType.MONTHLY, startDateTime, isLunar)
        // The first option is selected by default
        val selectedMonthDay = monthOptionMap.keys.toTypedArray()[0]

        val repeatMonthWeekDay = RepeatItemHelper.getRepeatMonthWeekDay(selectedMonthDay, RepeatType.MONTHLY)
        val repetitionModel = createMonthlyRepetition(repeatMonthWeekDay.repeatWeek, repeatMonthWeekDay.repeatDay)
            .run {
                data.repetitionUiModel?.eventId
                    ?.let { eventId -> copy(eventId = eventId) }
                    ?: this
            }
        return data.copy(
            editState = RepeatLayoutEditState.EDITED,
            repetitionUiModel = repetitionModel,
            repeatEndOption = RepeatEndOption.None,
            repeatOptionMap = monthOptionMap,
            selectedOptionKey = selectedMonthDay,
        )
    }

    private fun createMonthlyRepetition(weekOfMonth: Int, dayOfWeek: Int): RepetitionUiModel {
        return RepetitionUiModel.create(
            RepeatType.MONTHLY,
            repeatCycle = 1,
            isRepeatEndDateSet = false,
            repeatWeek = weekOfMonth,
            repeatDay = dayOfWeek,
        )
    }
}
