/*
 * Extension functions unwrap a ReminderValue into its duration string or LocalTime, returning null
 * for the other variant, and give the variant a table index.
 */
@file:JvmName("ReminderPickerViewKt")

package com.nhn.android.calendar.core.mobile.ui.view

import java.time.LocalTime

fun ReminderPickerView.ReminderValue.toDurationString(): String? {
    return (this as? ReminderPickerView.ReminderValue.Duration)?.duration
}

// Duration: 0, 그 외: 1
fun ReminderPickerView.ReminderValue.toTypeIndex(): Int {
    // These numbers match ReminderOptionManager's listType values.
    return when (this) {
        is ReminderPickerView.ReminderValue.Duration -> 0
        else -> 1
    }
}

fun ReminderPickerView.ReminderValue.toLocalTime(): LocalTime? {
    return (this as? ReminderPickerView.ReminderValue.Time)?.time
}
