/*
 * Maps schedule detail data to a D-day UI state, returning null when a refresh list exists without
 * the category color field, so that update can be skipped.
 */
package com.nhn.android.calendar.feature.detail.dday.ui

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

fun ScheduleUiData.toDDayUiState(): DDayUiState? {
    val refreshFields = refreshFieldList
    if (refreshFields != null && RefreshField.CategoryColor !in refreshFields) {
        return null
    }

    return DDayUiState(
        eventDataRef?.dday?.isDdayChecked ?: false,
        !scheduleDetailArgument.isWriteOrCopyMode,
        displayColor,
    )
}
