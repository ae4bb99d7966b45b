/*
 * Shows a date as three side-by-side wheels for year, month and day over a shaded middle band, and
 * reports changes to the caller. Each wheel keeps its own selected value. A coroutine combines the
 * three values, clamps the day to the chosen month's length (scrolling the day wheel back when it
 * has to) and hands the resulting LocalDate to onDateChanged. A change to a nonzero syncKey pushes
 * the given date onto all three wheels, and a derived scroll flag drives onIdleChanged.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.previews.ExceptionalPreviews
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

@Composable
fun DefaultWheelDatePicker(
    modifier: Modifier = Modifier,
    visibleCount: Int = 3,
    date: LocalDate = LocalDate.now(),
    syncKey: Long = 0L,
    onDateChanged: (LocalDate) -> Unit,
    onIdleChanged: (Boolean) -> Unit = {},
) {
    val yearState = rememberWheelPickerState(date.year, PickerType.Year)
    val monthState =
        rememberWheelPickerState(date.monthValue, PickerType.ShortMonth)
    val dayOfMonthState =
        rememberWheelPickerState(date.dayOfMonth, PickerType.DayOfMonth)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // An empty fixed-height band drawn first, behind the centred row of wheels, so it sits
        // under the middle item of each wheel.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            color = colorResource(id = R.color.wheel_picker_middle_background),
        ) { }

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WheelPicker(
                size = contentSize,
                aroundItemCount = visibleCount,
                wheelPickerState = yearState,
                modifier = Modifier.size(pickerSize),
            )
            Spacer(Modifier.width(20.dp))
            WheelPicker(
                size = contentSize,
                aroundItemCount = visibleCount,
                wheelPickerState = monthState,
                modifier = Modifier.size(pickerSize),
            )
            Spacer(Modifier.width(20.dp))
            WheelPicker(
                size = contentSize,
                aroundItemCount = visibleCount,
                wheelPickerState = dayOfMonthState,
                modifier = Modifier.size(pickerSize),
            )
        }
    }

    // Keyed on a constant, so this collection starts once and runs for as long as the picker is
    // composed. combine emits only after each snapshotFlow has produced a value, and those emit
    // their current values at once, so the starting date is also reported.
    LaunchedEffect(true) {
        combine(
            snapshotFlow { yearState.selectedValue },
            snapshotFlow { monthState.selectedValue },
            snapshotFlow { dayOfMonthState.selectedValue },
        ) { year, month, day ->
            val finalDay = clampDayOfMonthForMonth(
                year = year,
                month = month,
                day = day,
                dayOfMonthState = dayOfMonthState,
            )
            LocalDate.of(year, month, finalDay)
        }
            .collectLatest {
                onDateChanged(it)
            }
    }

    LaunchedEffect(syncKey) {
        // A syncKey of 0 means no sync was asked for, so the wheels are not animated when the
        // picker first appears; each later change of the key copies date onto every wheel.
        if (syncKey == 0L) return@LaunchedEffect

        yearState.apply {
            updateSelectedValue(date.year)
            animateToPage(date.year)
        }
        monthState.apply {
            updateSelectedValue(date.monthValue)
            animateToPage(date.monthValue)
        }
        dayOfMonthState.apply {
            updateSelectedValue(date.dayOfMonth)
            animateToPage(date.dayOfMonth)
        }
    }

    // derivedStateOf makes readers of this flag update only when the combined result flips, not on
    // every scroll frame of any wheel.
    val scrollingState = remember {
        derivedStateOf {
            yearState.listState.lazyListState.isScrollInProgress ||
                monthState.listState.lazyListState.isScrollInProgress ||
                dayOfMonthState.listState.lazyListState.isScrollInProgress
        }
    }
    val isScrolling by scrollingState

    // Runs on entry with the starting flag and again each time it flips, so the caller hears true
    // once no wheel is scrolling.
    LaunchedEffect(isScrolling) {
        onIdleChanged(!isScrolling)
    }
}

@ExceptionalPreviews
@Composable
fun DefaultWheelDatePickerPreview() {
    DefaultWheelDatePicker(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .outsideBorder(
                width = 1.dp,
                color = colorResource(id = R.color.wheel_picker_border_color),
                radius = 12.dp,
            ),
        onDateChanged = {},
    )
}

// Limits the day to the length of the given month and moves the day wheel when it had to change.
private fun clampDayOfMonthForMonth(
    year: Int,
    month: Int,
    day: Int,
    dayOfMonthState: WheelPickerState,
): Int {
    // Only February and the four 30-day months are checked; for any other month the day passes
    // through unchanged.
    var finalDay = day
    if (month == 2) {
        finalDay = clampFebruaryDay(
            year = year,
            day = finalDay,
            forceChangeValue = { dayOfMonthState.forceChangeValue(it) },
        )
    } else if (month == 4 || month == 6 || month == 9 || month == 11) {
        finalDay = clampDayTo30(
            day = finalDay,
            forceChangeValue = { dayOfMonthState.forceChangeValue(it) },
        )
    }
    return finalDay
}

fun clampDayTo30(
    day: Int,
    forceChangeValue: (Int) -> Unit,
): Int {
    var finalDay = day
    // Only 31 is reduced. Example: June with day 31 returns 30 and calls forceChangeValue(30),
    // while day 29 is returned as is.
    if (finalDay == 31) {
        finalDay = 30
        forceChangeValue(finalDay)
    }
    return finalDay
}

fun clampFebruaryDay(
    year: Int,
    day: Int,
    forceChangeValue: (Int) -> Unit,
): Int {
    // Example: 2024 is a leap year, so the limit is 29 and day 30 becomes 29 with the callback
    // given 29; 1900 gives 28.
    val leapYear = year.isLeapYear()
    val daysInFeb = if (leapYear) 29 else 28
    return if (day > daysInFeb) {
        forceChangeValue(daysInFeb)
        daysInFeb
    } else {
        day
    }
}

/**
 * Scrolls to index value - 1, so day n is taken to sit at item n - 1 of the day list.
 */
private fun WheelPickerState.forceChangeValue(value: Int) {
    updateSelectedValue(value)
    listState.animateScrollToItem(value - 1)
}

/**
 * (this and 3) == 0 tests divisibility by 4; century years count only when divisible by 400, so
 * 2000 is a leap year and 1900 is not.
 */
private fun Int.isLeapYear() = (this and 3) == 0 && (this % 100 != 0 || this % 400 == 0)
