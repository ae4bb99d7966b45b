/*
 * Builds a bottom sheet where the user picks one time-schedule reminder offset from a list, which
 * defaults to twelve fixed offsets. Each reminder becomes a single-choice sheet item titled from
 * its string resource. An item is marked selected when it equals the current reminder, and tapping
 * it hands that reminder back to the caller. setReminderSheetItems only loads the items into a
 * CalendarSheetState, and showReminderSheet loads them and then opens the sheet. The preview loads
 * the items without showing the sheet and renders it expanded below the system bars.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberSheetState
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * [일정 상세] 시간 일정 팝업
 * 알림 설정
 */

val defaultReminders: List<TimeScheduleReminder> = listOf(
    TimeScheduleReminder.OnTime,
    TimeScheduleReminder.FiveMinuteAgo,
    TimeScheduleReminder.TenMinuteAgo,
    TimeScheduleReminder.FifteenMinuteAgo,
    TimeScheduleReminder.ThirtyMinuteAgo,
    TimeScheduleReminder.OneHourAgo,
    TimeScheduleReminder.TwoHourAgo,
    TimeScheduleReminder.ThreeHourAgo,
    TimeScheduleReminder.TwelveHourAgo,
    TimeScheduleReminder.OneDayAgo,
    TimeScheduleReminder.TwoDayAgo,
    TimeScheduleReminder.OneWeekAgo,
)

/**
 * Preview builds its own sheet state and fills it before composing the theme, with a selection
 * callback that does nothing.
 */
@Composable
@CalendarDefaultPreview
fun TimeScheduleReminderModalPreview() {
    // The wrapped sheet starts PartiallyExpanded, and the modal below requests the Expanded type.
    val sheetState = rememberCalendarSheetState(
        sheetState = rememberSheetState(
            false,
            initialValue = SheetValue.PartiallyExpanded,
        ),
    )
    setReminderSheetItems(
        state = sheetState,
        selectedReminder = TimeScheduleReminder.defaultReminder,
        onSelected = {},
    )

    CalendarThemeContent {
        // The system bar top inset is read in pixels through LocalDensity, converted to dp, and
        // then Dimens.verticalPadding is added so the sheet stops short of the status area.
        val topPadding = WindowInsets.systemBars.getTop(LocalDensity.current).pxToDp() + Dimens.verticalPadding
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier.padding(top = topPadding),
            state = sheetState,
        )
    }
}

/**
 * Selection uses equality with selectedReminder. If the selected value is absent from the list, no
 * item is marked. If a value appears twice, both copies are marked.
 */
private fun TimeScheduleReminder.toSingleChoice(
    selectedReminder: TimeScheduleReminder,
    onSelected: (TimeScheduleReminder) -> Unit,
): CalendarSheetItem.SingleChoice =
    CalendarSheetItem.SingleChoice(
        title = UiText.StringResource(stringResId()),
        selected = this == selectedReminder,
        onClick = {
            onSelected(this)
        },
    )

// Puts the reminder choices into the sheet without showing it
private fun setReminderSheetItems(
    state: CalendarSheetState,
    selectedReminder: TimeScheduleReminder,
    onSelected: (TimeScheduleReminder) -> Unit,
    reminderList: List<TimeScheduleReminder> = defaultReminders,
) {
    // Items keep the order of reminderList. An empty list yields a sheet with only the top bar.
    state.showLazySingleChoice(
        CalendarSheetItem.LazySingleChoice(
            topBar = CalendarSheetItem.TopBar(UiText.StringResource(R.string.time_schedule_title)),
            items = reminderList.map { reminder ->
                reminder.toSingleChoice(selectedReminder, onSelected)
            },
        ),
    )
}

/**
 * Public entry point. The items must be set before show() so the sheet opens with the new choices
 * rather than the previous content.
 */
fun showReminderSheet(
    state: CalendarSheetState,
    selectedReminder: TimeScheduleReminder,
    onSelected: (TimeScheduleReminder) -> Unit,
    reminderList: List<TimeScheduleReminder> = defaultReminders,
) {
    setReminderSheetItems(state, selectedReminder, onSelected, reminderList)
    state.show()
}
