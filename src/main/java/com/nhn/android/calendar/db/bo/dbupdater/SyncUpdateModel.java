/*
 * Mutable carrier of the inputs for one sync step, which updaters read through getModel. Each
 * updater reads only some fields, and they read the ids differently: NotificationUpdaterOnDB and
 * RepeatUpdaterOnDB take exceptionId as the event id, while RepeatExceptionUpdaterOnDB takes
 * eventId as the parent event.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.model.type.ScheduleType;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.component.VEvent;

public class SyncUpdateModel {

    private EventDetailCalDavData caldavData;
    private ComponentList alarms;
    private VEvent vEvent;
    /**
     * The event id for the notification and repeat updaters; in saveException a value of 0 marks a
     * removal exception.
     */
    private long exceptionId;
    /**
     * The parent repeating event's id as read by RepeatExceptionUpdaterOnDB.
     */
    private long eventId;
    private Event event;
    private boolean existMe;

    /**
     * A yyyy-MM-dd day, as RepeatExceptionUpdaterOnDB sets it, used to find and store exception
     * rows.
     */
    private String exceptionDate;
    /**
     * In saveException, true updates an exception and false adds or deletes one; RepeatUpdaterOnDB
     * copies this flag into its existMe field.
     */
    private boolean update;
    private ScheduleType scheduleType;

    public EventDetailCalDavData getCaldavData() {
        return caldavData;
    }

    public Event getEvent() {
        return event;
    }

    public long getExceptionId() {
        return exceptionId;
    }

    public String getExceptionDate() {
        return exceptionDate;
    }

    public long getEventId() {
        return eventId;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public ComponentList getAlarms() {
        return alarms;
    }

    public VEvent getVEvent() {
        return vEvent;
    }

    public boolean isExistMe() {
        return existMe;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setCaldavData(EventDetailCalDavData caldavData) {
        this.caldavData = caldavData;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setExceptionId(long exceptionId) {
        this.exceptionId = exceptionId;
    }

    public void setExceptionDate(String exceptionDate) {
        this.exceptionDate = exceptionDate;
    }

    public void setExistMe(boolean existMe) {
        this.existMe = existMe;
    }

    public void setEventId(long argEventId) {
        this.eventId = argEventId;
    }

    public void setScheduleType(ScheduleType scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setAlarms(ComponentList alarms) {
        this.alarms = alarms;
    }

    public void setVEvent(VEvent vEvent) {
        this.vEvent = vEvent;
    }

    /**
     * A multi-line debug dump that omits null object fields, prints exceptionId under the eventID
     * label, leaves eventId out, and strips carriage returns from the vEvent text so every line
     * ends in a single newline.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        if (caldavData != null) {
            sb.append("CalDAVResponse : " + caldavData.toString());
            sb.append("\n");
        }
        sb.append("eventID : " + exceptionId);
        sb.append("\n");
        if (vEvent != null) {
            sb.append("vEvent : " + vEvent.toString().replaceAll("\r", ""));
            sb.append("\n");
        }
        if (event != null) {
            sb.append("Event : " + event.toString());
            sb.append("\n");
        }
        sb.append("update : " + update);
        sb.append("\n");
        if (alarms != null) {
            sb.append("vAlarmList : " + alarms.toString());
            sb.append("\n");
        }
        sb.append("existMe : " + existMe);
        sb.append("\n");
        sb.append("schedeulType : " + scheduleType);
        sb.append("\n");
        sb.append("exceptionDate : " + exceptionDate);
        sb.append("\n");

        return sb.toString();

    }

}
