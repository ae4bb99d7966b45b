/*
 * Assembles a full EventData for one imported event by handing each part to its own generator: the
 * event row, its detail, repetition and notifications. Each generator is created once per
 * EventDataGenerator and reused for every call to generate. The D-day and invitee parts are not
 * derived from the import and start empty.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.util.ArrayList

internal class EventDataGenerator {
    private val eventGenerator = EventGenerator()
    private val eventDetailGenerator = EventDetailGenerator()
    private val repetitionGenerator = RepetitionGenerator()
    private val eventNotificationGenerator = EventNotificationGenerator()

    /**
     * uniqueId becomes the event's schedule id, uid and the file name in its schedule path, as set
     * in EventGenerator.
     */
    fun generate(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
        uniqueId: String,
    ): EventData {
        return EventData().apply {
            this.event = createEvent(
                importEvent = importEvent,
                targetCalendar = targetCalendar,
                uniqueId = uniqueId,
            )
            this.eventDetail = createDetail(importEvent)
            this.repetition = createRepetition(importEvent)
            // Notifications depend on both the import's alarm flag and the target calendar's alarm
            // settings, so the calendar is passed along.
            this.eventNotifications = createNotifications(importEvent, targetCalendar)
            // Only these two parts are filled with fresh objects rather than values derived from
            // the import.
            this.dday = Dday()
            this.invitees = arrayListOf()
        }
    }

    private fun createEvent(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
        uniqueId: String,
    ): Event {
        return eventGenerator.createEvent(
            importEvent = importEvent,
            targetCalendar = targetCalendar,
            uniqueId = uniqueId,
        )
    }

    private fun createDetail(importEvent: ImportEvent): EventDetail {
        return eventDetailGenerator.generate(importEvent)
    }

    private fun createRepetition(importEvent: ImportEvent): Repetition {
        return repetitionGenerator.createRepetition(importEvent)
    }

    private fun createNotifications(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
    ): ArrayList<EventNotification> {
        return eventNotificationGenerator.createNotifications(
            importEvent = importEvent,
            targetCalendar = targetCalendar,
        )
    }
}
