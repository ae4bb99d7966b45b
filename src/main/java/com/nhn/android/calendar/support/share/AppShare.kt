/*
 * Wraps an event or a calendar in its matching share-text builder, and can be called as a static
 * method from Java.
 */
package com.nhn.android.calendar.support.share

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event

object AppShare {

    @JvmStatic
    fun with(event: Event): EventShare {
        return EventShare(event)
    }

    @JvmStatic
    fun with(calendar: Calendar): CalendarShare {
        return CalendarShare(calendar)
    }
}
