/*
 * Holds one lazily created ical4j CalendarBuilder, returned to every reader of calendarBuilder.
 */
package com.nhn.android.calendar.api.caldav.utils

import net.fortuna.ical4j.data.CalendarBuilder

object CalendarBuilderFactory {

    val calendarBuilder: CalendarBuilder by lazy {
        CalendarBuilder()
    }

}
