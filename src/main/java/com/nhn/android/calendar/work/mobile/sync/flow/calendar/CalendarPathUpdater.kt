/*
 * Gives local calendars that have no server path one. For each, it asks the CalDAV client to
 * create the calendar on the server, joins the returned path onto the user's homeset setting and
 * saves the calendar. Calendars that already have a path are skipped, and so are Facebook
 * calendars and any calendar for which creation returns an empty path.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.calendar

import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

internal class CalendarPathUpdater(
    private val settings: Settings,
    private val timetableDAO: TimetableDAO,
    private val calendarDAO: CalendarDAO,
    private val calDavApiClient: CalDavApiClient,
) {

    /**
     * Appends the path and a trailing slash to the stored CaldavUserHomeset value. For example,
     * homeset "/home/" and path "work" give "/home/work/".
     */
    private fun buildHomesetPath(path: String): String {
        val homeset = settings.getSetting(SettingType.CaldavUserHomeset)
        return "$homeset$path/"
    }

    /**
     * Returns an empty string for Facebook calendars, which updatePaths then skips. Timetable
     * calendars also pass their timetable row, looked up by calendar ID, to createCalendar.
     */
    private fun resolveCalendarPath(calendar: Calendar): String {
        var path: String = ""

        val calendarType = calendar.calendarType
        if (calendarType == CalendarType.FACEBOOK) {
            Timber.i("facebook calendar [%s]", calendar.path)
        } else {
            var timetable: Timetable? = null
            if (calendarType == CalendarType.TIMETABLE) {
                timetable = timetableDAO.findById(calendar.calendarId)
            }

            path = calDavApiClient.createCalendar(calendar, timetable)
        }

        return path
    }

    fun updatePaths(calendars: List<Calendar>) {
        for (calendar in calendars) {
            // Only calendars with no path are sent to the server, and the path set below makes a
            // second call skip the same calendar object.
            if (StringUtils.isNotEmpty(calendar.path)) {
                continue
            }

            val path = resolveCalendarPath(calendar)
            if (StringUtils.isEmpty(path)) {
                continue
            }

            calendar.path = buildHomesetPath(path)
            calendarDAO.updateCalendar(calendar)
        }
    }

}
