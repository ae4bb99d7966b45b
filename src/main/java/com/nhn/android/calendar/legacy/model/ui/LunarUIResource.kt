/*
 * Builds a single-day lunar-date schedule resource labelled with the given text, with a fixed key,
 * calendar id and colour index.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime

class LunarUIResource(date: Datetime, lunarText: String) : ScheduleUIResource() {

    init {
        key = -1L
        type = ScheduleType.LUNAR
        content = lunarText
        calendarId = 501
        colorIndex = 35
        isDays = false

        // The start is a clone of the date and the end is a clone moved to the end of that day;
        // the display fields get clones of their own, so they share no instance with the original
        // fields.
        val range1stDatetime = date.clone()
        val range2ndDatetime = date.clone().setEndOfDay()

        setOriginalStart(range1stDatetime)
        originalEnd = range2ndDatetime
        displayStart = range1stDatetime.clone()
        displayEnd = range2ndDatetime.clone()
    }
}
