package com.nhn.android.calendar.core.ical.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Content URIs and column names of the Android calendar provider, and each string must match the
 * provider's name exactly. CALENDAR_ID and EVENT_ID are both "_id", so which row they identify
 * depends on the URI queried.
 */
public final class IConsts {

    ///////////////////////////////////////////////////////////////////////////
    // URI
    ///////////////////////////////////////////////////////////////////////////

    // Calendar URI
    @NotNull
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";

    // Event URI
    @NotNull
    public static final String EVENTS_URI = "content://com.android.calendar/events";

    // Reminder URI
    @NotNull
    public static final String REMINDERS_URI = "content://com.android.calendar/reminders";

    // Attender URI
    @NotNull
    public static final String ATTENDEES_URI = "content://com.android.calendar/attendees";

    ///////////////////////////////////////////////////////////////////////////
    // CALENDAR Properties
    ///////////////////////////////////////////////////////////////////////////

    // calendar id
    @NotNull
    public static final String CALENDAR_ID = "_id";
    // calendar account
    @NotNull
    public static final String OWNER_ACCOUNT = "ownerAccount";
    // calendar display name
    @NotNull
    public static final String DISPLAY_NAME = "displayName";
    // calendar displayName
    @NotNull
    public static final String CALENDAR_DISPLAY_NAME = "calendar_displayName";

    ///////////////////////////////////////////////////////////////////////////
    // EVENT Properties
    ///////////////////////////////////////////////////////////////////////////

    // event id
    @NotNull
    public static final String EVENT_ID = "_id";
    // event start date (millisecond)
    @NotNull
    public static final String DTSTART = "dtstart";
    // event end date (millisecond)
    @NotNull
    public static final String DTEND = "dtend";
    /**
     * Duration text column; recurring events in this provider keep their length here rather than
     * in dtend.
     */
    @NotNull
    public static final String DURATION = "duration";
    // event all day
    @NotNull
    public static final String ALL_DAY = "allDay";
    // event title
    @NotNull
    public static final String TITLE = "title";
    /**
     * Recurrence rule text column for repeating events.
     */
    @NotNull
    public static final String RRULE = "rrule";
    /**
     * Event location column.
     */
    @NotNull
    public static final String EVENT_LOCATION = "eventLocation";
    // event description
    @NotNull
    public static final String DESCRIPTION = "description";
    // event reminder exists
    @NotNull
    public static final String HAS_ALARM = "hasAlarm";
    // event is deleted
    @NotNull
    public static final String DELETED = "deleted";
    // 반복되는 항목의  항목/시간 (millisecond)
    @NotNull
    public static final String ORIGINAL_INSTANCE_TIME = "originalInstanceTime";
    // 외부 sync id
    @NotNull
    public static final String SYNC_ID = "_sync_id";
    // 원본 항목 id
    @NotNull
    public static final String ORIGINAL_EVENT = "originalEvent";
    // 원본 항목 sync id
    @NotNull
    public static final String ORIGINAL_SYNC_ID = "original_sync_id";
    // Event TimeZone
    @NotNull
    public static final String EVENT_TIMEZONE = "eventTimezone";

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    @NotNull
    public static final IConsts INSTANCE = new IConsts();

    private IConsts() {
    }
}
