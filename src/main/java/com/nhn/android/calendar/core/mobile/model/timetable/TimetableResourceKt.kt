/*
 * Extensions that read a TimetableResource's HHmm display times, either parsing them to LocalTime
 * or trimming the end-time text.
 */
package com.nhn.android.calendar.core.mobile.model.timetable

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters

import java.time.LocalTime

fun TimetableResource.trimDisplayEndTime(): String {
    // Drops the first two characters, so an HHmm value like "1830" yields "30"; text shorter than
    // two characters throws.
    return displayEndTime.substring(2)
}

/**
 * Throws DateTimeParseException when the string doesn't match compactTime (HHmm).
 */
fun TimetableResource.parseDisplayEndTime(): LocalTime {
    return LocalTime.parse(displayEndTime, DateTimeFormatters.compactTime)
}

fun TimetableResource.parseDisplayStartTime(): LocalTime {
    // Fails with DateTimeParseException on non-HHmm text, as the end-time parser does.
    return LocalTime.parse(displayStartTime, DateTimeFormatters.compactTime)
}
