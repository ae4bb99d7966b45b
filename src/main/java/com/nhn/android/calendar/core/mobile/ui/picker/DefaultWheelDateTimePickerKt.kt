/*
 * Draws a date-and-time picker made of four wheels side by side: date, AM/PM, hour and minute.
 * Each wheel has its own WheelPickerState, started from the dateTime argument. A long-lived effect
 * merges the four selected values back into a LocalDateTime and passes it to onDateTimeChanged. A
 * second effect scrolls every wheel back to dateTime whenever refreshKey changes to a nonzero
 * value. A derived scrolling flag drives onIdleChanged.
 */
@file:JvmName("DefaultWheelDateTimePickerKt")

package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.previews.ExceptionalPreviews
import java.time.LocalDateTime
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import androidx.compose.runtime.snapshotFlow

@Composable
fun DefaultWheelDateTimePicker(
    modifier: Modifier = Modifier,
    visibleCount: Int = 3,
    dateTime: LocalDateTime = LocalDateTime.now(),
    refreshKey: Long = 0L,
    onDateTimeChanged: (LocalDateTime) -> Unit,
    onIdleChanged: (Boolean) -> Unit = {},
) {
    // Computed once per composition and used both for the date wheel's first page and for the
    // refresh effect below.
    val selectedDate = dateTime.toLocalDate()

    // The date wheel counts days from a minimum date, so a page index is a day count. The
    // collector below turns it back into a date with LocalDateSupport.dateAfterMinimumDays.
    val dateState = rememberWheelPickerState(
        initialPage = selectedDate.daysSinceMinimumDate(),
        pickerType = PickerType.Date,
    )
    // AM/PM has its own wheel. The hour wheel still starts at the 0–23 hour value, and toLocalTime
    // is left to merge the two.
    val amPmState = rememberWheelPickerState(
        initialPage = dateTime.hour.toAmPmIndex(),
        pickerType = PickerType.AmPm,
    )
    val hourState = rememberWheelPickerState(
        initialPage = dateTime.hour,
        pickerType = PickerType.Hour,
    )
    val minuteState = rememberWheelPickerState(
        initialPage = dateTime.minute,
        pickerType = PickerType.Minute,
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The Box centers this 48dp full-width band, so it sits behind the middle row of every
        // wheel and marks the selection.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            color = colorResource(R.color.wheel_picker_middle_background),
        ) {}

        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every wheel gets the same visibleCount and the shared contentSize and pickerSize.
            // Only the width changes: 100dp for dates and 50dp for the other wheels.
            WheelPicker(
                size = contentSize.copy(
                    width = 100.dp,
                ),
                aroundItemCount = visibleCount,
                wheelPickerState = dateState,
                modifier = Modifier
                    .size(
                        size = pickerSize.copy(
                            width = 100.dp,
                        ),
                    ),
            )

            Spacer(modifier = Modifier.width(10.dp))

            WheelPicker(
                size = contentSize.copy(
                    width = 50.dp,
                ),
                aroundItemCount = visibleCount,
                wheelPickerState = amPmState,
                modifier = Modifier.size(
                    size = pickerSize.copy(width = 50.dp),
                ),
            )

            Spacer(modifier = Modifier.width(10.dp))

            WheelPicker(
                size = contentSize.copy(
                    width = 50.dp,
                ),
                aroundItemCount = visibleCount,
                wheelPickerState = hourState,
                modifier = Modifier.size(
                    size = pickerSize.copy(
                        width = 50.dp,
                    ),
                ),
            )

            // The colon takes a 10dp slot, the same width as the spacers, so the gap between hour
            // and minute matches the other gaps.
            Box(
                modifier = Modifier.width(10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = ":",
                    style = TextStyle(
                        color = colorResource(R.color.wheel_picker_text_color),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }

            WheelPicker(
                size = contentSize.copy(
                    width = 50.dp,
                ),
                aroundItemCount = visibleCount,
                wheelPickerState = minuteState,
                modifier = Modifier.size(
                    size = pickerSize.copy(
                        width = 50.dp,
                    ),
                ),
            )
        }
    }

    // Keyed on a constant, so it starts once and lasts as long as the composable. combine emits
    // only after each snapshotFlow has produced a first value, and then again whenever any wheel's
    // selectedValue changes. collectLatest drops a pending emission if a newer one arrives.
    LaunchedEffect(true) {
        combine(
            snapshotFlow { dateState.selectedValue },
            snapshotFlow { amPmState.selectedValue },
            snapshotFlow { hourState.selectedValue },
            snapshotFlow { minuteState.selectedValue },
        ) { selectedValue, amPm, selectedHour, selectedMinute ->
            LocalDateTime.of(
                LocalDateSupport.dateAfterMinimumDays(selectedValue),
                toLocalTime(amPm, selectedHour, selectedMinute),
            )
        }.collectLatest { onDateTimeChanged(it) }
    }

    // Zero is the default key and is skipped, so the first composition keeps its initial pages
    // without an animation. Any new nonzero key, for example 1 and then 2, brings the wheels back
    // to the current dateTime.
    LaunchedEffect(refreshKey) {
        if (refreshKey == 0L) return@LaunchedEffect

        // For each wheel the selected value is set before the scroll starts, so the combined flow
        // already sees the target value while the wheel is still moving.
        dateState.updateSelectedValue(selectedDate.daysSinceMinimumDate())
        dateState.animateToPage(selectedDate.daysSinceMinimumDate())
        amPmState.updateSelectedValue(dateTime.hour.toAmPmIndex())
        amPmState.animateToPage(dateTime.hour.toAmPmIndex())
        hourState.updateSelectedValue(dateTime.hour)
        hourState.animateToPage(dateTime.hour)
        minuteState.updateSelectedValue(dateTime.minute)
        minuteState.animateToPage(dateTime.minute)
    }

    // derivedStateOf makes readers update only when the combined boolean flips, not on every
    // scroll frame. remember keeps one instance across recompositions.
    val isScrolling = remember {
        derivedStateOf {
            dateState.listState.lazyListState.isScrollInProgress ||
                amPmState.listState.lazyListState.isScrollInProgress ||
                hourState.listState.lazyListState.isScrollInProgress ||
                minuteState.listState.lazyListState.isScrollInProgress
        }
    }

    // Keyed on the boolean, so it runs on the first composition and again at each switch between
    // scrolling and idle. With no scroll in progress, the first report is true.
    LaunchedEffect(isScrolling.value) {
        onIdleChanged(!isScrolling.value)
    }
}

/**
 * Preview at 180dp high with a rounded 1dp outside border; changes are ignored.
 */
@ExceptionalPreviews
@Composable
fun DefaultWheelDateTimePickerPreview() {
    DefaultWheelDateTimePicker(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .outsideBorder(
                width = 1.dp,
                color = colorResource(R.color.wheel_picker_border_color),
                radius = 12.dp,
            ),
        onDateTimeChanged = {},
    )
}
