/*
 * Writes an imported event to the local store and links it to the recurring event it came from.
 * applyImportedEvent saves the EventData with an import change log and, for an import that is an
 * instance of another event, records a repeat exception from the parent event to the saved one. It
 * then makes the target calendar visible. addMissingRepeatException records an exception for a
 * date of the parent that has none yet. Both paths find the parent through findEventId, and write
 * nothing when no parent is stored.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import com.nhn.android.calendar.core.common.support.UidGenerator
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException

internal class EventDataDbUpdater(
    private val scheduleBo: ScheduleBO,
    private val calendarBo: CalendarBO,
    private val repeatExceptionBo: RepeatExceptionBO,
) {
    fun addMissingRepeatException(importEvent: ImportEvent) {
        val parentEventId = findEventId(importEvent)
        if (parentEventId == -1L) return

        val exceptionDate = importEvent.formatDate()
        val existsRepeatException = repeatExceptionBo.getException(
            parentEventId = parentEventId,
            date = exceptionDate,
        ) != null
        // Checking first for an exception on this parent and date keeps repeated imports from
        // adding duplicate exceptions.
        if (existsRepeatException) return

        RepeatException().apply {
            this.parentEventId = parentEventId
            this.exceptionDate = exceptionDate
            // Unlike addRepeatException, no replacement event id is stored here, and -1 takes its
            // place.
            this.eventId = -1L
        }.also { repeatException ->
            repeatExceptionBo.addException(repeatException)
        }
    }

    fun applyImportedEvent(
        eventData: EventData,
        importEvent: ImportEvent,
        targetCalendar: Calendar,
    ) {
        val eventId = scheduleBo.saveEventDataWithChangeLog(eventData, SyncType.IMPORT)

        // The exception is linked only when the import has an original instance and the save
        // returned a positive id.
        if (importEvent.hasOriginalInstance() && eventId > 0L) {
            addRepeatException(importEvent, eventId)
        }

        // A hidden target calendar is switched on so the imported events show up in it.
        if (!targetCalendar.isVisible) {
            calendarBo.setCalendarVisible(
                calendarId = targetCalendar.calendarId,
                isVisible = true,
            )
        }
    }

    private fun addRepeatException(
        importEvent: ImportEvent,
        exceptionEventId: Long,
    ) {
        val parentEventId = findEventId(importEvent)
        if (parentEventId == -1L) return

        RepeatException().apply {
            eventId = exceptionEventId
            exceptionDate = importEvent.formatDate()
            this.parentEventId = parentEventId
        }.also { repeatException ->
            repeatExceptionBo.addException(repeatException)
        }
    }

    // Returns -1 when no stored event matches the original sync id
    private fun findEventId(importEvent: ImportEvent): Long {
        // A null original sync id becomes an empty string before the import key is built.
        val androidImportId = UidGenerator.makeAndroidImportId(importEvent.originalSyncId.orEmpty())
        return scheduleBo.getEventDataByKey(androidImportId)?.event?.eventId
            ?: -1L
    }
}
