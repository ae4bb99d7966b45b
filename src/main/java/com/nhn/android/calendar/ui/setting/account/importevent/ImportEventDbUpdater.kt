package com.nhn.android.calendar.ui.setting.account.importevent

import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.RepeatExceptionBO
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.EventData

/**
 * Imports provider events into a local calendar, skipping events that were already imported.
 */
class ImportEventDbUpdater(
    scheduleBO: ScheduleBO,
    calendarBO: CalendarBO,
    repeatExceptionBO: RepeatExceptionBO
) {
    private val filter = ImportEventFilter(scheduleBO)
    private val eventDataGenerator = EventDataGenerator()
    private val eventDataDbUpdater = EventDataDbUpdater(
        scheduleBO,
        calendarBO,
        repeatExceptionBO
    )

    private fun generateEventData(importEvent: ImportEvent, localCalendar: Calendar, uidAndroid: String): EventData {
        return eventDataGenerator.generateEventData(importEvent, localCalendar, uidAndroid)
    }

    private fun resolveUid(importEvent: ImportEvent, importCalendar: ImportCalendar): String? {
        return filter.resolveUid(importEvent, importCalendar)
    }

    private fun updateDb(eventData: EventData, importEvent: ImportEvent, calendar: Calendar) {
        eventDataDbUpdater.saveImportedEvent(eventData, importEvent, calendar)
    }

    fun importEvent(importEvent: ImportEvent, importCalendar: ImportCalendar, targetCalendar: Calendar) {
        // A null uid means the event or exception is already stored, so nothing is written.
        val uidAndroid = resolveUid(importEvent, importCalendar) ?: return
        val eventData = generateEventData(importEvent, targetCalendar, uidAndroid)
        if (!eventData.isMultiDay()) return
        updateDb(eventData, importEvent, targetCalendar)
    }

    /**
     * Rows marked deleted in the provider are never imported.
     */
    fun importEvents(importEventList: List<ImportEvent>, importCalendar: ImportCalendar, targetCalendar: Calendar) {
        importEventList
            .filter { !it.deleted }
            .forEach { importEvent ->
                importEvent(importEvent, importCalendar, targetCalendar)
            }
    }
}
