/*
 * Creates the detail state through rememberSaveable with the class's Saver, so it survives
 * recreation. The overload that takes a TimetableUiModel copies its name, color id and reminder
 * fields into the initial value.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableUiModel

@Composable
fun rememberTimetableCalendarDetailState(
    initialValue: TimetableCalendarDetailStateValue,
) = rememberSaveable(
    saver = TimetableCalendarDetailState.saver,
) {
    // This runs only on first composition or when no saved state exists; a later initialValue is
    // ignored.
    TimetableCalendarDetailState(initialValue)
}

@Composable
internal fun rememberTimetableCalendarDetailState(
    uiModel: TimetableUiModel,
) = rememberTimetableCalendarDetailState(
    initialValue = TimetableCalendarDetailStateValue(
        name = uiModel.calendarName,
        index = uiModel.categoryColorId,
        reminderActionType = uiModel.reminderActionType,
        reminder = uiModel.timeScheduleReminder,
    ),
)
