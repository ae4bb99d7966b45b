/*
 * Switches a repeat-layout state to a yearly repetition anchored on the start date. It requests
 * the yearly choices for the start datetime and lunar flag from RepeatOptionMapUtils and picks the
 * first key. RepeatItemHelper splits that key into a month, week and day for a cycle-1 repetition
 * with no end date. The returned copy keeps the old event id when present, is marked EDITED with
 * the end option reset, and holds the option map and chosen key for display.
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

class ChangeRepeatTypeToYearlyUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<RepeatLayoutState, RepeatLayoutState>(defaultDispatcher) {

    override suspend fun execute(data: RepeatLayoutState): RepeatLayoutState {
        val startDateTime = data.repeatStartDatetime
        val isLunar = data.isLunar
        // An empty map would make the first-key lookup below throw, so at least one yearly option
        // is required.
        val monthOptionMap = RepeatOptionMapUtils
            .getRepeatOptionMap(RepeatType.YEARLY, startDateTime, isLunar)
        // The first option is selected by default
        val selectedMonthDay = monthOptionMap.keys.toTypedArray()[0]

        // Unlike the monthly case, the decoded repeatMonth is used as well, so the chosen key
        // fixes the month in addition to the week and the day.
        val repeatMonthWeekDay = RepeatItemHelper.getRepeatMonthWeekDay(selectedMonthDay, RepeatType.YEARLY)
        val repetitionModel = createYearlyRepetition(
            repeatMonthWeekDay.repeatMonth,
            repeatMonthWeekDay.repeatWeek,
            repeatMonthWeekDay.repeatDay,
        )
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

    private fun createYearlyRepetition(month: Int, weekOfMonth: Int, dayOfWeek: Int): RepetitionUiModel {
        return RepetitionUiModel.create(
            RepeatType.YEARLY,
            repeatCycle = 1,
            isRepeatEndDateSet = false,
            repeatMonth = month,
            repeatWeek = weekOfMonth,
            repeatDay = dayOfWeek,
        )
    }
}
