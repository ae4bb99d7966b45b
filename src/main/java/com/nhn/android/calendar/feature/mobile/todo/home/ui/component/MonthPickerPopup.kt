/*
 * Shows a fixed-height modal bottom sheet holding a single date picker, loading the picker into
 * the caller's sheet state once and handing dismissal back to the caller.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.designsystem.dimen.Dimens
import java.time.LocalDate

/**
 * Picker callbacks are wired as follows: date changes go to onEndDateChanged, confirm to
 * onStartDateChanged, cancel to onStartAction, while onEndAction fires only when the sheet
 * requests dismissal.
 */
@Composable
fun MonthPickerPopup(
    state: CalendarSheetState,
    initialValue: LocalDate,
    horizontalPadding: Dp = Dimens.S,
    onStartDateChanged: (LocalDate) -> Unit = {},
    onEndDateChanged: (LocalDate) -> Unit = {},
    onStartAction: () -> Unit = {},
    onEndAction: () -> Unit = {},
) {
    // Keyed on a constant, so the item list is set only on first composition; later changes to
    // initialValue or the callbacks are not pushed while this stays composed.
    LaunchedEffect(true) {
        state.showItems(
            listOf(
                CalendarSheetItem.DatePicker(
                    initialValue = initialValue,
                    horizontalPadding = horizontalPadding,
                    onDateChanged = onEndDateChanged,
                    onConfirm = onStartDateChanged,
                    onCancel = onStartAction,
                ),
            ),
        )
    }
    // The sheet height stays at 274 dp whatever the picker's content size.
    CalendarModalBottomSheet(
        calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(274.dp),
        state = state,
        onDismissRequest = onEndAction,
    )
}
