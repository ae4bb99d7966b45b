/*
 * Copies the events of a source calendar into a target calendar. Each schedule's event data gets a
 * new UID, the target calendar's id, an empty title, description and location, the general
 * appointment type and no invitees. Only multi-day events are then stored, with an IMPORT change
 * log, and the target calendar is made visible when at least one is stored.
 */
package com.nhn.android.calendar.ui.setting.account.importevent.external

import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.model.Schedule
import com.nhn.android.calendar.model.type.AppointmentType
import com.nhn.android.calendar.support.UidGenerator
import com.nhn.android.calendar.sync.SyncType
import com.nhn.android.calendar.ui.setting.account.importevent.ImportCalendar

internal class ExternalEventDbUpdater(
    val scheduleBO: ScheduleBO,
    val calendarBO: CalendarBO,
) {

    /**
     * apply edits this schedule's own eventData in place and returns that same object, so the
     * source Schedule carries the cleared fields too.
     */
    private fun Schedule.toImportedEvent(targetCalendar: Calendar): EventData {
        return this.eventData.apply {
            event.id = -1
            event.calendarId = targetCalendar.calendarId
            event.uid = UidGenerator.generateUid() // UID 변경
            event.title = ""
            event.description = ""
            event.location = ""
            event.appointmentType = AppointmentType.GENERAL

            // 참석자 제거
            if (invitees?.isNotEmpty() == true) invitees.clear()
        }
    }

    fun importEvents(importCalendar: ImportCalendar, targetCalendar: Calendar) {
        val calendarId = importCalendar.calendarId
        // ifEmpty { return } leaves importEvents at once when the source calendar has no
        // schedules, so nothing is mapped or stored.
        val eventDataList = scheduleBO.getSchedules(calendarId).ifEmpty { return }.map {
            it.toImportedEvent(targetCalendar = targetCalendar)
        }

        // 다일정만 가져온다.
        val backupEnabledEvents = eventDataList.filter { it.isMultiDay }

        backupEnabledEvents.forEach { importedEvent ->
            scheduleBO.addScheduleWithChangeLog(importedEvent, SyncType.IMPORT)

            if (!targetCalendar.isVisible) calendarBO.setCalendarVisible(targetCalendar.calendarId, true)
        }
    }
}
