/*
 * Builds a legacy EventData from a Habit model so habit data can go through event-based code.
 * Event fields are copied from the habit or derived from its start, end and repeat-end zoned
 * times. The repeat composition is fixed to REPEAT, and the habit's single optional notification
 * becomes the notification list.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import javax.inject.Inject

class ConvertHabitToEventDataUseCase @Inject constructor() {
    fun toEventData(habit: Habit): EventData {
        return EventData().apply {
            event = Event().apply {

                eventId = habit.eventId
                schedulePath = habit.schedulePath
                scheduleId = habit.scheduleId
                scheduleType = habit.scheduleType
                calendarId = habit.calendarId
                stickerId = habit.stickerId
                stickerPosition = habit.stickerPosition
                repeatEndDate = DatetimeSupport
                    .fromZonedDateTime(habit.repeatEndZonedDateTime())
                lastSyncDatetime = habit.lastSyncDatetime
                repeatCompositionType = RepeatCompositionType.REPEAT
                // The rule is stored twice, here on the Event and again through setRepetition
                // below, each time in a separate Repetition holding the same eventId and rrule.
                repetition = Repetition().apply {
                    eventId = habit.eventId
                    rrule = habit.rrule
                }
                // Stamped with the current time at conversion, not taken from the habit.
                lastUpdateDatetime = LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime)
                content = habit.title
                setStart(DatetimeSupport.fromZonedDateTime(habit.startZonedDateTime()))
                setEnd(DatetimeSupport.fromZonedDateTime(habit.endZonedDateTime()))
                statusCode = habit.statusCode
                // True only when the habit has a notification, which matches getNotificationList
                // returning it as the single entry.
                notificationYn = habit.notification != null
                startTimezone = habit.timeZone
                createDate = habit.createDate
                eTag = habit.eTag
                writerUuid = habit.writerUuid
            }
            // Only the eventId is set on the detail; other detail fields keep EventDetail
            // defaults.
            eventDetail = EventDetail().apply {
                eventId = habit.eventId
            }
            eventNotifications = getNotificationList(habit)
            setRepetition(
                Repetition().apply {
                    eventId = habit.eventId
                    rrule = habit.rrule
                }
            )
        }
    }

    /**
     * Returns a new mutable list each call: one element when the habit has a notification, empty
     * otherwise.
     */
    private fun getNotificationList(habit: Habit): ArrayList<EventNotification> {
        val notification = habit.notification
        if (notification != null) {
            return arrayListOf(notification)
        }
        return arrayListOf()
    }
}
