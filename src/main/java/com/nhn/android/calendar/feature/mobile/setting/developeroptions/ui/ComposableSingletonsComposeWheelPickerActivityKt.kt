/*
 * Shows a demo screen with three wheel pickers, for a date, a time and a date-time, stacked in a
 * centred column. Each picker's callback goes through an on...Picked function. That function
 * writes the new value into a remembered MutableState through a store function, then reads it back
 * through the matching load function and logs it. The time and date-time pickers also read their
 * state as their start value, so a picked value becomes the next start.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelDatePicker
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelDateTimePicker
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelTimePicker
import com.nhn.android.calendar.feature.mobile.setting.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@Suppress("ktlint")
object ComposableSingletonsComposeWheelPickerActivityKt {
    /**
     * Each state starts from the device clock when the content first composes. remember keeps it
     * across recompositions, so later passes do not reset it to now.
     */
    val lambda1: @Composable () -> Unit = {
        val date: MutableState<LocalDate> = remember { mutableStateOf(LocalDate.now()) }
        val time: MutableState<LocalTime> = remember { mutableStateOf(LocalTime.now()) }
        val dateTime: MutableState<LocalDateTime> = remember { mutableStateOf(LocalDateTime.now()) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // One modifier is shared by all three pickers, so each gets full width, a fixed 180dp
            // height and a 1dp border with 12dp radius, coloured from wheel_picker_border_color.
            val modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .outsideBorder(
                    width = 1.dp,
                    color = colorResource(R.color.wheel_picker_border_color),
                    radius = 12.dp,
                )

            // Unlike the other two pickers, this one gets no start value from date. The date state
            // only records the picked date for logging.
            DefaultWheelDatePicker(
                modifier = modifier,
                onDateChanged = { onDatePicked(date, it) },
            )

            // Spacers give a fixed 20dp gap between pickers, apart from the column's own 20dp
            // padding.
            Spacer(modifier = Modifier.height(20.dp))

            // time is read from the state on every composition. After a confirm writes the
            // state, the picker recomposes with the picked time as its new start.
            DefaultWheelTimePicker(
                modifier = modifier,
                time = loadTime(time),
                onTimeChanged = { onTimePicked(time, it) },
            )

            Spacer(modifier = Modifier.height(20.dp))

            // This works like the time picker: the start value is the stored dateTime, first
            // LocalDateTime.now() and then each value passed to onDateTimeChanged.
            DefaultWheelDateTimePicker(
                modifier = modifier,
                dateTime = loadDateTime(dateTime),
                onDateTimeChanged = { onDateTimePicked(dateTime, it) },
            )
        }
    }

    /**
     * Only onDatePicked calls this, for logging, because the date picker is never handed the date
     * state.
     */
    private fun loadDate(dateState: MutableState<LocalDate>): LocalDate {
        return dateState.value
    }

    /**
     * The store comes before the log, so the logged text is the value just picked, read back from
     * the state rather than from the argument.
     */
    private fun onDatePicked(dateState: MutableState<LocalDate>, newDateTime: LocalDate) {
        storeDate(dateState, newDateTime)
        Log.d("ComposeWheelPickerActivity", loadDate(dateState).toString())
    }

    /**
     * Nothing in composition reads the date state, so this write does not change what is on
     * screen.
     */
    private fun storeDate(dateState: MutableState<LocalDate>, date: LocalDate) {
        dateState.value = date
    }

    /**
     * This is called during composition, so the read subscribes the content to the time state, and
     * each later store triggers a recomposition.
     */
    private fun loadTime(timeState: MutableState<LocalTime>): LocalTime {
        return timeState.value
    }

    /**
     * The order is the same as in onDatePicked: store first, then log the stored value.
     */
    private fun onTimePicked(timeState: MutableState<LocalTime>, newDateTime: LocalTime) {
        storeTime(timeState, newDateTime)
        Log.d("ComposeWheelPickerActivity", loadTime(timeState).toString())
    }

    /**
     * This write is what feeds the picked time back into DefaultWheelTimePicker on the next
     * composition.
     */
    private fun storeTime(timeState: MutableState<LocalTime>, time: LocalTime) {
        timeState.value = time
    }

    private fun loadDateTime(dateTimeState: MutableState<LocalDateTime>): LocalDateTime {
        return dateTimeState.value
    }

    /**
     * All three pickers log under the same ComposeWheelPickerActivity tag. The date-time entries
     * can be told apart because LocalDateTime.toString puts a 'T' between the date and the time.
     */
    private fun onDateTimePicked(dateTimeState: MutableState<LocalDateTime>, newDateTime: LocalDateTime) {
        storeDateTime(dateTimeState, newDateTime)
        Log.d("ComposeWheelPickerActivity", loadDateTime(dateTimeState).toString())
    }

    /**
     * This is a plain assignment with no check or comparison, so any value the picker sends
     * replaces the stored one.
     */
    private fun storeDateTime(dateTimeState: MutableState<LocalDateTime>, localDateTime: LocalDateTime) {
        dateTimeState.value = localDateTime
    }
}
