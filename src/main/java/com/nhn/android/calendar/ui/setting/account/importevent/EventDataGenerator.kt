/*
 * Assembles a complete EventData for one imported event by handing each part to its own generator,
 * each kept as a field. generateEventData fills the event, detail, repetition and notifications
 * from the ImportEvent. The same targetCalendar goes to both the event and the notification
 * builders. The uniqueId reaches only the event generator, which uses it as both schedule id and
 * uid.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.Dday
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.EventData
import com.nhn.android.calendar.db.model.EventDetail
import com.nhn.android.calendar.db.model.EventNotification
import com.nhn.android.calendar.db.model.Repetition

class EventDataGenerator {

    private val eventGenerator = EventGenerator()
    private val eventDetailGenerator = EventDetailGenerator()
    private val repetitionGenerator = RepetitionGenerator()
    private val eventNotificationGenerator = EventNotificationGenerator()

    private fun createEvent(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
        uniqueId: String
    ): Event {
        return eventGenerator.createEvent(importEvent, targetCalendar, uniqueId)
    }

    private fun createEventDetail(importEvent: ImportEvent): EventDetail {
        return eventDetailGenerator.generateDetail(importEvent)
    }

    private fun createNotifications(
        importEvent: ImportEvent,
        targetCalendar: Calendar
    ): ArrayList<EventNotification> {
        return eventNotificationGenerator.createNotifications(importEvent, targetCalendar)
    }

    private fun createRepetition(importEvent: ImportEvent): Repetition {
        return repetitionGenerator.createRepetition(importEvent)
    }

    fun generateEventData(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
        uniqueId: String
    ): EventData {

        return EventData().apply {
            event = createEvent(importEvent, targetCalendar, uniqueId)
            detail = createEventDetail(importEvent)
            repetition = createRepetition(importEvent)
            notifications = createNotifications(importEvent, targetCalendar)
            // These two parts are not read from importEvent: the D-day is a new Dday and the
            // invitee list is empty.
            dday = Dday()
            invitees = arrayListOf()
        }

    }


}
