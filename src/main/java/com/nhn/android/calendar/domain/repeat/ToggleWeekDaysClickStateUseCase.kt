package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import javax.inject.Inject

class ToggleWeekDaysClickStateUseCase @Inject constructor() :
    UseCase<RepeatLayoutState, RepeatLayoutState>() {

    override fun execute(parameters: RepeatLayoutState): RepeatLayoutState {
        val prevRepetitionUiModel = parameters.repetitionUiModel
            ?: throw IllegalArgumentException("repetitionUiModel is null")

        if (prevRepetitionUiModel.repeatType != RepeatType.WEEKLY) {
            return parameters
        }
        val prevRepeatDay = prevRepetitionUiModel.repeatDay
        // A selection that isWeekDay collapses to the single day of the repeat start date. Any other
        // selection becomes the weekday code, so repeated clicks switch between the two.
        val newRepeatDay = if (RepeatDayType.isWeekDay(prevRepeatDay)) {
            RepeatDayType.getRepeatDayTypeBy(parameters.repeatStartDatetime.dayOfWeek).appCode
        } else {
            RepeatDayType.weekDay
        }

        return parameters.copy(
            editState = RepeatLayoutEditState.EDITED,
            repetitionUiModel = prevRepetitionUiModel.copy(repeatDay = newRepeatDay),
        )
    }
}
