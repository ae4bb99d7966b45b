/*
 * Keeps one change-log row per local calendar and records whether it was created, modified or
 * removed. insertChangeLog, updateChangeLog and deleteChangeLog each pick a ChangeStatus and pass
 * it to recordChange. recordChange either inserts a new CalendarChange or overwrites the status of
 * the row that already exists. A calendar with a null or empty path is handled separately: its
 * updates are not logged, and deleting it erases its calendar and event change rows instead of
 * recording a removal.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.datetime.extension.toEpochMillis
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarChangeDAO
import com.nhn.android.calendar.core.mobile.database.calendar.model.CalendarChange
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import java.time.LocalDateTime
import javax.inject.Inject

class DefaultCalendarChangeLogRepository @Inject constructor(
    private val eventChangeDAO: EventChangeDAO,
    private val calendarChangeDAO: CalendarChangeDAO,
) : CalendarChangeLogRepository {

    /**
     * Deletes the calendar's change row and, when asked, its event change rows, then returns true
     * whatever was deleted.
     */
    private fun removeChangeLogs(calendarId: Long, doRemoveEventsAlso: Boolean): Boolean {
        calendarChangeDAO.deleteByLocalCalendarId(calendarId)
        if (doRemoveEventsAlso) {
            eventChangeDAO.deleteByCalendar(calendarId)
        }
        return true
    }

    /**
     * Synchronized so that two threads cannot both find no row for the same calendar and then both
     * insert one. The find and the write run under this instance's lock.
     */
    @Synchronized
    private fun recordChange(
        calendar: Calendar,
        changeStatus: ChangeStatus,
    ): Boolean {
        val calendarChange: CalendarChange?
        val calendarId: Long
        calendarId = calendar.calendarId
        calendarChange = calendarChangeDAO.findByLocalCalendarId(calendarId)
        // On the first change for this calendar, the register and modify times start out equal,
        // and the server id is copied from the calendar's path.
        if (calendarChange == null) {
            val newCalendarChange: CalendarChange = CalendarChange()
            newCalendarChange.localCalendarId = calendarId
            newCalendarChange.serverCalendarId = calendar.path
            newCalendarChange.changeStatus = changeStatus
            val now = LocalDateTime.now().toEpochMillis()
            newCalendarChange.registerDateTime = now
            newCalendarChange.modifyDateTime = now
            calendarChangeDAO.insert(newCalendarChange)
            return true
        }
        // An existing row keeps its register time and server id, and only its status and modify
        // time change. So the latest status wins: for example, CREATE followed by REMOVE leaves a
        // single REMOVE row.
        calendarChange.changeStatus = changeStatus
        calendarChange.modifyDateTime = LocalDateTime.now().toEpochMillis()
        calendarChangeDAO.updateChange(calendarChange)
        return true
    }

    override fun insertChangeLog(
        calendar: Calendar,
    ): Boolean {
        return recordChange(calendar, ChangeStatus.CREATE)
    }

    override fun deleteChangeLog(
        calendar: Calendar,
    ): Boolean {
        // Without a server path the local change logs are dropped instead of recording a removal.
        val doRemoveEventsAlso = calendar.path.isNullOrEmpty()
        // In this branch doRemoveEventsAlso is always true, so the event change rows are deleted
        // as well.
        if (doRemoveEventsAlso) {
            return removeChangeLogs(calendar.calendarId, doRemoveEventsAlso)
        }
        return recordChange(calendar, ChangeStatus.REMOVE)
    }

    override fun updateChangeLog(
        calendar: Calendar,
    ): Boolean {
        // When the path is null or empty, nothing is logged and the method returns false.
        // Otherwise a calendar already stored as CREATE becomes MOIDFY.
        val isPathNullOrEmpty = calendar.path.isNullOrEmpty()
        if (!isPathNullOrEmpty) {
            return recordChange(calendar, ChangeStatus.MOIDFY)
        }
        return false
    }
}
