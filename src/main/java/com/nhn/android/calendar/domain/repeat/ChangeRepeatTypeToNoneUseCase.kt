/*
 * Resets a repeat-layout state to no repetition. Unlike the other type changes, it also drops the
 * event id, because the whole repetition model becomes null. The copy is still marked EDITED, and
 * its end option and month or year choices are cleared.
 */
package com.nhn.android.calendar.domain.repeat

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutEditState
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatLayoutState
import javax.inject.Inject

/**
 * Runs synchronously. No dispatcher is needed because it only copies state.
 */
class ChangeRepeatTypeToNoneUseCase @Inject constructor() : UseCase<RepeatLayoutState, RepeatLayoutState>() {

    override fun execute(parameters: RepeatLayoutState): RepeatLayoutState {
        return parameters.copy(
            editState = RepeatLayoutEditState.EDITED,
            repetitionUiModel = null,
            repeatEndOption = RepeatEndOption.None,
            repeatOptionMap = null,
            selectedOptionKey = null,
        )
    }
}
