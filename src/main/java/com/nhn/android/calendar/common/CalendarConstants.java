/*
 * Holds shared constants: string key names, a few numeric limits and defaults, and a handful of
 * static values that are not final. Nothing is computed here; every value is a literal or, for the
 * non-final fields, a starting value that other code may reassign at any time.
 */
package com.nhn.android.calendar.common;

public class CalendarConstants {
    public static final int MAX_COUNT = 100;

    public static final int MAX_YEARS = 10;

    public static final int MAX_RANGE = 10;

    public static final String CALENDAR_ID = "calendarId";
    public static final String CALENDAR_NAME = "calendarName";
    public static final String CALENDAR_COLOR = "calendarColor";
    public static final String COMPONENT_COLOR = "componentColor";
    public static final String EVENT_ID = "eventId";
    public static final String SCHEDULE_ID = "scheduleId";
    public static final String EXCEPTION_DATE = "exceptionDate";
    public static final String TODO_ID = "todoId";
    public static final String EDIT_TYPE = "editType";
    public static final String IS_COPY_TYPE_WRITE = "isCopyTypeWrite";
    public static final String SELECTED_DATE = "selectedDate";

    public static final String NPUSH_NOTI_TYPE = "npushNotiType";
    public static final String SELECTED_DATE_TO_TIMESTAMP = "selectedDateToTimestamp";
    public static final String SUBJECT_TIME_EVENT_ID = "subjectTimeEventId";
    public static final String SUBJECT_LESSON = "subjectLesson";
    public static final String SUBJECT_START_TIME = "subjectStartTime";
    public static final String SUBJECT_END_TIME = "subjectEndTime";

    public static final String TIMETABLE_ID = "timetableId";
    public static final String TIMETABLE_TYPE = "timetableType";

    public static final String ALARM_TICKER = "alarmTicker";
    public static final String ALARM_METHOD = "alarmMethod";
    public static final String ALARM_TYPE = "alarmType";
    public static final String ALARM_TITLE = "alarmTitle";
    public static final String ALARM_BODY = "alarmBody";
    public static final String ALARM_DATA = "alarmData";
    public static final String ALARM_KEY = "alarmKey";

    public static final String WRITE_TYPE = "writeType";

    public static final String IS_WRITE_MODE = "isWriteMode";

    public static final String TODO_CALENDAR_ID = "todoCalendarId";

    /**
     * Snake_case, unlike the camelCase keys around it; the literal itself is the key, so changing
     * the text changes what it matches.
     */
    public static final String TIME_TABLE_INCLUDE_EMPTY_TIME = "time_table_include_empty_time";

    public static final String CONTENT = "content";
    public static final String MEMO = "memo";

    public static final String EXECUTE_DELEGATE_TARGET = "executeDelegateTarget";
    public static final String RESET_SELECTED_DATE = "resetSelectedDate";

    public static final String STICKER_ID = "stickerId";

    public static final String TARGET_NAVIGATOR_TYPE = "targetNavigatorType";
    public static final String SEND_TYPE = "sendType";
    public static final String SEND_CONTACTS = "sendContacts";
    public static final String FROM_DELEGATE = "fromDelegate";
    public static final String SELECTED_TIME = "selectedTime";

    public static final String FROM_DAY_VIEW = "fromDayView";

    /**
     * Sentinel meaning no value has been chosen; LAST_POSITION and LAST_OFFSET start at the same
     * -1.
     */
    public static final int NOT_SET = -1;

    /**
     * Not final, unlike the keys above: this field and several below can be reassigned at runtime,
     * and any change is seen process-wide by every reader of the class.
     */
    public static String NPUSH_DEVICE_TOKEN = "NPushDeviceToken";

    public static String PUSH_TYPE_FCM = "FCM";
    public static String PUSH_TYPE_NPUSH = "NAVER";

    public static String GOOGLE_API_DATA_HOST = "apidata.googleusercontent.com";

    /**
     * Starts at -1, matching NOT_SET, so a reader can tell that no position or offset has been
     * stored yet.
     */
    public static int LAST_POSITION = -1;
    public static int LAST_OFFSET = -1;

    /**
     * A string, not a number, so it compares against string IDs; "0" here is not the same thing as
     * NOT_SET.
     */
    public static final String DEFAULT_ID = "0";

    /**
     * Starts at 2 but is not final, so an assignment anywhere changes it for every later reader.
     */
    public static int COLUMN_COUNT = 2;
}
