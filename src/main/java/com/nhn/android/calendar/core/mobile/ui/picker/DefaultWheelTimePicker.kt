/*
 * Shows a three-wheel AM/PM, hour and minute picker over a shaded center band and reports the
 * chosen time as a LocalTime. Each wheel keeps its own remembered state, seeded from time. A
 * collector combines the three selected values through toLocalTime, which turns the AM/PM index
 * and hour into a 24-hour clock, and passes the result to onTimeChanged. Setting a new nonzero
 * syncKey pushes time back into the wheels with animation. A derived flag over the three list
 * states drives onScrollingChanged.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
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
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.previews.ExceptionalPreviews

import java.time.LocalTime

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * visibleCount goes to every wheel as aroundItemCount. After the first composition, time is read
 * only when syncKey changes.
 */
@Composable
fun DefaultWheelTimePicker(
    modifier: Modifier = Modifier,
    visibleCount: Int = 3,
    time: LocalTime = LocalTime.now(),
    syncKey: Long = 0L,
    onTimeChanged: (time: LocalTime) -> Unit,
    onScrollingChanged: (Boolean) -> Unit = {},
) {
    // The AM/PM wheel starts on index 0 for hours 0–11 and on 1 for hours 12–23. The hour wheel is
    // seeded with time.hour unchanged, on the 24-hour scale.
    val amPmState = rememberWheelPickerState(time.hour.toAmPmIndex(), PickerType.AmPm)
    val hourState = rememberWheelPickerState(time.hour, PickerType.Hour)
    val minuteState = rememberWheelPickerState(time.minute, PickerType.Minute)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The empty Surface is drawn before the Row, so the wheels paint over it. Centered by the
        // Box, it forms a 48 dp band behind the middle row.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            color = colorResource(R.color.wheel_picker_middle_background),
        ) {}

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each wheel takes pickerSize and contentSize with only the width replaced by 50 dp.
            WheelPicker(
                modifier = Modifier.requiredSize(
                    pickerSize.copy(
                        width = 50.dp,
                    )
                ),
                size = contentSize.copy(
                    width = 50.dp,
                ),
                wheelPickerState = amPmState,
                aroundItemCount = visibleCount,
            )

            Spacer(
                modifier = Modifier.width(30.dp)
            )

            WheelPicker(
                modifier = Modifier.requiredSize(
                    pickerSize.copy(
                        width = 50.dp,
                    )
                ),
                size = contentSize.copy(
                    width = 50.dp,
                ),
                wheelPickerState = hourState,
                aroundItemCount = visibleCount,
            )

            // This 30 dp slot centers the colon and matches the Spacer between the AM/PM and hour
            // wheels.
            Box(
                modifier = Modifier.width(30.dp),
                contentAlignment = Alignment.Center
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
                modifier = Modifier.requiredSize(
                    pickerSize.copy(
                        width = 50.dp,
                    )
                ),
                size = contentSize.copy(
                    width = 50.dp,
                ),
                wheelPickerState = minuteState,
                aroundItemCount = visibleCount,
            )
        }
    }

    // Keyed on a constant, this effect starts once and lasts as long as the composable. combine
    // emits only after every snapshotFlow has given a value, so the first callback carries the
    // initial selections. After that, each new value on any wheel yields a fresh LocalTime, and
    // snapshotFlow drops repeats of an equal value.
    LaunchedEffect(true) {
        combine(
            snapshotFlow { amPmState.selectedValue },
            snapshotFlow { hourState.selectedValue },
            snapshotFlow { minuteState.selectedValue },
            ::toLocalTime
        ).collect {
            onTimeChanged(it)
        }
    }

    // The value 0 means no sync, so a caller must change syncKey to a new nonzero value to force
    // the wheels to time. Each wheel gets its selected value before it animates, in the order
    // AM/PM, hour, minute.
    LaunchedEffect(syncKey) {
        if (syncKey == 0L) return@LaunchedEffect
        amPmState.updateSelectedValue(time.hour.toAmPmIndex())
        amPmState.animateToPage(time.hour.toAmPmIndex())

        hourState.updateSelectedValue(time.hour)
        hourState.animateToPage(time.hour)

        minuteState.updateSelectedValue(time.minute)
        minuteState.animateToPage(time.minute)
    }

    // derivedStateOf makes readers see a change only when the OR of the three scroll flags flips,
    // not on every scroll frame.
    val isScrolling by remember {
        derivedStateOf {
            amPmState.listState.lazyListState.isScrollInProgress ||
                    hourState.listState.lazyListState.isScrollInProgress ||
                    minuteState.listState.lazyListState.isScrollInProgress

        }
    }
    // The callback receives the inverse of the flag: true while all wheels are idle, including the
    // first run, and false while any wheel scrolls.
    LaunchedEffect(isScrolling) {
        onScrollingChanged(!isScrolling)
    }
}

/**
 * The preview relies on the defaults: the current time, three around items and syncKey 0, so no
 * sync runs.
 */
@ExceptionalPreviews
@Composable
fun DefaultWheelTimePickerPreview() {
    DefaultWheelTimePicker(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .outsideBorder(
                width = 1.dp,
                radius = 12.dp,
                color = colorResource(R.color.wheel_picker_border_color)
            ),
        onTimeChanged = {},
    )
}

/**
 * For example, 11 gives 0, while 12 and 23 give 1.
 */
fun Int.toAmPmIndex() = if (this < 12) 0 else 1

/**
 * Hour 12 is the special case: with index 0 it gives 0, and with a PM index it stays 12. Other
 * hours pass through unchanged for AM or gain 12 for PM, so 9 AM is 9 and 3 PM is 15. Any index
 * other than 0 counts as PM.
 */
private fun Int.to24Hour(amPmIndex: Int): Int {
    return when (amPmIndex) {
        0 -> if (this == 12) 0 else this // 오전 (12 AM ~ 11 AM)
        else -> if (this == 12) 12 else this + 12 // 오후 (12 PM ~ 11 PM)
    }
}

/**
 * LocalTime.of throws DateTimeException for an hour outside 0–23 or a minute outside 0–59. For
 * example, (1, 12, 30) gives 12:30.
 */
fun toLocalTime(amPmIndex: Int, hourIndex: Int, minuteIndex: Int): LocalTime {
    return LocalTime.of(hourIndex.to24Hour(amPmIndex), minuteIndex)
}
