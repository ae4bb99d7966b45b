/*
 * Turns a repeat-layout state into one that repeats every day, with a cycle of 1 and no end date.
 * execute builds the new repetition, copies over the event id of the current repetition when there
 * is one, and returns a copy of the state marked EDITED with the end option reset to None. The
 * injected default dispatcher is handed to CoroutinesUseCase.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ChangeRepeatTypeToDailyUseCase @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<RepeatLayoutState, RepeatLayoutState>(defaultDispatcher) {

    override suspend fun execute(data: RepeatLayoutState): RepeatLayoutState {
        val eventId = getEventId(data)
        // Keep the event id of the current repetition, if any
        val repetitionModel = createDailyRepetition()
            .run {
                if (eventId != null) copy(eventId = eventId)
                else this
            }
        // Clearing repeatOptionMap and selectedOptionKey drops any monthly or yearly choices left
        // from a previous type, because a daily rule offers no such options.
        return data.copy(
            editState = RepeatLayoutEditState.EDITED,
            repetitionUiModel = repetitionModel,
            repeatEndOption = RepeatEndOption.None,
            repeatOptionMap = null,
            selectedOptionKey = null,
        )
    }

    private fun getEventId(data: RepeatLayoutState) = data.repetitionUiModel?.eventId

    private fun createDailyRepetition(): RepetitionUiModel {
        return RepetitionUiModel.create(RepeatType.DAILY, repeatCycle = 1, isRepeatEndDateSet = false)
    }
}
