/*
 * An immutable state for the date/time section that pairs the ScheduleUiData with selection,
 * all-day and enabled flags; toUiState in DateTimeUiStateKt builds it from that item.
 */
package com.nhn.android.calendar.feature.detail.date.ui

import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

data class DateTimeUiState(
    val item: ScheduleUiData,
    val shouldCreatePickerData: Boolean,
    val shouldSetTempTimeZone: Boolean,
    val isAllDayChecked: Boolean,
    val isAllDayVisible: Boolean,
    val isStartSelected: Boolean,
    val isEndSelected: Boolean,
    val isStartLineSelected: Boolean,
    val isEndLineSelected: Boolean,
    val isEnabled: Boolean,
    val colorId: Int,
)
