package com.nhn.android.calendar.core.datetime

import androidx.annotation.StringRes
import java.time.DayOfWeek

@StringRes
fun DayOfWeek.getStringRes(): Int {
    return when (this) {
        DayOfWeek.MONDAY -> R.string.monday_text
        DayOfWeek.TUESDAY -> R.string.tuesday_text
        DayOfWeek.WEDNESDAY -> R.string.wednessday_text
        DayOfWeek.THURSDAY -> R.string.thursday_text
        DayOfWeek.FRIDAY -> R.string.friday_text
        DayOfWeek.SATURDAY -> R.string.saturday_text
        DayOfWeek.SUNDAY -> R.string.sunday_text
    }
}
