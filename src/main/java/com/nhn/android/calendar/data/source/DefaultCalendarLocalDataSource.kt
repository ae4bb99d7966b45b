/*
 * Implements CalendarLocalDataSource as thin delegation to CalendarDAO, CalendarMemberDAO,
 * ExternalAccountDAO and CalendarBO. Some methods go through CalendarBO for save, list and
 * timetable deletion; the rest hit the DAOs directly. No state is kept here, so every call reads
 * or writes the database on the calling thread. Most methods forward to a DAO or BO method whose
 * name differs from the interface method. To learn what a call returns, follow the delegated
 * method, not the interface name.
 */
package com.nhn.android.calendar.data.source

import com.nhn.android.calendar.core.mobile.data.source.CalendarLocalDataSource
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountDAO
import com.nhn.android.calendar.core.model.wear.WearCalendar
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntity
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DefaultCalendarLocalDataSource @Inject constructor(
    private val calendarBo: CalendarBO,
    private val calendarDao: CalendarDAO,
    private val calendarMemberDao: CalendarMemberDAO,
    private val externalAccountDao: ExternalAccountDAO,
) : CalendarLocalDataSource {

    override fun getAllCalendars(): List<Calendar> {
        return calendarDao.getTimetableCalendars()
    }

    override fun getCalendarById(calendarId: Long): Calendar? {
        return calendarDao.findCalendarByIdValue(calendarId)
    }

    override fun getCalendarByName(calendarPath: String): Calendar? {
        return calendarDao.findCalendarByPath(calendarPath)
    }

    /**
     * Delegates to the DAO's habit-calendar lookup.
     */
    override fun getPrimaryCalendar(): Calendar? {
        return calendarDao.findHabitCalendar()
    }

    /**
     * Delegates to the DAO's diary-calendar lookup.
     */
    override fun getDefaultCalendar(): Calendar? {
        return calendarDao.findDiaryCalendar()
    }

    override fun getSelectedCalendar(): Calendar? {
        return calendarDao.findDefaultCalendar()
    }

    /**
     * Falls back to -1 when no calendar is found. For example, on an empty table callers get -1L,
     * not null.
     */
    override fun getLastCalendarId(): Long {
        return getSelectedCalendar()?.calendarId ?: -1L
    }

    override fun getWritableCalendars(): List<Calendar> {
        return calendarBo.getCalendarList()
    }

    override fun getSubscribedCalendars(): List<Calendar> {
        // Passes true together with the account ids that the external-account DAO reports as
        // writable, so the DAO's filter is applied against those accounts.
        return calendarDao.getWritableCalendars(true, externalAccountDao.findAccountIdsForWrite())
    }

    override fun insertCalendar(calendar: Calendar): Long {
        return calendarDao.insert(calendar)
    }

    override fun updateCalendar(calendar: Calendar): Int {
        return calendarDao.updateCalendar(calendar)
    }

    /**
     * The ids of the visible calendars.
     */
    override fun getCalendarIds(): ArrayList<Long> {
        return calendarDao.getVisibleCalendarIds()
    }

    override fun getCalendarMembers(calendarId: Long): List<CalendarMemberEntity> {
        return calendarMemberDao.findMembersByCalendarId(calendarId)
    }

    override fun getCalendarCount(): Int {
        // Returns the DAO's highest sort order value, not a counted number of rows.
        return calendarDao.getMaxSortOrder()
    }

    override fun setCalendarVisibility(calendarPath: String, visible: Boolean) {
        // Calendars are addressed by path here, not by id.
        calendarDao.updateOpenYnByPath(calendarPath, visible)
    }

    /**
     * Writes the given value to the calendar's open URL through the DAO; the name is not touched.
     */
    override fun renameCalendar(calendarPath: String, openUrl: String) {
        calendarDao.updateOpenUrlByPath(calendarPath, openUrl)
    }

    /**
     * Counts the members before deleting and returns that count, not a result from the delete. A
     * calendar with no members returns 0.
     */
    override fun deleteCalendarMembers(calendarId: Long): Int {
        val count = calendarMemberDao.findMembersByCalendarId(calendarId).size
        calendarMemberDao.deleteByCalendarId(calendarId)
        return count
    }

    override fun deleteCalendar(calendarId: Long): Int {
        return calendarDao.deleteByCalendarId(calendarId)
    }

    override fun saveCalendar(calendar: Calendar): Long {
        return calendarBo.saveOrUpdateCalendar(calendar)
    }

    override fun getVisibleCalendars(): List<Calendar> {
        // Copies the DAO result into a new ArrayList, so the caller gets a mutable list separate
        // from the DAO's.
        val calendars = ArrayList<Calendar>()
        // Calls the same DAO method as getSubscribedCalendars, but with false and an empty
        // account-id list.
        calendars.addAll(calendarDao.getWritableCalendars(false, ArrayList()))
        return calendars
    }

    override fun getCalendarNames(): List<String> {
        return calendarDao.getCalendarNames()
    }

    override fun removeCalendar(calendarId: Long) {
        calendarBo.deleteTimetableCalendar(calendarId)
    }

    override fun getWearCalendars(): List<WearCalendar> {
        return calendarDao.getWearCalendars()
    }

    /**
     * Emits a single nullable calendar from the DAO's reservation-calendar observer, not a list of
     * calendars.
     */
    override fun observeCalendars(): Flow<Calendar?> {
        return calendarDao.observeReservationCalendar()
    }

    override fun observeCalendar(calendarId: Long): Flow<Calendar?> {
        return calendarDao.observeCalendar(calendarId)
    }
}
