/*
 * Imports the rows of one device calendar into a target app calendar. importEvents drops deleted
 * rows and handles rows without an original instance before rows that override one occurrence, so
 * the filter can find an already saved master. Each cancelled occurrence becomes a repeat
 * exception. Every other row gets a uid from ImportEventFilter, is turned into EventData, and is
 * saved only if SupportDateTime accepts its start and end. The filter, generator and DB updater
 * are built once per instance, and the filter and DB updater share the same ScheduleBO.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData

internal class ImportEventDbUpdater(
    scheduleBO: ScheduleBO,
    calendarBO: CalendarBO,
    repeatExceptionBO: RepeatExceptionBO,
) {
    private val filter = ImportEventFilter(scheduleBO)
    private val eventDataGenerator = EventDataGenerator()
    private val eventDataDbUpdater = EventDataDbUpdater(
        scheduleBo = scheduleBO,
        calendarBo = calendarBO,
        repeatExceptionBo = repeatExceptionBO,
    )

    private fun generateEventData(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
        id: String,
    ): EventData = eventDataGenerator.generate(importEvent, targetCalendar, id)

    private fun resolveUid(
        importEvent: ImportEvent,
        importCalendar: ImportCalendar,
    ): String? = filter.resolveEventUid(importEvent, importCalendar)

    private fun saveEventData(
        eventData: EventData,
        importEvent: ImportEvent,
        targetCalendar: Calendar,
    ) {
        eventDataDbUpdater.applyImportedEvent(eventData, importEvent, targetCalendar)
    }

    fun importEvent(
        importEvent: ImportEvent,
        importCalendar: ImportCalendar,
        targetCalendar: Calendar,
    ) {
        // This check runs before uid resolution, so a cancelled occurrence never creates an event
        // of its own.
        if (importEvent.isCancelledOccurrence()) {
            eventDataDbUpdater.addMissingRepeatException(importEvent)
            return
        }

        // A null uid means the filter wants the row skipped, because it is already imported or its
        // occurrence already has a schedule.
        val resolvedUid = resolveUid(importEvent, importCalendar) ?: return

        val eventData = generateEventData(importEvent, targetCalendar, resolvedUid)

        // Rows whose start and end are rejected by SupportDateTime.isSupported are dropped without
        // saving.
        if (SupportDateTime.isSupported(
                eventData.event.start,
                eventData.event.end,
            ).not()
        ) {
            return
        }

        saveEventData(eventData, importEvent, targetCalendar)
    }

    fun importEvents(
        importEventList: List<ImportEvent>,
        importCalendar: ImportCalendar,
        targetCalendar: Calendar,
    ) {
        val filtered = importEventList.filterNot { it.deleted }
        // partition puts matching rows first, so rows that have an original instance land in
        // eventsWithOriginal.
        val (eventsWithOriginal, eventsWithoutOriginal) = filtered
            .partition { it.hasOriginalInstance() }

        // Masters and standalone rows go first, so that exceptions can be attached to a master
        // saved earlier in this same run.
        val orderedEvents = eventsWithoutOriginal + eventsWithOriginal

        orderedEvents.forEach { event ->
            importEvent(
                importEvent = event,
                importCalendar = importCalendar,
                targetCalendar = targetCalendar,
            )
        }
    }
}
