/*
 * Copies the fields of a stored Event into a new AdjustmentEvent, with computed values for range,
 * untilDate, visible and title. The EventData overload runs the Event overload on eventData.event,
 * then fills memo and url from eventData.eventDetail, so both paths share one mapping.
 */
package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.goal.GoalType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData

object ScheduleEventBuilder {
    @JvmStatic
    fun build(event: Event): AdjustmentEvent {
        val adjustmentEvent = AdjustmentEvent().apply {
            key = event.eventId
            calendarId = event.calendarId
            displayMode = event.stickerId
            content = event.content
            location = event.place
            type = event.scheduleType
            // GOAL events span from start to repeatEndDatetime; every other goal type spans from
            // start to end.
            range = (
                if (event.goalType == GoalType.GOAL) {
                    DatetimeRange.create(event.start, event.repeatEndDatetime)
                } else {
                    DatetimeRange.create(event.start, event.end)
                }
            )
            // A null or empty lastUpdateDatetime gives a default-constructed Datetime; otherwise
            // the string is read in AppClock's time zone.
            untilDate = (
                if (event.lastUpdateDatetime.isNullOrEmpty()) {
                    Datetime()
                } else {
                    Datetime(event.lastUpdateDatetime, AppClock.getTimeZone())
                }
            )
            repeated = event.isRepeat
            alarm = event.notificationYn
            completed = event.completeYn
            pending = event.waitScheduleYn
            // True only for INVITEE appointments; any other appointment type gives false.
            visible = event.appointmentType == AppointmentType.INVITEE
            color = event.categoryColorId
            goalType = event.goalType
            dateType = event.dateType
            category = event.startTimezone
            note = event.scheduleId
            // title receives the ISO date text of the start, not the content.
            title = event.start.formatIsoDate()
        }

        return adjustmentEvent
    }

    @JvmStatic
    fun build(eventData: EventData): AdjustmentEvent {
        val event = eventData.event
        // Any change to the Event mapping therefore reaches both overloads; this one only adds the
        // two detail fields.
        val adjustmentEvent = build(event)
        adjustmentEvent.memo = eventData.eventDetail.memoContent
        adjustmentEvent.url = eventData.eventDetail.shortUrl
        return adjustmentEvent
    }
}
