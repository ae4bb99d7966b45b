/*
 * Maps each of the seven iCal Weekday constants to the java.time DayOfWeek of the same day, as an
 * exhaustive when.
 */
package com.nhn.android.calendar.core.domain.dayofweek.extensions

import com.google.ical.values.Weekday
import java.time.DayOfWeek

fun Weekday.toDayOfWeek(): DayOfWeek = when (this) {
    Weekday.SU -> DayOfWeek.SUNDAY
    Weekday.MO -> DayOfWeek.MONDAY
    Weekday.TU -> DayOfWeek.TUESDAY
    Weekday.WE -> DayOfWeek.WEDNESDAY
    Weekday.TH -> DayOfWeek.THURSDAY
    Weekday.FR -> DayOfWeek.FRIDAY
    Weekday.SA -> DayOfWeek.SATURDAY
}
