/*
 * Refreshes one event's recurrence data from a change record. updateFromChange finds the change's
 * calendar, getEventFilePath works out the event's file path, and updateLimitRecurringEvent
 * fetches recurrence details over CalDAV and passes them to ICalendarEventManager to write into
 * the local database. A missing calendar, event or path ends the work quietly, and fetch or write
 * failures are only logged.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.event

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.event.model.EventChange
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class EventChangeUpdater(
    private val calDavApiClient: CalDavApiClient,
    private val iCalendarEventManager: ICalendarEventManager,
    private val calendarDAO: CalendarDAO,
    private val eventDAO: EventDAO,
) {

    private fun updateLimitRecurringEvent(
        calendar: Calendar,
        href: String,
    ) {
        // Errors from the fetch or the database write are logged as warnings and never reach
        // updateFromChange's caller.
        try {
            val recurrenceEventDetails = calDavApiClient.fetchRecurrenceEventDetails(
                calendarPath = calendar.path.orEmpty(),
                icsPath = href,
            )

            iCalendarEventManager.updateLimitRecurrenceEventsOnDB(
                calendar.calendarId,
                calendar.calendarType,
                recurrenceEventDetails,
            )
        } catch (e: Exception) {
            Timber.w("updateLimitRecurringEvent=%s", e.message)
        }
    }

    fun getEventFilePath(
        eventChange: EventChange,
        calendar: Calendar,
    ): String {
        // StringUtils.isEmpty treats null and "" alike. Without a server value, the path is
        // calendar path + scheduleId + ".ics", so "/cal/" and "abc" give "/cal/abc.ics", and a
        // missing local event yields "".
        return if (StringUtils.isEmpty(eventChange.serverCalendarId)) {
            val event = eventDAO.findEventById(eventChange.localScheduleId) ?: return ""
            calendar.path + event.scheduleId + ".ics"
        } else {
            eventChange.serverCalendarId
        }.orEmpty()
    }

    fun updateFromChange(change: EventChange?) {
        change ?: return

        val calendar = calendarDAO.findCalendarByIdValue(change.localCalendarId) ?: return
        val eventPath = getEventFilePath(change, calendar)

        if (StringUtils.isEmpty(eventPath)) {
            return
        }

        updateLimitRecurringEvent(calendar, eventPath)
    }
}
