/*
 * Extends the schedule item with its appointment, attached files, notification list and an
 * optional lunar date, and adds flag checks that read the event held in data. Most of these
 * dereference data.getEvent() without a null check, so data must be set first. isAnniversary is
 * the one that falls back to the separate event field.
 */
package com.nhn.android.calendar.model;

import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.SensitivityType;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.ui.schedule.Appointment;

import java.util.ArrayList;
import java.util.List;

public class Schedule extends ScheduleItem {

    Appointment appointment = new Appointment();
    ArrayList<File> files = new ArrayList<>();
    LunarDatetime lunarDatetime;
    ArrayList<EventNotification> notifications = new ArrayList<>();

    // Parses the number; 1 on null or invalid input
    public static int parseIntOrDefault(String value) {
        if (value == null) {
            return 1;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 1;
        }
    }

    public List<EventNotification> getNotifications() {
        return notifications;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public LunarDatetime getLunarDatetime() {
        return lunarDatetime;
    }

    public String getLocation() {
        return data.getEvent().writerUuid;
    }

    public boolean isAllDay() {
        // Anniversaries count as all-day too, so both types return true.
        return data.getEvent().scheduleType == ScheduleType.ALLDAY || data.getEvent().scheduleType == ScheduleType.ANNIVERSARY;
    }

    public boolean isAnniversary() {
        if (data.getEvent() != null) {
            return data.getEvent().isAnniversary();
        }
        // Used only when data holds no event; data itself must still be non-null.
        return event.isAnniversary();
    }

    public final boolean isNotGeneral() {
        // A null appointment type also counts as not general.
        return getAppointmentType() != AppointmentType.GENERAL;
    }

    public boolean isMaster() {
        return data.getEvent().appointmentType == AppointmentType.MASTER;
    }

    public boolean isRepeatExcepted() {
        return data.getEvent().repeatCompositionType == RepeatCompositionType.EXCEPT;
    }

    public boolean isInvitee() {
        return data.getEvent().appointmentType == AppointmentType.INVITEE;
    }

    public final boolean hasLunarDatetime() {
        return lunarDatetime != null;
    }

    public boolean isPrivate() {
        return data.getEvent().sensitivity == SensitivityType.PRIVATE;
    }

    public boolean isTodo() {
        return data.getEvent().scheduleType == ScheduleType.TODO;
    }

    public boolean isSameEventId(Schedule schedule) {
        // getEventId reads calendarId from each schedule's event, so this compares those values;
        // the other schedule must not be null.
        return getEventId() == schedule.getEventId();
    }

    public void setNotifications(ArrayList<EventNotification> eventNotifications) {
        notifications = eventNotifications;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setLunarDatetime(String value, boolean lunar) {
        // A null value leaves any existing lunar date in place rather than clearing it.
        if (value == null) {
            return;
        }
        lunarDatetime = new LunarDatetime(value, lunar);
    }

    /**
     * Returns a copy of range2 unless range1 starts before range2 and ends at or after range2's
     * start; in that case range1's start is joined to range2's end. Example: 9-11 with 10-12 gives
     * 9-12, 9-14 with 10-12 also gives 9-12, and 9-11 with 8-12 gives 8-12.
     */
    public DatetimeRange extendRange(DatetimeRange range1, DatetimeRange range2) {
        int startDiff = range1.getStart().compareTo(range2.getStart());
        int endDiff = range1.getEnd().compareTo(range2.getStart());
        DatetimeRange newRange = new DatetimeRange(range2.getStart(), range2.getEnd());
        if (startDiff < 0 && endDiff >= 0) {
            newRange = new DatetimeRange(range1.getStart(), range2.getEnd());
        }
        return newRange;
    }
}
