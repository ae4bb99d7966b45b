/*
 * Maps each TimeScheduleReminder option to the NdsEvents.Action constant for the same lead time,
 * expressing day and week options in hours.
 */
package com.nhn.android.calendar.core.mobile.ui.extension

import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.nds.NdsEvents

fun TimeScheduleReminder.toNdsAction(): NdsEvents.Action {
    // The when has no else branch, so a new reminder case will not compile until it is mapped
    // here.
    return when (this) {
        TimeScheduleReminder.OnTime -> NdsEvents.Action.ON_TIME
        TimeScheduleReminder.FiveMinuteAgo -> NdsEvents.Action.MINUTE_5
        TimeScheduleReminder.TenMinuteAgo -> NdsEvents.Action.MINUTE_10
        TimeScheduleReminder.FifteenMinuteAgo -> NdsEvents.Action.MINUTE_15
        TimeScheduleReminder.ThirtyMinuteAgo -> NdsEvents.Action.MINUTE_30
        TimeScheduleReminder.OneHourAgo -> NdsEvents.Action.HOUR_1
        TimeScheduleReminder.TwoHourAgo -> NdsEvents.Action.HOUR_2
        TimeScheduleReminder.ThreeHourAgo -> NdsEvents.Action.HOUR_3
        TimeScheduleReminder.TwelveHourAgo -> NdsEvents.Action.HOUR_12
        // Day and week options become hours: one day is 24, two days are 48, and one week is 7 ×
        // 24 = 168.
        TimeScheduleReminder.OneDayAgo -> NdsEvents.Action.HOUR_24
        TimeScheduleReminder.TwoDayAgo -> NdsEvents.Action.HOUR_48
        TimeScheduleReminder.OneWeekAgo -> NdsEvents.Action.HOUR_168
    }
}
