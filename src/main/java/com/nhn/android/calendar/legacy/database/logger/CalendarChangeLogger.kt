/*
 * Records pending sync changes for calendars in a change table, one row per local calendar id.
 * add, logUpdate and remove all go through saveCalendarChange, which inserts a row or overwrites
 * the existing row's status, so the latest status wins. logChange and logDatetimeChange delete
 * that row, and they can also delete the calendar's event change rows. The read-then-write paths
 * are synchronized on this instance.
 */
package com.nhn.android.calendar.legacy.database.logger

import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.calendar.model.CalendarChange
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.calendar.toRemovedMemberJson

class CalendarChangeLogger : ChangeLogger {

    private val calendarChangeDao = DatabaseFactory.calendarChangeDAO()
    private val eventChangeDao = DatabaseFactory.eventChangeDAO()

    /**
     * Upsert keyed by local calendar id. On insert, the register and modify times share one
     * timestamp. On update, only status, modify time and the removed-member JSON change; the
     * server path and register time stay as first logged. Null members are stored as the JSON text
     * "[]". Always returns true.
     */
    @Synchronized
    private fun saveCalendarChange(calendar: Calendar, status: ChangeStatus): Boolean {
        val change = calendarChangeDao.findByLocalCalendarId(calendar.calendarId)
        val members = calendar.members
        val removedMemberListJson = if (members != null) toRemovedMemberJson(members) else "[]"
        if (change == null) {
            calendarChangeDao.insert(CalendarChange().apply {
                this.localCalendarId = calendar.calendarId
                this.serverCalendarId = calendar.path
                this.changeStatus = status
                this.registerDateTime = Datetime().epochMillis
                this.modifyDateTime = this.registerDateTime
                this.removedMemberList = removedMemberListJson
            })
        } else {
            change.apply {
                this.changeStatus = status
                this.modifyDateTime = Datetime().epochMillis
                this.removedMemberList = removedMemberListJson
            }.run {
                calendarChangeDao.updateChange(this)
            }
        }
        return true
    }

    override fun logUpdate(oldBean: Any?, bean: Any): Boolean {
        val calendar = bean as Calendar
        // A calendar with no server path is not logged as modified, and the method returns false.
        if (calendar.path.isNullOrEmpty()) {
            return false
        }
        return saveCalendarChange(calendar, ChangeStatus.MOIDFY)
    }

    override fun add(bean: Any): Boolean {
        // Creation is logged only while the network is connected. An add made offline returns
        // false and writes no change row.
        return if (NetworkUtils.isNetworkConnected(ContextLocator.getApplicationContext())) {
            saveCalendarChange(bean as Calendar, ChangeStatus.CREATE)
        } else false
    }

    // Drops the logged change only if it has not been modified since the given time.
    @Synchronized
    override fun logDatetimeChange(localCalendarId: Long, deleteEvents: Boolean, datetime: Datetime?): Boolean {
        // A null datetime returns true without touching anything. Otherwise the row is deleted
        // only on an exact millisecond match. For example, a row still at 1000 when 1000 is passed
        // is dropped, but a row moved to 1500 by a later edit is kept. Both cases return true.
        datetime?.also {
            calendarChangeDao.findByLocalCalendarId(localCalendarId)?.also {
                if (it.modifyDateTime == datetime.epochMillis) {
                    logChange(localCalendarId, deleteEvents)
                }
            }
        } ?: return true
        return true
    }

    /**
     * This method is not synchronized itself. It deletes the calendar's change row, and when
     * deleteEvents is true it also deletes every event change logged under that calendar id.
     */
    override fun logChange(localCalendarId: Long, deleteEvents: Boolean): Boolean {
        calendarChangeDao.deleteByLocalCalendarId(localCalendarId)
        if (deleteEvents) {
            eventChangeDao.deleteByCalendar(localCalendarId)
        }
        return true
    }

    override fun remove(bean: Any): Boolean {
        val calendar = bean as Calendar
        // A calendar never stored on the server has nothing to remove remotely. Its pending
        // changes, including its event changes, are discarded instead of being logged as REMOVE.
        if (calendar.path.isNullOrEmpty()) {
            logChange(calendar.calendarId, true)
            return true
        }
        return saveCalendarChange(calendar, ChangeStatus.REMOVE)
    }
}
