/*
 * Switches a repeat-layout state to a weekly repetition on the weekday of the repeat start
 * datetime, every week and with no end date. The new repetition keeps the event id of the current
 * one when present. The returned copy is marked EDITED, with the end option set to None and the
 * option map and selected key cleared, since the weekly type uses no month-style choices.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ChangeRepeatTypeToWeeklyUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<RepeatLayoutState, RepeatLayoutState>(defaultDispatcher) {

    override suspend fun execute(data: RepeatLayoutState): RepeatLayoutState {
        val startDateTime = data.repeatStartDatetime
        val repetitionModel = createWeeklyRepetition(startDateTime)
            .run {
                data.repetitionUiModel?.eventId
                    ?.let { eventId -> copy(eventId = eventId) }
                    ?: this
            }
        return data.copy(
            editState = RepeatLayoutEditState.EDITED,
            repetitionUiModel = repetitionModel,
            repeatEndOption = RepeatEndOption.None,
            repeatOptionMap = null,
            selectedOptionKey = null,
        )
    }

    /**
     * The start date's dayOfWeek is mapped through RepeatDayType to its appCode, so the rule
     * repeats on the start's own weekday; for example, a start on a Wednesday yields the Wednesday
     * code as repeatDay.
     */
    private fun createWeeklyRepetition(startDateTime: Datetime): RepetitionUiModel {
        return RepetitionUiModel.create(
            RepeatType.WEEKLY,
            repeatCycle = 1,
            isRepeatEndDateSet = false,
            repeatDay = RepeatDayType.getRepeatDayTypeBy(startDateTime.dayOfWeek).appCode,
        )
    }
}
