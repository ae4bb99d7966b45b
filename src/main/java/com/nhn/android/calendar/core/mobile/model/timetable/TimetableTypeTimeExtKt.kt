/*
 * Converts a TimetableType's startHour or endHour to milliseconds, taken from a new legacy
 * Datetime with that hour set and minutes set to zero.
 */
@file:JvmName("TimetableTypeTimeExtKt")

package com.nhn.android.calendar.core.mobile.model.timetable

import com.nhn.android.calendar.legacy.datetime.Datetime

fun TimetableType.getEndTimeMillis(): Long {
    return Datetime()
        .setHour(endHour)
        .setMinute(0)
        .millis
}

fun TimetableType.getStartTimeMillis(): Long {
    return Datetime()
        .setHour(startHour)
        .setMinute(0)
        .millis
}
