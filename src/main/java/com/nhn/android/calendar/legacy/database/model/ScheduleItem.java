/*
 * Holds one schedule's state around an EventData whose event backs nearly every getter and setter,
 * plus a separate standalone Event, a date range, a recurrence and a repeat exception. Most
 * accessors map their name onto an Event field with a different name, so the field pairing decides
 * what is stored, and several methods share one field. Reads dereference eventData's event
 * directly, so a replacement EventData must carry an event. setDateRange is the only method that
 * validates its input.
 */
package com.nhn.android.calendar.legacy.database.model;

import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.goal.GoalType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.exception.CalendarException;
import com.nhn.android.calendar.legacy.exception.ErrorCode;
import com.nhn.android.calendar.legacy.model.db.dday.Dday;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException;
import com.nhn.android.calendar.legacy.recurrence.Recurrence;

import java.util.TimeZone;

/**
 * 일정 하나의 데이터를 저장하기 위한 객체
 *
 */
public class ScheduleItem {
    /**
     * Stays null until setDateRange accepts a range.
     */
    DatetimeRange dateRange;
    EventData eventData = new EventData();
    /**
     * This standalone event is separate from eventData's event. Only getTimeZone, setTimeZoneId,
     * setEvent, isAnniversary's fallback and copyTo's target use it. Every other accessor goes
     * through eventData.
     */
    Event event = new Event();
    EventNotification notification = new EventNotification();
    /**
     * Has no default and is null until setRecurrence is called.
     */
    Recurrence recurrence;
    /**
     * Its exceptionDate field backs getExceptionText and setExceptionText, so replacing it through
     * setRepeatException changes what those return.
     */
    RepeatException repeatException = new RepeatException();

    /**
     * Reads the standalone event's startTimezone, which setTimeZoneId writes, not eventData's.
     * TimeZone.getTimeZone returns GMT for an id it does not recognise.
     */
    public TimeZone getTimeZone() {
        return TimeZone.getTimeZone(event.startTimezone);
    }

    public String getSubject() {
        return eventData.getEvent().uid;
    }

    /**
     * Reads completeYn, the field setAllDay writes, so after setAllDay(true) this returns true.
     */
    public boolean isNotified() {
        return eventData.getEvent().completeYn;
    }

    public boolean isGoal() {
        return eventData.getEvent().goalType == GoalType.GOAL;
    }

    public boolean isHabit() {
        return eventData.getEvent().scheduleType.isHabit();
    }

    /**
     * Shares importantYn with setDone.
     */
    public boolean isDone() {
        return eventData.getEvent().importantYn;
    }

    /**
     * Reads includeFileYn, which no method in this class writes.
     */
    public boolean isLocked() {
        return eventData.getEvent().includeFileYn;
    }

    /**
     * Shares notificationYn with setHidden.
     */
    public boolean isHidden() {
        return eventData.getEvent().notificationYn;
    }

    public boolean isRecurring() {
        return eventData.getEvent().isRepeat();
    }

    /**
     * Reads waitScheduleYn, which no method in this class writes.
     */
    public boolean isPinned() {
        return eventData.getEvent().waitScheduleYn;
    }

    public void setAppointmentType(AppointmentType value) {
        eventData.getEvent().appointmentType = value;
    }

    /**
     * Writes calendarId, while getEventId reads eventId, which setTimestamp writes.
     */
    public void setEventId(long value) {
        eventData.getEvent().calendarId = value;
    }

    /**
     * Writes categoryColorId, which getPriority returns widened to long.
     */
    public void setPriority(int value) {
        eventData.getEvent().categoryColorId = value;
    }

    public void setAllDay(boolean value) {
        eventData.getEvent().completeYn = value;
    }

    /**
     * Shares content with setTitle, so whichever call runs last wins, and getColor and getTitle
     * return the same string.
     */
    public void setColor(String value) {
        eventData.getEvent().content = value;
    }

    public void setDday(Dday dday) {
        eventData.setDday(dday);
    }

