/*
 * Records pending sync changes for events, keyed by event id together with local calendar id. add,
 * logUpdate and remove pass the Event inside an EventData to saveEventChange, which inserts a row
 * or updates the existing row's status and modify time. Removing a repeat exception instead marks
 * its parent event modified and resets the child link through RepeatExceptionBO. Removing an event
 * with no server path drops its pending change instead. The calendar-level methods do nothing and
 * return false.
 */
package com.nhn.android.calendar.legacy.database.logger

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.event.model.EventChange
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData

class EventChangeLogger : ChangeLogger {

    private val eventChangeDao = DatabaseFactory.eventChangeDAO()
    private val repeatExceptionDao = DatabaseFactory.repetitionExceptionDAO()
    private val eventDao = DatabaseFactory.eventDAO()

    private val repeatExceptionBo = RepeatExceptionBO()

    @Synchronized
    private fun saveEventChange(beforeEvent: Event?, event: Event, status: ChangeStatus): Boolean {
        val change = eventChangeDao.findByScheduleAndCalendar(event.eventId, event.calendarId)
        if (change == null) {
            eventChangeDao.insert(EventChange().apply {
                this.beforeCalendarId = beforeEvent?.calendarId ?: -1L
                this.localCalendarId = event.calendarId
                this.localScheduleId = event.eventId
                this.serverCalendarId = event.schedulePath

                this.changeStatus = status
                this.registerDatetime = Datetime().epochMillis
                this.modifyDatetime = this.registerDatetime
            })
        } else {
            change.apply {
                this.changeStatus = status
                this.modifyDatetime = Datetime().epochMillis
            }.run {
                eventChangeDao.updateChange(this)
            }
        }
        return true
    }

    override fun logUpdate(oldBean: Any?, bean: Any): Boolean {
        // Both beans must be EventData whose event is non-null, or the !! throws
        // NullPointerException. The previous event only supplies the before-calendar id when a new
        // row is inserted.
        val beforeEventData = oldBean as EventData?
        val eventData = bean as EventData
        return beforeEventData
            ?.let {
                saveEventChange(beforeEventData.event, eventData.event!!, ChangeStatus.MOIDFY)
            } ?: saveEventChange(null, eventData.event!!, ChangeStatus.MOIDFY)
    }

    override fun add(bean: Any) =
        saveEventChange(null, (bean as EventData).event!!, ChangeStatus.CREATE)

    override fun logDatetimeChange(localCalendarId: Long, deleteEvents: Boolean, datetime: Datetime?) =
        false

    override fun logChange(localCalendarId: Long, deleteEvents: Boolean) =
        false

    /**
     * Returns null if the event has no repeat exception record, if its parent id is null, or if
     * the parent event is not found.
     */
    fun getRepeatExceptionEvent(eventId: Long) =
        repeatExceptionDao.getByEventId(eventId)?.parentEventId?.let {
            eventDao.findEventById(it)
        }

    fun deleteEventChange(calendarId: Long, eventId: Long): Boolean {
        eventChangeDao.deleteByScheduleAndCalendar(eventId, calendarId)
        return true
    }

    override fun remove(bean: Any): Boolean {
        val bean = bean as EventData
        val event: Event
        val status: ChangeStatus
        // Removing a repeat exception is logged as a modification of its parent event.
        if (RepeatCompositionType.EXCEPT === bean.event.repeatCompositionType) {
            // If the parent event is not found, the method returns false before the child link is
            // reset, so nothing changes.
            event = getRepeatExceptionEvent(bean.event.eventId) ?: return false
            repeatExceptionBo.resetChildEventId(bean.event.eventId)
            status = ChangeStatus.MOIDFY
        } else {
            status = ChangeStatus.REMOVE
            event = bean.event
            // An event with no server path was never synced, so its pending change row is deleted
            // instead of being logged as REMOVE.
            if (event.schedulePath.isNullOrEmpty()) {
                return deleteEventChange(event.calendarId, event.eventId)
            }
        }
        return saveEventChange(null, event, status)
    }
}
