/*
 * Builds a single-choice bottom sheet that lists the all-day reminder options and pushes it into a
 * CalendarSheetState. showReminderSheet maps each option in the fixed reminderOptions list to a
 * choice item, marks the one equal to the current selection, and hands the items with a title bar
 * to showLazySingleChoice. reopenReminderSheet does the same and then calls show on the state, so
 * the content is set before the sheet is revealed. The preview fills a partially expanded sheet
 * state with the default reminder and renders it in a modal bottom sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberSheetState
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The sheet rows follow the order of this list. An option missing from it can't be picked, and if
 * the current selection isn't in the list, no row is marked selected.
 */
private val reminderOptions = listOf(
    AllDayScheduleReminder.MidnightDay,
    AllDayScheduleReminder.At5AmOnTheDay,
    AllDayScheduleReminder.At6AmOnTheDay,
    AllDayScheduleReminder.At7AmOnTheDay,
    AllDayScheduleReminder.At8AmOnTheDay,
    AllDayScheduleReminder.At9AmOnTheDay,
    AllDayScheduleReminder.At10AmOnTheDay,
    AllDayScheduleReminder.At11AmOnTheDay,
    AllDayScheduleReminder.MiddayDay,
    AllDayScheduleReminder.MiddayBeforeDay,
    AllDayScheduleReminder.MiddayBefore2Day,
    AllDayScheduleReminder.MiddayBeforeWeek,
)

@CalendarDefaultPreview
@Composable
fun AllDayScheduleReminderModalPreview() {
    val state = rememberCalendarSheetState(
        sheetState = rememberSheetState(
            skipPartiallyExpanded = false,
            initialValue = SheetValue.PartiallyExpanded,
        ),
    )
    showReminderSheet(
        state = state,
        selectedReminder = AllDayScheduleReminder.defaultReminder,
        onSelected = {}
    )

    CalendarThemeContent {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier.padding(
                top = WindowInsets.navigationBars.getBottom(LocalDensity.current).pxToDp() + Dimens.verticalPadding,
            ),
            state = state,
        )
    }
}

/**
 * Selection is decided by equality, so exactly one row is marked when selectedReminder appears
 * once in reminderOptions. The click lambda captures the row's own reminder and passes it back to
 * onSelected.
 */
private fun createReminderChoice(
    reminder: AllDayScheduleReminder,
    selected: AllDayScheduleReminder,
    onSelected: (reminder: AllDayScheduleReminder) -> Unit,
) = CalendarSheetItem.SingleChoice(
    title = reminder.text(),
    selected = (reminder == selected),
    onClick = { onSelected(reminder) },
)

fun showReminderSheet(
    state: CalendarSheetState,
    selectedReminder: AllDayScheduleReminder,
    onSelected: (reminder: AllDayScheduleReminder) -> Unit,
) {
    state.showLazySingleChoice(
        CalendarSheetItem.LazySingleChoice(
            topBar = CalendarSheetItem.TopBar(UiText.StringResource(R.string.allday_schedule_title)),
            items = reminderOptions.map {
                createReminderChoice(it, selectedReminder, onSelected)
            }
        )
    )
}

fun reopenReminderSheet(
    state: CalendarSheetState,
    selectedReminder: AllDayScheduleReminder,
    onSelected: (reminder: AllDayScheduleReminder) -> Unit,
) {
    // The content is rebuilt with the current selection before show is called, so the sheet that
    // appears carries that selection.
    showReminderSheet(state, selectedReminder, onSelected)
    state.show()
}
