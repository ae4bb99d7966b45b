/*
 * Manages local calendar rows and the data tied to them: timetables, members, widgets, schedules
 * and change logs. Most DAOs come from DatabaseFactory when the object is built. The configuration
 * DAO, the refresh sender and resource strings are fetched through a Hilt entry point from the
 * application context. New calendars get an auto-numbered default name and the current user as
 * owner. Deletions cascade to schedules, widget links and the saved visible-only calendar
 * preference, and some of them then send a refresh event.
 */
package com.nhn.android.calendar.legacy.database.bo

import android.text.TextUtils
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountDAO
import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.database.R
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import dagger.hilt.EntryPoints
import java.util.regex.Pattern

class CalendarBO {
    private val calendarDAO: CalendarDAO = DatabaseFactory.calendarDAO()
    private val timetableDAO: TimetableDAO = DatabaseFactory.timetableDAO()
    private val widgetDAO: WidgetDAO = DatabaseFactory.widgetDAO()
    private val externalAccountDAO: ExternalAccountDAO = DatabaseFactory.externalAccountDAO()
    private val changeLogBO: ChangeLogBO = ChangeLogBO()
    private val calendarMemberDAO: CalendarMemberDAO = DatabaseFactory.calendarMemberDAO()
    /**
     * Resolved on first use, so building a CalendarBO does not resolve the entry point for this
     * DAO.
     */
    private val configurationDAO: ConfigurationDAO by lazy { entryPoint.getConfigurationDAO() }
    private val subjectDAO: SubjectDAO = DatabaseFactory.subjectDAO()
    private val scheduleBO: ScheduleBO = ScheduleBO()
    /**
     * A getter, so every access looks up the entry point and the sender again.
     */
    private val refreshSender: RefreshEventSender
        get() = entryPoint.getRefreshEventSender()

    private fun saveTimetable(timetable: Timetable) {
        timetableDAO.insert(timetable)
    }

    fun findTimetable(calendarId: Long): Timetable? {
        return timetableDAO.findById(calendarId)
    }

    fun getAllCalendars(): ArrayList<Calendar> {
        return calendarDAO.getTimetableCalendars()
    }

    fun getAllCalendarIds(): ArrayList<Long> {
        return calendarDAO.getVisibleCalendarIds()
    }

    /**
     * Passes the external account ids that allow writing to the DAO, then asks the callback for a
     * prefix for each calendar, giving it that calendar's member count. A prefix changes the names
     * on the returned objects, so those names differ from the stored ones.
     */
    fun getCalendarsWithPrefix(
        isOnlyWritable: Boolean,
        getCalendarPrefix: (calendar: Calendar, memberCount: Int) -> String,
    ): ArrayList<Calendar> {
        val calendars: ArrayList<Calendar> = calendarDAO.getWritableCalendars(
            isOnlyWritable,
            externalAccountDAO.findAccountIdsForWrite(),
        )

        calendars.forEach { calendar: Calendar ->
            val prefix = getCalendarPrefix(
                calendar,
                calendarMemberDAO.findMembersByCalendarId(calendar.calendarId).size,
            )
            // A null or empty prefix leaves the name unchanged.
            if (!TextUtils.isEmpty(prefix)) {
                calendar.name = prefix + calendar.name
            }
        }
        return calendars
    }

    private fun createDefaultCalendar(): Calendar {
        return buildNamedCalendar(nextCalendarName)
    }

    /**
     * The owner is the logged-in user's id from AuthHelper, and the sort order comes from
     * nextCalendarOrder.
     */
    private fun buildNamedCalendar(name: String): Calendar {
        return Calendar().apply {
            ownerId = AuthHelper.getAuth().userId
            sortOrder = nextCalendarOrder
            this.name = name
        }
    }

    /**
     * Finds the highest "(n)" number among the existing calendar names and adds one. Example:
     * names "A (2)" and "B (5)" give 5, so the result is the my_calendar string followed by "
     * (6)". With no numbered names the result ends in " (1)".
     */
    private val nextCalendarName: String
        get() {
            val calendarNames = calendarDAO.getCalendarNames()
            var maxNumber = 0

            for (name in calendarNames) {
                // The pattern matches a run of digits directly before ")"; find() is called once,
                // so only the first such run in each name counts.
                val matcher = calendarNumberPattern.matcher(name)
                if (!matcher.find()) {
                    continue
                }
                val number = matcher.group()
                // Skipping Int.MAX_VALUE keeps the maxNumber++ below from overflowing. Larger
                // numbers fail toIntOrNull and are skipped too.
                if (number == Int.MAX_VALUE.toString()) {
                    continue
                }

                val parsed = number.toIntOrNull() ?: continue
                if (parsed > maxNumber) {
                    maxNumber = parsed
                }
            }
            maxNumber++

            return entryPoint.getResourcesProvider().getString(R.string.my_calendar) + " ($maxNumber)"
        }

