/*
 * Holds one immutable snapshot of the repeat-settings screen; only uiColor and repeatStartDatetime
 * lack defaults, so a new state needs just those two and later states come from copy.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel

data class RepeatLayoutState(
    val uiColor: UiColor,
    val editState: RepeatLayoutEditState = RepeatLayoutEditState.INIT,
    val isLunar: Boolean = false,
    val errorMessages: List<Int> = emptyList(),
    val isRepeatCycleActivated: Boolean = false,
    val repetitionUiModel: RepetitionUiModel? = null,
    val repeatStartDatetime: Datetime,
    val repeatEndOption: RepeatEndOption = RepeatEndOption.None,
    val repeatOptionMap: LinkedHashMap<String, String>? = null,
    val selectedOptionKey: String? = null,
)
