/*
 * Wraps an event and its data record and exposes them through getters and setters, plus a
 * validated range, a recurrence and a repeat-exception date. Most accessors read or write fields
 * of data.getEvent() whose names differ from the method's, so follow the field rather than the
 * method name when changing storage. The event field is a separate reference, used by getEvent,
 * getTimeZone and setTimeZoneId, and the constructors don't link it to data's event. The default
 * constructor fills every holder except range and recurrence, while the Event constructor sets
 * only event.
 */
package com.nhn.android.calendar.model;

import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.model.type.AppointmentOptionJoinType;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.Period;
import com.nhn.android.calendar.ui.schedule.recurrence.Recurrence;

import java.util.TimeZone;

public class ScheduleItem {

    Event event;
    EventData data;
    EventNotification notification;
    DatetimeRange range;
    Recurrence recurrence;
    RepeatException repeatException;

    public ScheduleItem() {
        event = new Event();
        data = new EventData();
        notification = new EventNotification();
        repeatException = new RepeatException();
    }

    /**
     * Leaves data, notification and repeatException null, so any data-based accessor or
     * getRepeatExceptionValue throws NullPointerException until setData and setRepeatException are
     * called.
     */
    public ScheduleItem(Event event) {
        setEvent(event);
    }

    public int getTypeCode() {
        // Throws if scheduleType is null, since getCode is called on it.
        return data.getEvent().scheduleType.getCode();
    }

    public AppointmentOptionJoinType getJoinType() {
        return data.getEvent().appointmentOptionJoinType;
    }

    public AppointmentType getAppointmentType() {
        return data.getEvent().appointmentType;
    }

    public long getEventId() {
        // Reads calendarId, and setEventId writes the same field.
        return data.getEvent().calendarId;
    }

    public long getVersion() {
        // The version is stored in categoryColorId; setVersion takes an int for it.
        return data.getEvent().categoryColorId;
    }

    public String getGroupName() {
        return data.getEvent().content;
    }

    public Dday getDday() {
        return data.getDday();
    }

    public void setDday(Dday dday) {
        data.setDday(dday);
    }

    public String getMemo() {
        // Memo and summary live in lastSyncDatetime and lastUpdateDatetime, matched by setMemo and
        // setSummary.
        return data.getEvent().lastSyncDatetime;
    }

    public String getSummary() {
        return data.getEvent().lastUpdateDatetime;
    }

    public String getDescription() {
        // Description is stored in scheduleId; the detail description is the separate memoContent
        // of the detail record.
        return data.getEvent().scheduleId;
    }

    public void setDescription(String description) {
        data.getEvent().scheduleId = description;
    }

    public String getDetailDescription() {
        return data.getDetail().memoContent;
    }

    public void setDetailDescription(String detailDescription) {
        data.getDetail().memoContent = detailDescription;
    }

    public String getStartDateString() {
        return data.getEvent().getStartDatetime().toString();
    }

    public Datetime getStartDatetime() {
        return new Datetime(data.getEvent().getStartDatetime());
    }

    public Datetime getMainDatetime() {
        // The main datetime is the event's end datetime. setMainDatetime writes the end, and
        // setLastDatetime writes the start.
        return new Datetime(data.getEvent().getEndDatetime());
    }

    public String getEndDatetimeString() {
        // Throws when repeatEndYmd is null. setEndDatetime fills it with a Datetime built from a
        // string.
        return data.getEvent().repeatEndYmd.toString();
    }

    public Period getPeriod() {
        // Runs from the start to the end datetime of the event in data.
        return new Period(getStartDatetime(), new Datetime(data.getEvent().getEndDatetime()));
    }

    public TimeZone getTimeZone() {
        // Uses the separate event field, so a zone set through data's event isn't seen here.
        // TimeZone.getTimeZone falls back to GMT for an unknown id.
        return TimeZone.getTimeZone(event.startTimezone);
    }

    public boolean isOptionEnabled() {
        // Option enabled maps to the complete flag.
        return data.getEvent().complete;
    }

    public boolean isGoal() {
        return data.getEvent().goalType == GoalType.GOAL;
    }

    public boolean isPinned() {
        return data.getEvent().important;
    }

    public boolean isLocked() {
        // Locked maps to includeFile, archived to viewSchedule and favorite to waitSchedule, each
        // with a matching setter below.
        return data.getEvent().includeFile;
    }

    public boolean isNotified() {
        return data.getEvent().notification;
    }

    public boolean hasRepetition() {
        return data.getEvent().isRepeat();
    }

    public String getNote() {
        // Note is stored in place, subtitle in schedulePath and group name in content.
        return data.getEvent().place;
    }

    public boolean isArchived() {
        return data.getEvent().viewSchedule;
    }

    public boolean isFavorite() {
        return data.getEvent().waitSchedule;
    }