    /**
     * Uses the DAO's current maximum sort order as it is.
     */
    private val nextCalendarOrder: Int
        get() = calendarDAO.getMaxSortOrder()

    /**
     * Creates a hidden TIMETABLE calendar. The default name from createDefaultCalendar is replaced
     * by the given name, even when that name is null. A colorId of 0 keeps the default color, and
     * the notification times are set only when actionType is not NONE.
     */
    fun addTimetableCalendar(
        name: String?,
        timetable: Timetable,
        actionType: AlarmActionType,
        scheduleNotiTime: String?,
        colorId: Int,
    ): Long {
        val calendar = createDefaultCalendar().apply {
            this.name = name
            calendarType = CalendarType.TIMETABLE
            this.actionType = actionType
            isVisible = false
            if (colorId != 0) {
                this.colorId = colorId
            }
            if (actionType != AlarmActionType.NONE) {
                this.scheduleNotiTime = scheduleNotiTime
                anniversaryNotiTime = "-PH12H"
            }
        }

        // The calendar must be inserted first: its new id becomes the timetable's calendarId,
        // which is the key that findTimetable and deleteTimetableCalendar use.
        val calendarId = saveCalendarWithLog(calendar)
        timetable.calendarId = calendarId
        timetable.timetableVersion = 2
        saveTimetable(timetable)
        return calendarId
    }

    /**
     * Inserts before logging, so the change log entry sees the id assigned by the insert.
     */
    private fun saveCalendarWithLog(calendar: Calendar): Long {
        calendar.calendarId = insertCalendar(calendar)
        changeLogBO.addChangeLog(calendar)
        return calendar.calendarId
    }

    /**
     * Fills a missing path from the stored row before updating. The members listed in
     * calendar.members are deleted only when the update changed at least one row. Returns the
     * update count.
     */
    fun updateCalendar(calendar: Calendar): Int {
        copyMissingFields(calendar)

        val result: Int = calendarDAO.updateCalendar(calendar)
        val members = calendar.members
        if (result > 0 && members != null) {
            calendarMemberDAO.deleteMembers(members)
        }
        return result
    }

    /**
     * Acts only when path is empty. It copies the stored path, and if no stored row exists the
     * calendar is left as it is.
     */
    private fun copyMissingFields(calendar: Calendar) {
        if (TextUtils.isEmpty(calendar.path)) {
            val oldCalendar = calendarDAO.findCalendarByIdValue(calendar.calendarId) ?: return
            if (TextUtils.isEmpty(calendar.path)) {
                calendar.path = oldCalendar.path
            }
        }
    }

    /**
     * Deletes the calendar row, its schedules and its members. Returns only calendarDAO's delete
     * count, so the results of the other steps are not reported.
     */
    fun deleteCalendar(calendarId: Long): Int {
        val result = calendarDAO.deleteByCalendarId(calendarId)

        scheduleBO.deleteAllSchedules(calendarId)

        calendarMemberDAO.deleteByCalendarId(calendarId)

        // If the deleted calendar was the one stored as visible-only, the preference is reset to
        // -1 so that it no longer names the deleted calendar.
        if (calendarId == NaverCalendarInfo.getVisibleOnlyCalendarPrefs()) {
            NaverCalendarInfo.setVisibleOnlyCalendar(-1L)
        }

        widgetDAO.resetWidgetsCalendar(calendarId)

        entryPoint.getRefreshEventSender().sendRefreshEvent()

        return result
    }

    /**
     * Returns 1 for any non-null calendar, whatever the delete did, and 0 for null. Timetable
     * calendars take the timetable delete path.
     */
    fun removeCalendar(calendar: Calendar?): Int {
        return if (calendar != null) {
            if (CalendarType.TIMETABLE == calendar.calendarType) {
                deleteTimetableCalendar(calendar.calendarId)
            } else {
                deleteCalendar(calendar.calendarId)
            }
            1
        } else {
            0
        }
    }

    /**
     * Unlike deleteCalendar, removes events through deleteEventsInAccount, keeps member rows and
     * sends no refresh event.
     */
    fun deleteLocalCalendar(calendarId: Long) {
        calendarDAO.deleteByCalendarId(calendarId)

        scheduleBO.deleteEventsInAccount(calendarId)

        if (calendarId == NaverCalendarInfo.getVisibleOnlyCalendarPrefs()) {
            NaverCalendarInfo.setVisibleOnlyCalendar(-1L)
        }

        widgetDAO.resetWidgetsCalendar(calendarId)
    }

