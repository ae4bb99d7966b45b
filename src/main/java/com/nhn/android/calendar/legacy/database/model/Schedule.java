/*
 * Extends the schedule state with an appointment, attached files, notifications and an optional
 * lunar date. It adds flag checks that read eventData's event directly. The list and appointment
 * fields start out non-null, but the setters replace them by reference.
 */
package com.nhn.android.calendar.legacy.database.model;

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.privacy.SensitivityType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.model.db.file.File;

import java.util.ArrayList;

public class Schedule extends ScheduleItem {

    Appointment appointment = new Appointment();
    ArrayList<File> files = new ArrayList<>();
    /**
     * Stays null until setLunarDate parses a valid value, and hasLunarDatetime tests exactly this.
     */
    LunarDatetime lunarDatetime;
    ArrayList<EventNotification> notifications = new ArrayList<>();

    public Appointment getAppointment() {
        return appointment;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public ArrayList<EventNotification> getNotifications() {
        return notifications;
    }

    public LunarDatetime getLunarDatetime() {
        return lunarDatetime;
    }

    /**
     * Returns writerUuid, not an event id.
     */
    public String getEventKey() {
        return eventData.getEvent().writerUuid;
    }

    public boolean isAllDay() {
        return eventData.getEvent().scheduleType.isAllDaySchedule();
    }

    /**
     * This is the only accessor here that falls back to the standalone event when eventData holds
     * no event; every other check dereferences eventData's event directly.
     */
    public boolean isAnniversary() {
        if (eventData.getEvent() != null) {
            return eventData.getEvent().isAnniversary();
        } else {
            return event.isAnniversary();
        }
    }

    /**
     * A null appointment type also counts as not general, because null never equals
     * AppointmentType.GENERAL.
     */
    public final boolean isNotGeneral() {
        return this.getAppointmentType() != AppointmentType.GENERAL;
    }

    public boolean isRepeatExcept() {
        return eventData.getEvent().repeatCompositionType == RepeatCompositionType.EXCEPT;
    }

    public boolean isInvitee() {
        return eventData.getEvent().appointmentType == AppointmentType.INVITEE;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setNotifications(ArrayList<EventNotification> notifications) {
        this.notifications = notifications;
    }

    public final boolean hasLunarDatetime() {
        return lunarDatetime != null;
    }

     /**
      * A null date leaves any earlier lunar value in place. A date that fails
      * LunarValidationException checks is swallowed and also leaves the previous value unchanged.
      */
     public void setLunarDate(String lunarDate, boolean leap) {
         if (lunarDate == null) {
             return;
         }
         try {
             lunarDatetime = new LunarDatetime(lunarDate, leap);
         } catch (LunarValidationException ignored) {
         }
     }

     public boolean isPrivate() {
         return eventData.getEvent().sensitivity == SensitivityType.PRIVATE;
     }

    /**
     * Falls back to 1 whenever parsing fails. For example, "12" gives 12, while null or "abc" give
     * 1.
     */
    public static int parseIntOrDefault(String string) {
        int ret = 1;
        if (string == null) {
            return ret;
        }
        try {
            ret = Integer.parseInt(string);
        } catch (Exception e) {
        }
        return ret;
    }

    public boolean isTodo() {
        return eventData.getEvent().scheduleType == ScheduleType.TODO;
    }

}
