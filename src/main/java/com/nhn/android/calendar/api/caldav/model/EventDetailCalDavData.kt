/*
 * Holds one fetched event: its href, its ETag and the parsed calendar, which may be null.
 */
package com.nhn.android.calendar.api.caldav.model

import net.fortuna.ical4j.model.iCalendar

data class EventDetailCalDavData(
        val href: String,
        val eTag: String,
        val calendar: iCalendar?,
)
