package com.nhn.android.calendar.legacy.model.ui

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.goal.GoalType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData

/**
 * Maps a stored Event onto a new AdjustmentEvent. The EventData overload reuses this and then adds
 * the detail fields.
 */
object ScheduleEventBuilder {
    @JvmStatic
    fun build(event: Event): AdjustmentEvent {
        val adjustmentEvent = AdjustmentEvent().apply {
            setScheduleId(event.eventId)
            setCalendarId(event.calendarId)
            setDisplayMode(event.stickerId)
            setContent(event.content)
            setPlace(event.place)
            setScheduleType(ScheduleType.fromValue(event.scheduleType))
            // Goal events run from the range start to the repeat end datetime. All other events
            // use their own range end.
            setRange(
                if (event.goalType == GoalType.GOAL) {
                    DatetimeRange.create(event.getRangeStart(), event.repeatEndDatetime)
                } else {
                    DatetimeRange.create(event.getRangeStart(), event.getRangeEnd())
                },
            )
            setDatetime(
                if (event.lastUpdateDatetime.isNullOrEmpty()) {
                    Datetime()
                } else {
                    Datetime(event.lastUpdateDatetime, AppClock.getTimeZone())
                },
            )
            setRepeated(event.completeYn)
            setAlarm(event.isRepeat)
            setCompleted(event.waitScheduleYn)
            setVisible(event.appointmentType == AppointmentType.INVITEE)
            setColorIndex(event.categoryColorId)
            setGoalType(event.goalType)
            setDateType(event.dateType)
            setCategory(event.startTimezone)
            setNote(event.scheduleId)
            setTitle(event.start.formatIsoDate())
        }

        return adjustmentEvent
    }

    @JvmStatic
    fun build(eventData: EventData): AdjustmentEvent {
        val event = eventData.event
        // The base fields are set first, and the eventDetail fields are then set on the same
        // object.
        val adjustmentEvent = build(event)
        adjustmentEvent.setMemo(eventData.eventDetail.getMemo())
        adjustmentEvent.setUrl(eventData.eventDetail.getUrl())
        adjustmentEvent.setMeta(eventData.eventDetail.meta)
        adjustmentEvent.setSequence(eventData.eventDetail.sequenceType.dbCode)
        return adjustmentEvent
    }
}
