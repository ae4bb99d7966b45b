/*
 * Shows a date picker made of year, month and day snap wheels inside a PickerFrame, all driven by
 * one DateWheelPickerState. The state is kept across recreation by saving only its date as an
 * epoch-day Long. The state's scroll observation runs in a LaunchedEffect for as long as the
 * picker is composed. Each day row shows the day of the month with a weekday from shiftDayOfWeek.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarPreviewTheme
import com.nhn.android.calendar.core.mobile.ui.previews.NormalPreviews
import java.time.LocalDate

@Composable
fun DateWheelPicker(
    state: DateWheelPickerState,
    modifier: Modifier = Modifier,
) {
    // Keyed on the state object, so passing a different state cancels the old observation
    // coroutine and starts a new one.
    LaunchedEffect(state) {
        state.observeScrollState()
    }
    val colors = rememberWheelItemColors()
    PickerFrame(
        spacing = PickerSpacing.DATE,
        modifier = modifier,
    ) {
        YearSnapWheel(state.yearWheel, state.yearRange.first, colors)
        MonthSnapWheel(state.monthWheel, colors)
        // Takes the whole state rather than just dayWheel, because each row's weekday is computed
        // from state.dayOfWeek.
        DaySnapWheel(state, colors)
    }
}

@Composable
private fun DaySnapWheel(
    state: DateWheelPickerState,
    colors: WheelItemColors,
) {
    val locale = LocalContext.current.getLocale()
    val style = pickerLabelStyle()
    // Rebuilt only when the locale changes; used only to measure the widest label, so the wheel
    // keeps a fixed width while scrolling.
    val dayLabels = remember(locale) { buildDayLabels(locale) }
    val frameWidth = rememberMaxLabelWidth(dayLabels, style)
    BasicSnapWheel(
        state = state.dayWheel,
        modifier = Modifier.width(frameWidth),
        colors = colors,
        contentDescription = "일",
    ) { pageIndex ->
        val dayOfMonth = pageIndex + 1
        // pageIndex is zero-based, so page 0 shows day 1 and page 30 shows day 31.
        val dayOfWeek = shiftDayOfWeek(state.dayOfWeek, pageIndex)
        AutoResizeText(
            text = dayWithShortWeekday(dayOfMonth, dayOfWeek, locale),
            style = style,
            modifier = Modifier.semantics {
                // Screen readers hear the full weekday name, while the visible text uses the short
                // form.
                contentDescription = dayWithFullWeekday(dayOfMonth, dayOfWeek, locale)
            },
            alignment = Alignment.Center,
        )
    }
}

@NormalPreviews
@Composable
private fun DateWheelPickerPreview() {
    CalendarPreviewTheme {
        DateWheelPicker(state = rememberDateWheelPickerState())
    }
}

@Composable
fun rememberDateWheelPickerState(
    date: LocalDate = LocalDate.now(),
    range: IntRange = DateWheelPickerState.defaultYearRange,
): DateWheelPickerState {
    // Only the date survives, e.g. 1970-01-02 saves as 1; on restore the range comes from the
    // current call's argument.
    val saver = Saver<DateWheelPickerState, Long>(
        save = { it.date.toEpochDay() },
        restore = { DateWheelPickerState(LocalDate.ofEpochDay(it), range) },
    )

    // The initializer runs only when there is no saved value, so later changes to date or range do
    // not reset an existing state.
    return rememberSaveable(saver = saver) {
        DateWheelPickerState(date, range)
    }
}
