/*
 * Builds short bracketed text descriptions of calendars, category colors and iCal objects for sync
 * error messages.
 */
package com.nhn.android.calendar.sync.error

import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.CategoryColor
import net.fortuna.ical4j.model.iCalendar

object SyncErrorBodys {

    @JvmStatic
    fun describeCalendar(
        calendar: Calendar
    ): String {
        // Example: name Work with a null description gives [calendarName:Work, description:null].
        return "[calendarName:${calendar.name}, description:${calendar.description}]"
    }

    @JvmStatic
    fun describeCategoryColor(
        categoryColor: CategoryColor
    ): String {
        return "[color${categoryColor.colorNameValue}, colorName:${categoryColor.colorNameValue}, colorOrder:${categoryColor.colorOrderValue}]"
    }

    @JvmStatic
    fun describeICal(
        iCal: iCalendar
    ): String {
        // Relies entirely on the ical4j object's own toString output.
        return iCal.toString()
    }
}
