/*
 * String constants for the Android calendar content provider: the content URIs of its calendars,
 * events, reminders and attendees tables, and the column names read from the calendars and events
 * rows during import.
 */
package com.nhn.android.calendar.support.icalimport;

public class IConsts {

    /**
     * Provider table URIs; each table has its own row ID column.
     */
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";
    public static final String EVENTS_URI = "content://com.android.calendar/events";
    public static final String REMINDERS_URI = "content://com.android.calendar/reminders";
    public static final String ATTENDEES_URI = "content://com.android.calendar/attendees";

    /**
     * Both CALENDAR_ID_COLUMN and EVENT_ID_COLUMN are "_id", because each provider table names its
     * own key the same way.
     */
    public static final String CALENDAR_ID_COLUMN = "_id";
    public static final String OWNER_ACCOUNT_COLUMN = "ownerAccount";
    public static final String DISPLAY_NAME_COLUMN = "displayName";
    /**
     * A second display-name column with a different spelling from DISPLAY_NAME_COLUMN.
     */
    public static final String CALENDAR_DISPLAY_NAME_COLUMN = "calendar_displayName";

    public static final String EVENT_ID_COLUMN = "_id";
    public static final String DTSTART_COLUMN = "dtstart";
    public static final String DTEND_COLUMN = "dtend";
    public static final String DURATION_COLUMN = "duration";
    public static final String ALL_DAY_COLUMN = "allDay";
    public static final String TITLE_COLUMN = "title";
    public static final String RRULE_COLUMN = "rrule";
    public static final String EVENT_LOCATION_COLUMN = "eventLocation";
    public static final String DESCRIPTION_COLUMN = "description";
    public static final String HAS_ALARM_COLUMN = "hasAlarm";
    public static final String DELETED_COLUMN = "deleted";
    /**
     * These columns link an exception instance of a recurring event to its parent event, either by
     * instance time, by sync ID or by the original event reference.
     */
    public static final String ORIGINAL_INSTANCE_TIME_COLUMN = "originalInstanceTime";
    public static final String SYNC_ID_COLUMN = "_sync_id";
    public static final String ORIGINAL_EVENT_COLUMN = "originalEvent";
    public static final String ORIGINAL_SYNC_ID_COLUMN = "original_sync_id";
    public static final String EVENT_TIMEZONE_COLUMN = "eventTimezone";

}
