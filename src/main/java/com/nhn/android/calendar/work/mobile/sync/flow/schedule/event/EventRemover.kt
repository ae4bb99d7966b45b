/*
 * During a FULL sync only, deletes the local events of one calendar that the server's event list
 * no longer contains. removeDeletedEvents computes the start of the sync window from Settings and
 * takes the events EventDAO returns for that calendar and start. Through ScheduleBO it removes
 * each one whose schedulePath is missing from the server list and whose change record is not a
 * pending CREATE.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.schedule.event

import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.caldav.model.EventCalDavSimpleDataList
import com.nhn.android.calendar.core.mobile.caldav.utils.FullSyncRangeQueryUtils
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class EventRemover(
    private val eventDAO: EventDAO,
    private val eventChangeDAO: EventChangeDAO,
    private val scheduleBO: ScheduleBO,
    private val settings: Settings,
) {

    private fun isPendingCreate(scheduleId: Long): Boolean {
        // An event with no change record counts as not pending, so it can be deleted.
        val eventChange = eventChangeDAO.findBySchedule(scheduleId) ?: return false
        return eventChange.changeStatus == ChangeStatus.CREATE
    }

    private fun containsEvent(event: Event, calDavList: EventCalDavSimpleDataList): Boolean {
        // A linear scan with a null-tolerant string compare, so each local event costs one pass
        // over the server list.
        return calDavList.any { StringUtils.equals(it.schedulePath, event.schedulePath) }
    }

    /** On a full sync, deletes local events that the server no longer lists, unless they are still pending creation. */
    fun removeDeletedEvents(calId: Long, syncType: SyncType, eventCalDavSimpleDataList: EventCalDavSimpleDataList) {
        if (syncType != SyncType.FULL) {
            return
        }
        val syncDuration = settings.syncDuration
        val startTime = FullSyncRangeQueryUtils.getQueryStartDate(
            syncDuration,
            oldestAvailableYear = settings.fullSyncStartYear
        ).time
        // The window start is moved to GMT and set to the start of that day, then turned into the
        // string form the DAO query takes.
        val startDatetime = Datetime(startTime).withTimeZone(TimeZoneSupport.TIME_ZONE_GMT).setStartOfDay()
        val startYmdt = startDatetime.toString()

        // Each event's eventId is what isPendingCreate passes as the schedule id for the change
        // lookup.
        eventDAO.findEventsByCalendarIdAfterRepeatEnd(calId, startYmdt).forEach { event ->
            if (!containsEvent(event, eventCalDavSimpleDataList) && !isPendingCreate(event.eventId)) {
                Timber.d("deleted by schedulePath %s ", event.content)
                // Deletion goes by calendar id and schedulePath, not by this event's own id.
                scheduleBO.deleteEventsByAccount(calId, event.schedulePath)
            }
        }
    }
}
