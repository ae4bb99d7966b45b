/*
 * Converts a stored Event, or an EventData that wraps one with its detail, into an AdjustmentEvent
 * by copying fields one by one. The EventData overload first builds from the inner Event and then
 * adds owner, creator, organizer and sort order from the detail, so the Event mapping is the
 * shared base for both.
 */
package com.nhn.android.calendar.ui.schedule;

import android.text.TextUtils;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceFactory;

public class ScheduleEventBuilder {

    public static AdjustmentEvent toAdjustmentEvent(Event event) {
        AdjustmentEvent adjustmentEvent = new AdjustmentEvent();
        adjustmentEvent.scheduleKey = event.eventId;
        adjustmentEvent.calendarId = event.calendarId;
        adjustmentEvent.stickerId = event.stickerId;
        adjustmentEvent.content = event.content;
        adjustmentEvent.place = event.place;
        adjustmentEvent.scheduleType = ScheduleType.fromValue(event.scheduleType);

        // For a goal, the range runs from the start to the repeat end day rather than to the
        // event's own end, so it covers the whole goal period.
        if (event.goalType == GoalType.GOAL) {
            adjustmentEvent.baseRange = DatetimeRange.of(event.getStartDatetime(), event.repeatEndYmd);
        } else {
            adjustmentEvent.baseRange = DatetimeRange.of(event.getStartDatetime(), event.getEndDatetime());
        }

        // With no stored last-update text, the modified date falls back to a freshly constructed
        // Datetime. Otherwise the text is parsed in the calendar's current time zone.
        Datetime lastUpdateDate = new Datetime();
        if (!TextUtils.isEmpty(event.lastUpdateDatetime)) {
            lastUpdateDate = new Datetime(event.lastUpdateDatetime, CalendarTime.getInstance().getTimeZone());
        }
        adjustmentEvent.modifiedDate = lastUpdateDate;
        adjustmentEvent.completed = event.complete;

        // Only repeating events get a recurrence from RecurrenceFactory. Non-repeating ones have
        // it set to null explicitly.
        if (event.isRepeat()) {
            adjustmentEvent.repetitive = true;
            adjustmentEvent.recurrence = RecurrenceFactory.createRecurrence(event);
        } else {
            adjustmentEvent.repetitive = false;
            adjustmentEvent.recurrence = null;
        }

        adjustmentEvent.wait = event.waitSchedule;
        // appointment is true only when the appointment type is INVITEE. Any other type gives
        // false.
        adjustmentEvent.appointment = event.appointmentType == AppointmentType.INVITEE;
        adjustmentEvent.categoryColorId = event.categoryColorId;

        adjustmentEvent.goalType = event.goalType;
        adjustmentEvent.dateType = event.dateType;
        adjustmentEvent.subject = event.startTimezone;
        adjustmentEvent.scheduleId = event.scheduleId;

        return adjustmentEvent;
    }

    public static AdjustmentEvent toAdjustmentEvent(EventData eventData) {
        AdjustmentEvent adjustmentEvent = toAdjustmentEvent(eventData.getEvent());
        adjustmentEvent.ownerName = eventData.getDetail().ownerName;
        adjustmentEvent.creatorId = eventData.getDetail().creatorId;
        adjustmentEvent.organizer = eventData.getDetail().organizer;
        // The sort order is stored as its database code, not as the enum itself.
        adjustmentEvent.sortOrder = eventData.getDetail().sortOrder.getDbCode();
        return adjustmentEvent;
    }
}