    /**
     * Writes the event's end.
     */
    public void setDatetime(Datetime datetime) {
        eventData.getEvent().setEnd(datetime);
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Replaces the backing data by reference, so all eventData-based accessors then read and write
     * this object's event and detail.
     */
    public void setEventData(EventData eventData) {
        this.eventData = eventData;
    }

    public void setDetail(EventDetail eventDetail) {
        eventData.setEventDetail(eventDetail);
    }

    /**
     * Writes eventId, which both getTimestamp and getEventId return.
     */
    public void setTimestamp(long timestamp) {
        eventData.getEvent().eventId = timestamp;
    }

    public void setExceptionText(String exceptionText) {
        repeatException.exceptionDate = exceptionText;
    }

    /**
     * true maps to GOAL and false to NONE, so isGoal reads back the same boolean; any other goal
     * type assigned elsewhere reads as false.
     */
    public void setGoal(boolean value) {
        eventData.getEvent().goalType = value ? GoalType.GOAL : GoalType.NONE;
    }

    public void setDone(boolean value) {
        eventData.getEvent().importantYn = value;
    }

    /**
     * Shares lastSyncDatetime with getMemo.
     */
    public void setMemo(String parserText) {
        eventData.getEvent().lastSyncDatetime = parserText;
    }

    /**
     * Stored in the event's content, and getTitle reads it from there.
     */
    public void setTitle(String newText) {
        eventData.getEvent().content = newText;
    }

    /**
     * Only the target's standalone event is set, to a clone of eventData's event; the target's
     * eventData and other fields keep their values. Returns the same target.
     */
    public Schedule copyTo(Schedule schedule) {
        schedule.event = eventData.getEvent().clone();
        return schedule;
    }

    /**
     * Shares memoContent in eventData's detail with getDetailName.
     */
    public void setDetailName(String value) {
        eventData.getEventDetail().memoContent = value;
    }

    public AppointmentType getAppointmentType() {
        return eventData.getEvent().appointmentType;
    }

    public void setHidden(boolean value) {
        eventData.getEvent().notificationYn = value;
    }

    public long getEventId() {
        return eventData.getEvent().eventId;
    }

    public void setLocation(String value) {
        eventData.getEvent().place = value;
    }

    public long getPriority() {
        return eventData.getEvent().categoryColorId;
    }

    /**
     * A null range, or one missing its start or end, throws CalendarException with
     * INVALID_DATE_RANGE and leaves the previous range in place. Only nullness is checked here.
     */
    public void setDateRange(DatetimeRange dateRange) {
        if (dateRange == null || dateRange.getStart() == null || dateRange.getEnd() == null) {
            throw new CalendarException(ErrorCode.INVALID_DATE_RANGE);
        }
        this.dateRange = dateRange;
    }

    public String getColor() {
        return eventData.getEvent().content;
    }

    public void setRecurrence(Recurrence recurrence) {
        this.recurrence = recurrence;
    }

    public Dday getDday() {
        return eventData.getDday();
    }

    public void setRepeatComposition(RepeatCompositionType type) {
        eventData.getEvent().repeatCompositionType = type;
    }

    /**
     * Callers get a new Datetime object, not the stored instance.
     */
    public Datetime getStartDatetime() {
        return new Datetime(eventData.getEvent().getStart());
    }

    /**
     * Like getStartDatetime, this returns a new Datetime, built here from the event's end.
     */
    public Datetime getEndDatetime() {
        return new Datetime(eventData.getEvent().getEnd());
    }

    /**
     * Parses the text into repeatEndDatetime, which getStartDateText turns back into text.
     */
    public void setEndDate(String value) {
        eventData.getEvent().repeatEndDatetime = new Datetime(value);
    }

    public Event getEvent() {
        return eventData.getEvent();
    }

    public void setRepeatException(RepeatException repeatException) {
        this.repeatException = repeatException;
    }

    public EventData getEventData() {
        return eventData;
    }

    /**
     * Writes scheduleId, which getRepeatText returns.
     */
    public void setDescription(String value) {
        eventData.getEvent().scheduleId = value;
    }

    public EventDetail getEventDetail() {
        return eventData.getEventDetail();
    }

    /**
     * Shares schedulePath with getCategory.
     */
    public void setCategory(String category) {
        this.eventData.getEvent().schedulePath = category;
    }

    public long getTimestamp() {
        return eventData.getEvent().eventId;
    }

    public void setScheduleType(ScheduleType type) {
        eventData.getEvent().scheduleType = type;
    }

    public String getExceptionText() {
        return repeatException.exceptionDate;
    }

    /**
     * Writes the event's start, which getDatetime, getStartDatetime and getDoneText read.
     */
    public void setRepeatEnd(Datetime repeatEndDatetime) {
        eventData.getEvent().setStart(repeatEndDatetime);
    }

    public String getMemo() {
        return eventData.getEvent().lastSyncDatetime;
    }

    /**
     * Shares stickerId with getRepeatCount.
     */
    public void setRepeatCount(int value) {
        eventData.getEvent().stickerId = value;
    }

    public String getTitle() {
        return eventData.getEvent().content;
    }

    /**
     * Only the standalone event receives this id, so getTimeZone sees it while eventData's event
     * keeps its own startTimezone.
     */
    public void setTimeZoneId(String id) {
        event.startTimezone = id;
    }

    public String getDetailName() {
        return eventData.getEventDetail().memoContent;
    }

    public void setSubject(String subject) {
        eventData.getEvent().uid = subject;
    }

    public String getLocation() {
        return eventData.getEvent().place;
    }

    public DatetimeRange getDateRange() {
        return this.dateRange;
    }

    public Recurrence getRecurrence() {
        return recurrence;
    }

    public String getStartDateText() {
        // Calls toString on repeatEndDatetime, so that field must have been set, for example
        // through setEndDate.
        return eventData.getEvent().repeatEndDatetime.toString();
    }

    public RepeatException getRepeatException() {
        return repeatException;
    }

    public String getRepeatText() {
        return eventData.getEvent().scheduleId;
    }

    public String getCategory() {
        return eventData.getEvent().schedulePath;
    }

    public int getScheduleTypeCode() {
        // Requires scheduleType to be set and returns its numeric code.
        return eventData.getEvent().scheduleType.getCode();
    }

    public String getDoneText() {
        // Text form of the event start, the same value getDatetime copies.
        return eventData.getEvent().getStart().toString();
    }

    public Datetime getDatetime() {
        // Same result as getStartDatetime: a new Datetime built from the event's start.
        Datetime origin = eventData.getEvent().getStart();
        return new Datetime(origin);
    }

    public int getRepeatCount() {
        return eventData.getEvent().stickerId;
    }
}
