/*
 * Turns a repeat day type into its localized weekday name, read from string resources.
 */
package com.nhn.android.calendar.core.mobile.ui.extension

import android.content.Context
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.model.repeat.RepeatDayType

fun RepeatDayType.getRepeatDayTypeText(
    context: Context,
): String {
    val resId = when (this) {
        RepeatDayType.MON -> R.string.monday_text
        RepeatDayType.TUE -> R.string.tuesday_text
        RepeatDayType.WED -> R.string.wednessday_text
        RepeatDayType.THU -> R.string.thursday_text
        RepeatDayType.FRI -> R.string.friday_text
        RepeatDayType.SAT -> R.string.saturday_text
        RepeatDayType.SUN -> R.string.sunday_text
        // Here -1 marks types that have no weekday name; they return an empty string and getString
        // is never called.
        RepeatDayType.LAST_DAY, RepeatDayType.EVERY_DAY -> -1
    }

    return if (resId == -1) "" else context.getString(resId)
}
