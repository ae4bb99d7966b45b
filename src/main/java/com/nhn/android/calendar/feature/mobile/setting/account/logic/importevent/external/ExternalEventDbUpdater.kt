/*
 * Copies the schedules of an imported calendar into a target calendar. updateImportedEvents loads
 * the source schedules and resets each one's identity fields so it is stored as a new event under
 * the current user. It drops events whose start and end SupportDateTime rejects, then saves the
 * rest with an IMPORT change log.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.external

import com.nhn.android.calendar.core.common.support.UidGenerator
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportCalendar
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.model.Schedule
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData

class ExternalEventDbUpdater(
    val scheduleBO: ScheduleBO,
    val calendarBO: CalendarBO,
) {
    // Detaches the copied event from its source so it is stored as a new event in the target calendar
    private fun resetScheduleForImport(
        schedule: Schedule,
        calendar: Calendar,
    ): EventData {
        // apply changes the EventData that schedule.eventData returns, and returns that same
        // object rather than a new one.
        return schedule.eventData.apply {
            event.eventId = -1L
            event.calendarId = calendar.calendarId
            // A null user id falls back to an empty string before the new uid is made.
            event.uid = UidGenerator.makeScheduleId(AuthHelper.getAuth().getUserId().orEmpty())
            event.scheduleId = ""
            event.schedulePath = ""
            event.eTag = ""
            event.appointmentType = AppointmentType.GENERAL

            // Invitees are cleared so the copy, now of GENERAL type, carries no attendees.
            invitees?.takeIf { it.isNotEmpty() }?.clear()
        }
    }

    fun updateImportedEvents(
        importCalendar: ImportCalendar,
        targetCalendar: Calendar,
    ) {
        val schedules = scheduleBO.getSchedules(importCalendar.calendarId)
        // With no schedules, nothing is saved and the target calendar's visibility stays as it
        // was.
        if (schedules.isEmpty()) {
            return
        }

        val migratedEvents = schedules.map { resetScheduleForImport(it, targetCalendar) }
        val supportedEvents = migratedEvents.filter { importDatetime ->
            SupportDateTime.isSupported(importDatetime.event.start, importDatetime.event.end)
        }

        // Visibility is switched on only when at least one event passed the date check and was
        // saved.
        supportedEvents.forEach { importDatetime ->
            scheduleBO.saveEventDataWithChangeLog(importDatetime, SyncType.IMPORT)
            if (!targetCalendar.isVisible) {
                calendarBO.setCalendarVisible(targetCalendar.calendarId, true)
            }
        }
    }
}
