/*
 * Turns a ScheduleUiData into a DateTimeUiState, or returns null when its refresh list names none
 * of DateTime, CategoryColor or TimeZone; selection flags carry over from the previous state.
 */
@file:JvmName("DateTimeUiStateKt")

package com.nhn.android.calendar.feature.detail.date.ui

import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

internal fun ScheduleUiData.toUiState(
    state: DateTimeUiState?,
): DateTimeUiState? {
    // A null list counts as a full refresh, so the early return is skipped and
    // shouldCreatePickerData becomes true.
    val fields = this.refreshFieldList

    // Nothing to refresh when none of the date/time related fields changed.
    if (
        fields != null &&
        !fields.contains(RefreshField.DateTime) &&
        !fields.contains(RefreshField.CategoryColor) &&
        !fields.contains(RefreshField.TimeZone)
    ) {
        return null
    }
    // shouldSetTempTimeZone holds only when TimeZone is the sole field; a list of [TimeZone,
    // DateTime] gives false.
    return DateTimeUiState(
        item = this,
        shouldCreatePickerData = fields?.contains(RefreshField.DateTime) ?: true,
        shouldSetTempTimeZone = fields != null && fields.contains(RefreshField.TimeZone) &&
            fields.size == 1,
        isAllDayChecked = this.isAllDay,
        isAllDayVisible = !this.isAnniversary,
        isStartSelected = state?.isStartSelected ?: true,
        isEndSelected = state?.isEndSelected ?: true,
        isStartLineSelected = state?.isStartLineSelected ?: false,
        isEndLineSelected = state?.isEndLineSelected ?: false,
        isEnabled = !scheduleAuthority.isScheduleEditRestricted,
        colorId = this.displayColor,
    )
}
