/*
 * Copies an event being edited into a fresh EventData so it can be registered as a new event.
 * Calendar, schedule type, content, sticker, repeat settings and rrule are copied. Start and end
 * are re-expressed in the app clock zone, and both timezone fields are set to that zone. A new
 * EventDetail names the current user as writer, and at most one notification is carried over.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.util.TimeZone
import javax.inject.Inject

class CreateEventDataForNewRegisterUseCase @Inject constructor() {
    fun createNewRegisterEventData(currentEditingEventData: EventData): EventData {
        // Only the rrule text is copied into a new Repetition; it stays null when the source event
        // has no repetition.
        val repetition = Repetition().apply {
            rrule = currentEditingEventData.event.repetition?.rrule
        }
        val event = Event().apply {
            eventId = -1L
            calendarId = currentEditingEventData.event.calendarId
            scheduleType = currentEditingEventData.event.scheduleType
            content = currentEditingEventData.event.content
            stickerId = currentEditingEventData.event.stickerId
            stickerPosition = currentEditingEventData.event.stickerPosition
            repeatCompositionType = currentEditingEventData.event.repeatCompositionType
            repeatEndDatetime = currentEditingEventData.event.repeatEndDatetime
            startTimezone = AppClock.getZoneId()
            endTimezone = AppClock.getZoneId()
            this.repetition = repetition
            // Start and end are passed through withTimeZone with the app zone so they match the
            // timezone fields set above.
            start = currentEditingEventData.event.start
                .withTimeZone(TimeZone.getTimeZone(AppClock.getZoneId()))
            end = currentEditingEventData.event.end
                .withTimeZone(TimeZone.getTimeZone(AppClock.getZoneId()))
            this.repetition = repetition
        }
        val eventDetail = EventDetail().apply {
            eventId = -1L
            writer = AuthHelper.getAuth().userId
        }

        val eventNotifications = arrayListOf<EventNotification>()

        // Only the first notification is copied, field by field into a new object; a null or empty
        // list leaves the new event without notifications.
        currentEditingEventData.eventNotifications?.let { notis ->
            if (!notis.isNullOrEmpty()) {
                eventNotifications.add(
                    EventNotification().apply {
                        alarmType = notis[0].alarmType
                        scheduleTime = notis[0].scheduleTime
                        actionType = notis[0].actionType
                        isDirect = notis[0].isDirect
                    },
                )
            }
        }

        return EventData().apply {
            this.event = event
            this.eventDetail = eventDetail
            this.repetition = repetition
            this.eventNotifications = eventNotifications
        }
    }
}
