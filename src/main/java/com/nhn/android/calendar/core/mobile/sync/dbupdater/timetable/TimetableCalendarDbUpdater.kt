/*
 * Writes one server calendar and its timetable into the local database during sync. findModel
 * matches the server calendar to a local one by its path, and needsInsert chooses insert only when
 * no match is found. insert and update write the calendar row through CalendarBO, onSynced then
 * upserts the timetable under the resulting calendar id, and applyExtra stores the sync key and
 * token on the calendar row.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.timetable

import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO
import com.nhn.android.calendar.core.mobile.sync.dbupdater.calendar.CalendarDbUpdater
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.ScheduleSyncParams
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

class TimetableCalendarDbUpdater(
    private val timetableDAO: TimetableDAO,
    private val calendarBO: CalendarBO,
) : CalendarDbUpdater<Calendar>() {

    override fun prepare(params: ScheduleSyncParams) = Unit

    override fun insert(params: ScheduleSyncParams): Long {
        // With no timetable, nothing is written and the shared sync version is returned as a Long
        // instead of a calendar id.
        if (params.timetable == null) {
            return CalendarDbUpdater.syncVersion.toLong()
        }

        return calendarBO.insertCalendarOnly(params.serverCalendar)
    }

    override fun onSynced(calendarId: Long, params: ScheduleSyncParams) {
        // The calendar id is copied onto the timetable first, so the lookup and the insert or
        // update below both use that calendar id.
        val timetable = params.getTimetable() ?: return
        timetable.calendarId = calendarId
        if (timetableDAO.findById(calendarId) == null) {
            timetableDAO.insert(timetable)
        } else {
            timetableDAO.update(timetable)
        }
    }

    override fun applyExtra(calendarId: Long, params: ScheduleSyncParams, syncToken: String) {
        val calendar = params.serverCalendar
        calendar.calendarId = calendarId
        // The cTag comes from the params' sync key, not from the server calendar object.
        calendar.cTag = params.getSyncKey()
        calendar.syncToken = syncToken
        calendarBO.updateCalendarOnly(calendar)
    }

    /**
     * The local lookup passes the server path as the calendar name.
     */
    override fun findModel(serverCalendar: Calendar): Calendar? =
        calendarBO.getCalendarByName(serverCalendar.path)

    override fun needsInsert(calendar: Calendar?, params: ScheduleSyncParams): Boolean =
        calendar == null

    override fun update(localCalendar: Calendar, params: ScheduleSyncParams): Long {
        if (params.timetable == null) {
            return CalendarDbUpdater.syncVersion.toLong()
        }

        val calendar = params.serverCalendar
        // Keeping the local row id makes updateCalendarOnly overwrite the existing row rather than
        // a new one.
        calendar.calendarId = localCalendar.calendarId
        // DB에 있던 calendar 정보로 채워 넣는다.
        calendar.cTag = localCalendar.cTag
        calendar.isVisible = localCalendar.isVisible

        calendarBO.updateCalendarOnly(calendar)
        return calendar.calendarId
    }
    private fun ScheduleSyncParams.hasNoTimetable() = getTimetable() == null
}
