/*
 * Turns calendar events into EventData bound to the target calendar given to the constructor.
 * toImportData adapts an already parsed Schedule by clearing its server identity and attendees.
 * buildEventData reads one row of a calendar provider cursor and fills times, timezone, content,
 * alarm, repetition and location. cursorToMap is an older reading of the same columns into a map.
 * Apart from the target calendar and a CalendarBO the generator keeps no state, so one instance
 * can convert many rows.
 */
package com.nhn.android.calendar.support.icalimport;

import android.database.Cursor;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.ical.values.DateValue;
import com.google.ical.values.RRule;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.caldav.utils.Duration;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.model.Schedule;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.encrypt.DesUtil;
import com.nhn.android.calendar.support.ical.ICal4jExtenstionKt;
import com.nhn.android.calendar.support.provider.CalendarProviders;
import com.nhn.android.calendar.support.provider.EventValue;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ImportEventDataGenerator {

    public static final String ICS_EXTENSION = ".ics";

    private Calendar calendar;
    private CalendarBO calendarBO = new CalendarBO();

    public ImportEventDataGenerator(Calendar calendar) {
        this.calendar = calendar;
    }

    @NonNull
    public EventData toImportData(Schedule importSchedule) {
        EventData eventData = importSchedule.toEventData();
        Event eventInfo = eventData.getEvent();

        // The -1 id and the empty scheduleId, schedulePath and etag detach the data from the
        // source event; the uid comes from getCalDavAccountId, which differs on each call because
        // it embeds a random UUID and a timestamp.
        eventInfo.id = -1;
        eventInfo.calendarId = calendar.calendarId;
        eventInfo.uid = DesUtil.getCalDavAccountId();
        eventInfo.scheduleId = "";
        eventInfo.schedulePath = "";
        eventInfo.etag = "";
        eventInfo.appointmentType = AppointmentType.GENERAL;

        eventData.setEvent(eventInfo);
        // Attendees are dropped; a null or empty list is left as it is.
        if (!CollectionUtils.isEmpty(eventData.getAttendees())) {
            eventData.getAttendees().clear();
        }
        return eventData;
    }

    /**
     * Given a @see Cursor return a parsed @see EventData object
     *
     * @param eventCursor
     * @return EventData
     * @throws java.text.ParseException
     */
    public EventData buildEventData(Cursor eventCursor, String eventId) throws ParseException {
        EventValue eventValue = CalendarProviders.toEventValue(eventCursor);

        Event event = new Event();
        // The provider event id serves as both scheduleId and uid.
        event.scheduleId = eventId;
        event.uid = eventId;
        event.calendarId = calendar.calendarId;

        Calendar defaultCalendar = calendarBO.getCalendar(event.calendarId);
        // Without a stored calendar schedulePath stays unset; otherwise it is the calendar path,
        // then eventId, then ".ics".
        if (defaultCalendar != null) {
            event.schedulePath = defaultCalendar.path + eventId + ICS_EXTENSION;
        }

        final String eventTimezone = ImportEventUtils.getStringColumn(eventCursor, "eventTimezone");
        // A blank eventTimezone column falls back to the app's current timezone for both start and
        // end.
        if (StringUtils.isBlank(eventTimezone)) {
            event.startTimezone = CalendarTime.getInstance().getTimeZone().getID();
            event.endTimezone = CalendarTime.getInstance().getTimeZone().getID();
            Timber.i("Import event doesn't have timezone. scheduleId: %s, calendarId : %s, schedulePath : %s", event.scheduleId, event.calendarId, StringUtils.isNotBlank(event.schedulePath) ? event.schedulePath : "");
        } else {
            event.startTimezone = eventTimezone;
            event.endTimezone = eventTimezone;
        }

        final boolean isAllDay = eventValue.isAllDay();

        Datetime startDateTime = eventValue.getStart();
        Datetime endDateTime = eventValue.getEnd();

        if (isAllDay) {
            // An all-day end that lies at midnight or on the start's day moves back one day when
            // start is before end per isBefore(end, true). Example: start D 00:00 and end D+1
            // 00:00 give an end of D 00:00, which toEndOfDay then turns into the last moment of D,
            // a one-day event.
            if (endDateTime.isStartOfDay() || startDateTime.isSameDay(endDateTime)) {
                if (startDateTime.isBefore(endDateTime, true)) {
                    endDateTime.shiftDays(-1);
                }
            }
            startDateTime.toStartOfDay();
            endDateTime.toEndOfDay();
            event.scheduleType = ScheduleType.ALLDAY;
            // For all-day events the timezone columns are replaced by the zones of the adjusted
            // Datetime objects.
            event.startTimezone = startDateTime.getCalendar().getTimeZone().getID();
            event.endTimezone = endDateTime.getCalendar().getTimeZone().getID();
        } else {
            event.scheduleType = ScheduleType.GENERAL;
        }

        event.setStartDatetime(startDateTime.clone());
        event.setEndDatetime(endDateTime.clone());
        event.range = new DatetimeRange(startDateTime, endDateTime);

        // use a placeholder text when the event has no content
        String description = eventValue.getContent();
        event.content = TextUtils.isEmpty(description) ? ResourceUtils.getString(R.string.content_empty) : description;

        event.visibility = eventValue.getVisibility();

        ArrayList<EventNotification> eventNotifications = new ArrayList<>();
        // A single notification is made only if the source has an alarm, the target calendar has
        // alarms enabled and at least one default alarm text is set; its time is the target
        // calendar's all-day or timed default, never a time read from the source.
        if (eventValue.hasAlarm() && calendar.isAlarmEnabled() && (!TextUtils.isEmpty(calendar.allDayDefaultAlarm) || !TextUtils.isEmpty(calendar.defaultAlarm))) {
            event.notificationOn = true;
            EventNotification eventNotification = new EventNotification();
            if (isAllDay) {
                eventNotification.alarmTime = calendar.allDayDefaultAlarm;
            } else {
                eventNotification.alarmTime = calendar.defaultAlarm;
            }

            eventNotifications.add(eventNotification);
        }

        Repetition repetition = new Repetition();

        String rrule = eventValue.getRrule();
        // A non-blank RRULE marks the event as repeating and is stored as re-serialized from the
        // parsed rule.
        if (StringUtils.isNotBlank(rrule)) {
            event.repeatCompositionType = RepeatCompositionType.REPEAT;
            RRule parsedRRule = ICal4jExtenstionKt.toRRule(rrule);

            DateValue rruleUntilEndDate = parsedRRule.getUntil();
            if (rruleUntilEndDate != null) {
                // Only the date part of UNTIL is kept as repeatEndDate; a rule without UNTIL
                // leaves it unset.
                event.repeatEndDate = new Datetime(rruleUntilEndDate.year(), rruleUntilEndDate.month(), rruleUntilEndDate.day());
            }

            repetition.setRrule(parsedRRule.toIcal());
        }

        String originalEventId = ImportEventUtils.getStringColumn(eventCursor, "original_sync_id");
        // Checked after the RRULE, so a row with original_sync_id is typed EXCEPT even if it also
        // carries a rule.
        if (!TextUtils.isEmpty(originalEventId)) {
            event.repeatCompositionType = RepeatCompositionType.EXCEPT;
        }

        EventDetail detail = new EventDetail();
        detail.location = eventValue.getLocation();

        EventData eventData = new EventData();
        eventData.setEvent(event);
        eventData.setEventDetail(detail);
        // Repetition, Dday and the attendee list are always set, empty when the source row has no
        // such data.
        eventData.setRepetition(repetition);
        eventData.setDday(new Dday());
        eventData.setAttendees(new ArrayList<>());
        eventData.setNotifications(eventNotifications);

        return eventData;
    }

    @Deprecated
    @VisibleForTesting
    public Map<String, Object> cursorToMap(Cursor eventCursor) throws ParseException {
        Map<String, Object> eventMap = new HashMap<>();

        String title = ImportEventUtils.getStringColumn(eventCursor, Events.TITLE);
        if (title != null) {
            eventMap.put(Events.TITLE, title);
        }

        int allDayValue = ImportEventUtils.getIntColumn(eventCursor, Events.ALL_DAY);
        eventMap.put(Events.ALL_DAY, 1 == allDayValue);

        String description = ImportEventUtils.getStringColumn(eventCursor, Events.DESCRIPTION);
        if (description != null) {
            eventMap.put(Events.DESCRIPTION, description);
        }

        // The offset for the row's eventTimezone is added to both the DTSTART and DTEND values
        // before they become Datetime objects.
        int timezoneOffset = TimezoneUtils.getOffset(ImportEventUtils.getStringColumn(eventCursor, "eventTimezone"));
        long dtstartVal = ImportEventUtils.getLongColumn(eventCursor, Events.DTSTART);
        Datetime dtstart = CalendarTime.getInstance().now();
        // A zero DTSTART leaves dtstart at the current time and adds no DTSTART key, yet that
        // value still seeds DTEND below.
        if (0 != dtstartVal) {
            dtstart = new Datetime(new Timestamp((dtstartVal + timezoneOffset)));
            eventMap.put(Events.DTSTART, dtstart);
        }

        long dtendVal = ImportEventUtils.getLongColumn(eventCursor, Events.DTEND);
        Datetime dtend = dtstart.clone();
        // DTEND is taken from the column when non-zero, otherwise from dtstart plus the parsed
        // DURATION, otherwise it equals dtstart; it is put into the map in every case.
        if (0 != dtendVal) {
            dtend = new Datetime(new Timestamp((dtendVal + timezoneOffset)));
        } else {
            String durationValue = ImportEventUtils.getStringColumn(eventCursor, Events.DURATION);
            if (durationValue != null) {
                Duration duration = new Duration();
                duration.parse(durationValue);
                duration.addTo(dtend.getCalendar());
            }
        }

        eventMap.put(Events.DTEND, dtend);

        String location = ImportEventUtils.getStringColumn(eventCursor, Events.EVENT_LOCATION);
        if (location != null) {
            eventMap.put(Events.EVENT_LOCATION, location);
        }

        int hasAlarm = ImportEventUtils.getIntColumn(eventCursor, Events.HAS_ALARM);
        eventMap.put(Events.HAS_ALARM, 1 == hasAlarm);

        String rruleVal = ImportEventUtils.getStringColumn(eventCursor, Events.RRULE);
        if (rruleVal != null) {
            eventMap.put(Events.RRULE, rruleVal);
        }

        return eventMap;
    }

}
