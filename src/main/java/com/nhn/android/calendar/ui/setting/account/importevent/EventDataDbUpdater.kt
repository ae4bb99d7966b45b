/*
 * Stores an already built EventData for an imported event, plus the writes that follow it.
 * saveImportedEvent adds the schedule through scheduleBO with the IMPORT sync type. When the
 * import is a recurrence exception and the insert returned a positive id, it links the new event
 * to its parent series with a RepeatException. Finally it makes the target calendar visible if it
 * was hidden.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.RepeatExceptionBO
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.db.model.RepeatException
import com.nhn.android.calendar.support.UidGenerator
import com.nhn.android.calendar.sync.SyncType

class EventDataDbUpdater(
    private val scheduleBO: ScheduleBO,
    private val calendarBO: CalendarBO,
    private val repeatExceptionBO: RepeatExceptionBO
) {

    /**
     * Finds the parent series by turning the import's original sync id (empty when null) into the
     * import uid form; returns -1 when no stored event has that uid.
     */
    private fun findEventId(importEvent: ImportEvent): Long {
        val androidImportId = UidGenerator.toAndroidImportId(importEvent.originalSyncId.orEmpty())
        val eventId = scheduleBO.findEventDataByUid(androidImportId)?.event?.eventId
        return eventId ?: -1
    }

    private fun saveRepeatException(importEvent: ImportEvent, addEventId: Long) {
        val originalParentEventId = findEventId(importEvent)
        // With no stored parent the exception link is skipped quietly, and the event stays saved
        // as a standalone entry.
        if (originalParentEventId == -1L) {
            return
        }
        val repeatException = RepeatException().apply {
            eventId = addEventId
            exceptionDate = importEvent.getOriginalInstanceDatetime().formatIsoDate()
            parentEventId = originalParentEventId
        }
        repeatExceptionBO.addException(repeatException)
    }

    fun saveImportedEvent(
        eventData: EventData,
        importEvent: ImportEvent,
        targetCalendar: Calendar
    ) {
        val addEventId = scheduleBO.addScheduleWithChangeLog(eventData, SyncType.IMPORT)
        if (importEvent.isRecurrenceException() && addEventId > 0) {
            saveRepeatException(importEvent, addEventId)
        }
        if (!targetCalendar.visible) {
            calendarBO.setCalendarVisible(targetCalendar.calendarId, true)
        }
    }
}