    /**
     * Also deletes the timetable row and its subjects, and unlinks widgets instead of resetting
     * them.
     */
    fun deleteTimetableCalendar(calendarId: Long) {
        calendarDAO.deleteByCalendarId(calendarId)

        timetableDAO.deleteById(calendarId)

        // Sets the visible timetable setting to -1 without checking which calendar it held.
        configurationDAO.setTimetableVisible(-1L)
        subjectDAO.deleteByCalendarId(calendarId)
        scheduleBO.deleteAllSchedules(calendarId)

        widgetDAO.unlinkWidgetsCalendar(calendarId)

        refreshSender.sendRefreshEvent()
    }

    /**
     * A calendarId of -1 marks an unsaved calendar. For an update the row count is dropped and the
     * existing id is returned, so the caller cannot tell whether any row changed.
     */
    fun saveOrUpdateCalendar(calendar: Calendar): Long {
        return if (calendar.calendarId == -1L) {
            saveNewCalendar(calendar)
        } else {
            updateCalendar(calendar)
            calendar.calendarId
        }
    }

    fun setCalendarVisible(calendarId: Long, isVisible: Boolean) {
        calendarDAO.updateVisibleYn(calendarId, isVisible)
    }

    /**
     * Unlike saveNewCalendar, does not write the new id back into the calendar object.
     */
    fun insertCalendarOnly(calendar: Calendar): Long {
        return calendarDAO.insert(calendar)
    }

    fun updateCalendarOnly(calendar: Calendar): Long {
        return calendarDAO.updateCalendar(calendar).toLong()
    }

    private fun insertCalendar(calendar: Calendar): Long {
        calendar.calendarId = calendarDAO.insert(calendar)
        return calendar.calendarId
    }

    /**
     * Inserts without a change log entry, unlike saveCalendarWithLog, which addTimetableCalendar
     * uses.
     */
    fun saveNewCalendar(calendar: Calendar): Long {
        calendar.calendarId = insertCalendar(calendar)
        return calendar.calendarId
    }

    fun getCalendar(calendarId: Long): Calendar? {
        return calendarDAO.findCalendarByIdValue(calendarId)
    }

    fun getCalendarByName(path: String?): Calendar? {
        return calendarDAO.findCalendarByPath(path)
    }

    fun getCalendarByNameAndAccount(path: String?, accountId: Long): Calendar? {
        return calendarDAO.findCalendarByPathAndAccount(path, accountId)
    }

    fun getCalendarsByAccount(accountId: Long): ArrayList<Calendar> {
        return calendarDAO.getCalendarsByAccountId(accountId)
    }

    fun getCalendarList(): ArrayList<Calendar> {
        return calendarDAO.getNonDomainCalendars()
    }

    fun countMembers(id: Long): Int {
        return calendarMemberDAO.findMembersByCalendarId(id).size
    }

    val defaultCalendarCursor: Calendar?
        get() = calendarDAO.findDefaultCalendar()

    /**
     * Returns -1 when no default calendar is found.
     */
    fun getDefaultCalendarId(): Long {
        return defaultCalendarCursor?.calendarId ?: -1L
    }

    /**
     * The calendar id of the first stored timetable, or -1 when none exists.
     */
    val timetableCalendarId: Long
        get() {
            return timetableDAO.findFirst()?.calendarId ?: -1L
        }

    val primaryCalendar: Calendar?
        get() = calendarDAO.findHabitCalendar()

    fun getFilteredCalendars(isSubscribed: Boolean, accountId: Long): ArrayList<Calendar> {
        val calendars: ArrayList<Calendar> = calendarDAO.getCalendarsByAccount(
            isSubscribed,
            accountId,
        )
        return calendars
    }

    fun getVisibleCalendars(): ArrayList<Calendar> {
        val calendars: ArrayList<Calendar> = calendarDAO.getCalendars()
        val result: ArrayList<Calendar> = ArrayList<Calendar>()

        for (calendar in calendars) {
            // && binds tighter than ||, so this skips shared calendars whose isMaster() is false
            // and every timetable calendar.
            if (calendar.isShared && !calendar.isMaster() || calendar.isTimetable) {
                continue
            }
            result.add(calendar)
        }

        return result
    }

    companion object {
        private val calendarNumberPattern: Pattern = Pattern.compile("[\\d]+(?=\\))")
        /**
         * Looked up again on every access rather than cached.
         */
        private val entryPoint: CalendarBOEntryPoint
            get() = EntryPoints.get(ContextLocator.getApplicationContext(), CalendarBOEntryPoint::class.java)
    }
}
