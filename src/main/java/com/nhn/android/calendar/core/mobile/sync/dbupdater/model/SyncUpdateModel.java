/*
 * Mutable carrier for one synced item. It holds the CalDAV response, the parsed VEvent and the
 * Event built from it, the source and schedule ids, the alarms, the exists and updated flags, the
 * schedule type and the exception date. Each field is set through a plain setter and stays null,
 * zero or false until it is set. toString dumps the whole state as labelled lines for logging.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.model;

import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.model.db.event.Event;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.component.VEvent;

public class SyncUpdateModel {

    /**
     * The setters accept any value, including null; only toString checks for null.
     */
    private EventDetailCalDavData calDavData;
    private long sourceId;
    private long scheduleId;
    private VEvent vEvent;
    private Event event;
    private boolean updated;

    private ComponentList alarms;
    private boolean exists;
    private ScheduleType scheduleType;
    private String exceptionDate;

    public EventDetailCalDavData getCalDavData () {
        return calDavData;
    }

    public Event getEvent () {
        return event;
    }

    public long getScheduleId () {
        return scheduleId;
    }

    public String getExceptionDate () {
        return exceptionDate;
    }

    public long getSourceId () {
        return sourceId;
    }

    public ScheduleType getScheduleType () {
        return scheduleType;
    }

    public ComponentList getAlarms () {
        return alarms;
    }

    public VEvent getVEvent () {
        return vEvent;
    }

    public boolean isExists () {
        return exists;
    }

    public boolean isUpdated () {
        return updated;
    }

    public void setCalDavData (EventDetailCalDavData calDavData) {
        this.calDavData = calDavData;
    }

    public void setEvent (Event event) {
        this.event = event;
    }

    public void setScheduleId (long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setExceptionDate (String exceptionDate) {
        this.exceptionDate = exceptionDate;
    }

    public void setExists (boolean exists) {
        this.exists = exists;
    }

    public void setSourceId (long sourceId) {
        this.sourceId = sourceId;
    }

    public void setScheduleType (ScheduleType scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setUpdated (boolean updated) {
        this.updated = updated;
    }

    public void setAlarms (ComponentList alarms) {
        this.alarms = alarms;
    }

    public void setVEvent (VEvent vEvent) {
        this.vEvent = vEvent;
    }

    @Override
    public String toString () {
        // Writes one labelled line per field. The CalDAV data, VEvent, Event and alarm lines are
        // left out while they are null. The id, flag, type and exception date lines are always
        // written and print their default or null when unset.
        StringBuilder builder = new StringBuilder();
        if (calDavData != null) {
            builder.append("CalDAVResponse : " + calDavData.toString());
            builder.append("\n");
        }
        builder.append("eventID : " + scheduleId);
        builder.append("\n");
        if (vEvent != null) {
            // Carriage returns are removed from the VEvent text, because iCalendar content lines
            // end in CRLF; each line then ends with a single line feed.
            builder.append("vEvent : " + vEvent.toString().replaceAll("\r", ""));
            builder.append("\n");
        }
        if (event != null) {
            builder.append("Event : " + event.toString());
            builder.append("\n");
        }
        builder.append("update : " + updated);
        builder.append("\n");
        if (alarms != null) {
            builder.append("vAlarmList : " + alarms.toString());
            builder.append("\n");
        }
        builder.append("existMe : " + exists).append("\n");
        builder.append("schedeulType : " + scheduleType).append("\n");
        builder.append("exceptionDate : " + exceptionDate).append("\n");
        return builder.toString();
    }
}
