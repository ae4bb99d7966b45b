/*
 * Fetches full event details from the server for chunks of schedule paths and saves them in the
 * local database. updateEvents asks EventUpdaterFilter which paths need fetching, already split
 * into chunks. updateIcsList then loads each chunk through ServerEventLoader and stores it through
 * ICalendarEventManager. The caller sets syncType before these calls; it decides how failures are
 * logged and whether an unknown host marks the next sync as full.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule.event

import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.datastore.SyncPreference
import com.nhn.android.calendar.core.mobile.sync.dbupdater.event.ICalendarEventManager
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger
import java.net.UnknownHostException

class EventDataUpdater(
    private val serverEventLoader: ServerEventLoader,
    private val iCalendarEventManager: ICalendarEventManager,
    private val eventUpdaterFilter: EventUpdaterFilter,
    private val syncPreference: SyncPreference,
) {

    /**
     * Defaults to FULL and is read only in updateIcsList's error handling.
     */
    var syncType: SyncType = SyncType.FULL

    fun updateEvents(calId: Long, params: ScheduleSyncParams, eventList: EventCalDavSimpleDataList): Boolean {
        val icsPartitions = eventUpdaterFilter.filterEvents(params, eventList)
        // A calendar whose path is null is loaded with an empty path string.
        return updateIcsList(
            calId,
            params.primaryCalendar.calendarType,
            params.primaryCalendar.path ?: "",
            icsPartitions
        )
    }

    /** Loads and stores each chunk of paths; returns false if any chunk failed. */
    fun updateIcsList(calId: Long, calendarType: CalendarType, calendarPath: String, icsList: List<List<String>>): Boolean {
        // Starts true and is only ever set to false, so the result is true only when every chunk
        // saved without error. For example, with three chunks where the second throws, the third
        // is still tried and the result is false.
        var needsFullSync = true
        for (ics in icsList) {
            try {
                val eventDetails =
                    serverEventLoader.fetchEventDetails(calendarPath, ics)
                if (!iCalendarEventManager.saveEventDetails(calId, calendarType, eventDetails)) {
                    needsFullSync = false
                }
            } catch (exception: Exception) {
                SyncErrorLogger.logIcsDetail(TAG, exception, ics, syncType)
                // Only an unknown host during a FULL sync sets the full-sync flag for next time;
                // any other error is just logged.
                if (exception is UnknownHostException
                    && syncType == SyncType.FULL
                ) {
                    syncPreference.setNeedsFullSyncNextTime(true)
                }
                needsFullSync = false
            }
        }
        return needsFullSync
    }

    companion object {
        const val TAG = "EventDataUpdater"
    }
}
