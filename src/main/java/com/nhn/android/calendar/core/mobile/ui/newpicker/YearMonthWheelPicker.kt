/*
 * Draws a year wheel and a month wheel side by side inside a PickerFrame, both driven by one
 * YearMonthWheelPickerState. The picker composable starts the state's observeYearMonth coroutine.
 * The remember helper keeps the state across recreation by saving only the current year-month.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarPreviewTheme
import com.nhn.android.calendar.core.mobile.ui.previews.NormalPreviews
import java.time.YearMonth

@Composable
fun YearMonthWheelPicker(
    yearMonthWheelPickerState: YearMonthWheelPickerState,
    modifier: Modifier = Modifier,
) {
    // Keyed on the state object, so passing in a new state cancels the old observer and starts one
    // for the new state.
    LaunchedEffect(yearMonthWheelPickerState) {
        yearMonthWheelPickerState.observeYearMonth()
    }

    val wheelColors = rememberWheelItemColors()
    PickerFrame(
        spacing = PickerSpacing.DATE,
        modifier = modifier,
    ) {
        YearSnapWheel(
            yearPickerState = yearMonthWheelPickerState.yearPickerState,
            year = yearMonthWheelPickerState.yearRange.first,
            itemColors = wheelColors,
        )
        MonthSnapWheel(
            monthPickerState = yearMonthWheelPickerState.monthPickerState,
            itemColors = wheelColors,
        )
    }
}

@Composable
@NormalPreviews
private fun YearMonthWheelPickerPreview() {
    CalendarPreviewTheme {
        YearMonthWheelPicker(
            yearMonthWheelPickerState = rememberYearMonthWheelPickerState(
                range = 2022..2029,
            ),
        )
    }
}

@Composable
fun rememberYearMonthWheelPickerState(
    month: YearMonth = YearMonth.now(),
    range: IntRange = YearMonthWheelPickerState.defaultYearRange,
): YearMonthWheelPickerState {
    // Only the year-month is saved, as the text from YearMonth.toString. On restore, the range
    // comes from the current argument, not from anything saved.
    return rememberSaveable(
        saver = Saver(
            save = { it.yearMonth.toString() },
            restore = { YearMonthWheelPickerState(YearMonth.parse(it), range) },
        ),
    ) { YearMonthWheelPickerState(month, range) }
}
