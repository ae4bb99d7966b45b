/*
 * Wraps CalendarDAO, created lazily on first use, so each read returns real data only when logged
 * in, and otherwise null, an empty list, 0 or -1.
 */
package com.nhn.android.calendar.db.dao.login

import com.nhn.android.calendar.db.dao.CalendarDAO
import com.nhn.android.calendar.db.model.Calendar

class LoginCalendarDAO : BaseLoginDAO() {

    private val calendarDAO: CalendarDAO by lazy { CalendarDAO() }

    /**
     * Returns CalendarDAO's timetableCalendar, or null when logged out.
     */
    val defaultCalendar: Calendar?
        get() = runIfLoggedIn { calendarDAO.timetableCalendar }

    /**
     * Returns -1 when logged out.
     */
    val defaultCalendarId: Long
        get() = runLongIfLoggedIn { calendarDAO.getDefaultCalendarId() }

    fun getCalendarById(calendarId: Long): Calendar? = runIfLoggedIn { calendarDAO.getCalendar(calendarId) }

    val allCalendars: ArrayList<Calendar>
            get() = runListIfLoggedIn { calendarDAO.selectAll() }

    val calendarCount: Int
        get() = runIntIfLoggedIn { calendarDAO.countCalendars() }

    val timetableCalendars: ArrayList<Calendar>
        get() = runListIfLoggedIn { calendarDAO.selectTimetableList() }
}
