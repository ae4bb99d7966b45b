/*
 * Runs the calendar step of an account sync. It loads the server's calendars for userInfo and has
 * SyncCalendarLoader compare them with local ones, then applies the result locally and returns the
 * calendars that need syncing. userInfo and syncType are mutable and are read only inside execute,
 * so callers set both before calling it. Within execute the order is fixed: paths are assigned to
 * local calendars that lack one, local calendars filed as inserted are removed, and a
 * SyncDataChanged event is posted when the list reports changes.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.calendar

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.mobile.caldav.model.UserInfoResponseBody
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncCalendar
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow
import com.nhn.android.calendar.work.mobile.sync.model.SyncCalendarList
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult

internal class CalendarSyncFlow(
    private val calendarBO: CalendarBO,
    private val syncCalendarLoader: SyncCalendarLoader,
    private val calendarPathUpdater: CalendarPathUpdater,
    private val serverCalendarLoader: ServerCalendarLoader,
) : SyncFlow<List<SyncCalendar>> {

    var userInfo: UserInfoResponseBody = UserInfoResponseBody()
    var syncType: SyncType = SyncType.NONE

    private fun loadSyncCalendarList(calendars: List<SyncCalendar>): SyncCalendarList {
        return syncCalendarLoader.buildSyncCalendarList(calendars, syncType)
    }

    /**
     * Removes, through CalendarBO, every local calendar that SyncCalendarLoader filed as inserted,
     * meaning one whose path matches no server calendar.
     */
    private fun saveChangedCalendars(calendarList: SyncCalendarList) {
        calendarList.getInsertedCalendars().onEach { calendar ->
            calendarBO.removeCalendar(calendar)
        }
    }

    private fun fetchServerCalendars(): List<SyncCalendar> {
        return serverCalendarLoader.loadServerCalendars(userInfo)
    }

    /**
     * The event is posted only when hasChanges() is true, so a sync that finds nothing new leaves
     * listeners untouched.
     */
    private fun notifySyncDataChanged(calendarList: SyncCalendarList) {
        if (!calendarList.hasChanges()) {
            return
        }
        EventBusProvider.post(LegacyCalendarEvents.SyncDataChanged())
    }

    /**
     * The deleted list holds local calendars with an empty path, which CalendarPathUpdater creates
     * on the server and saves with their new path.
     */
    private fun updateEmptyPaths(calendarList: SyncCalendarList) {
        calendarPathUpdater.updatePaths(calendarList.getDeletedCalendars())
    }

    override fun execute(): SyncResult<List<SyncCalendar>> {
        val syncResult = SyncResult<List<SyncCalendar>>()

        val serverCalendars = fetchServerCalendars()
        val calendarList = loadSyncCalendarList(serverCalendars)
        // An empty list ends the flow early with CALENDAR_UPDATE_LIST_IS_EMPTY, before any local
        // path update, removal or event.
        if (CollectionUtils.isEmpty(calendarList.getAllSyncCalendars())) {
            syncResult.status = SyncAccountStatus.CALENDAR_UPDATE_LIST_IS_EMPTY
            return syncResult
        }

        updateEmptyPaths(calendarList)
        saveChangedCalendars(calendarList)
        notifySyncDataChanged(calendarList)

        // On the normal path the status is DOING, and the value carries getSyncCalendars() back to
        // the caller.
        syncResult.status = SyncAccountStatus.DOING
        syncResult.value = calendarList.getSyncCalendars()
        return syncResult
    }

}