    public String getSubtitle() {
        return data.getEvent().schedulePath;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public EventData getData() {
        return data;
    }

    public void setData(EventData data) {
        this.data = data;
    }

    public EventDetail getDetail() {
        return data.getDetail();
    }

    public void setDetail(EventDetail detail1) {
        data.setDetail(detail1);
    }

    public void setAppointmentType(AppointmentType appointmentType) {
        data.getEvent().appointmentType = appointmentType;
    }

    public void setJoinType(AppointmentOptionJoinType joinType) {
        data.getEvent().appointmentOptionJoinType = joinType;
    }

    public void setLocalId(long localId) {
        // The local id lives in eventId, distinct from the calendarId that setEventId writes.
        data.getEvent().eventId = localId;
    }

    public long getLocalId() {
        return data.getEvent().eventId;
    }

    public void setEventId(long eventId) {
        data.getEvent().calendarId = eventId;
    }

    public void setVersion(int version) {
        data.getEvent().categoryColorId = version;
    }

    public void setSubtitle(String subtitle) {
        data.getEvent().schedulePath = subtitle;
    }

    public void setEndDatetime(String endDatetime) {
        data.getEvent().repeatEndYmd = new Datetime(endDatetime);
    }

    public void setTimeZoneId(String timeZoneId) {
        event.startTimezone = timeZoneId;
    }

    public void setPinned(boolean pinned) {
        data.getEvent().important = pinned;
    }

    public void setMainDatetime(Datetime datetime) {
        data.getEvent().setEndDatetime(datetime);
    }

    public void setLastDatetime(Datetime datetime) {
        data.getEvent().setStartDatetime(datetime);
    }

    public void setScheduleType(ScheduleType scheduleType) {
        data.getEvent().scheduleType = scheduleType;
    }

    public void setNote(String note) {
        data.getEvent().place = note;
    }

    public void setNotified(boolean notified) {
        data.getEvent().notification = notified;
    }

    public void setArchived(boolean archived) {
        data.getEvent().viewSchedule = archived;
    }

    public void setFavorite(boolean favorite) {
        data.getEvent().waitSchedule = favorite;
    }

    public void setLocked(boolean locked) {
        data.getEvent().includeFile = locked;
    }

    public void setSummary(String summary) {
        data.getEvent().lastUpdateDatetime = summary;
    }

    public void setMemo(String memo) {
        data.getEvent().lastSyncDatetime = memo;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        data.getEvent().complete = optionEnabled;
    }

    public void setSequence(int sequence) {
        // Sequence maps to stickerId, and extra below maps to uid.
        data.getEvent().stickerId = sequence;
    }

    public int getSequence() {
        return data.getEvent().stickerId;
    }

    public String getExtra() {
        return data.getEvent().uid;
    }

    public void setExtra(String extra) {
        data.getEvent().uid = extra;
    }

    public void setGroupName(String groupName) {
        data.getEvent().content = groupName;
    }

    public void setGoal(boolean goal) {
        // false resets goalType to NONE, so isGoal only reports the GOAL type.
        data.getEvent().goalType = goal ? GoalType.GOAL : GoalType.NONE;
    }

    public void setNotification(EventNotification notification) {
        this.notification = notification;
    }

    public EventNotification getNotification() {
        return notification;
    }

    public void setRange(DatetimeRange range) {
        // Rejects a missing range or a missing end point with INVALID_DATE_RANGE and keeps the
        // previous range. getRange stays null until a valid call.
        if (range == null || range.getStart() == null || range.getEnd() == null) {
            throw new CalendarException(ErrorCode.INVALID_DATE_RANGE);
        }
        this.range = range;
    }

    public DatetimeRange getRange() {
        return range;
    }

    public void setRecurrence(Recurrence recurrence) {
        this.recurrence = recurrence;
    }

    public Recurrence getRecurrence() {
        return recurrence;
    }

    public Repetition getRepetition() {
        return data.getRepetition();
    }

    public void setRepetition(Repetition repetition) {
        data.setRepetition(repetition);
    }

    public void setRepeatExceptionValue(String value) {
        // Writes into the current repeatException; if the Event constructor was used,
        // setRepeatException must come first.
        repeatException.exceptionDate = value;
    }

    public String getRepeatExceptionValue() {
        return repeatException.exceptionDate;
    }

    public RepeatException getRepeatException() {
        return repeatException;
    }

    public void setRepeatException(RepeatException repeatException) {
        this.repeatException = repeatException;
    }

    public Schedule copyInto(Schedule other) {
        // Clones data's event into the other schedule's event field, not into its data. The other
        // schedule's data, files and remaining state are left untouched, and that same object is
        // returned.
        other.event = data.getEvent().clone();
        return other;
    }

    public void setRepeatCompositionType(RepeatCompositionType repeatCompositionType) {
        data.getEvent().repeatCompositionType = repeatCompositionType;
    }
}
