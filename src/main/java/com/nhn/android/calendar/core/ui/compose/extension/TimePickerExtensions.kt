/*
 * Converts between a TimePicker's hour and minute and a LocalTime; setting drops the LocalTime's
 * seconds and nanoseconds.
 */
package com.nhn.android.calendar.core.ui.compose.extension

import android.widget.TimePicker
import java.time.LocalTime

fun TimePicker.toLocalTime(): LocalTime {
    return LocalTime.of(this.hour, this.minute)
}

fun TimePicker.setLocalTime(localTime: LocalTime) {
    this.hour = localTime.hour
    this.minute = localTime.minute
}
