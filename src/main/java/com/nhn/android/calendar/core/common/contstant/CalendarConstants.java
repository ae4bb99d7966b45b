/*
 * Collects the app's shared string keys and integer defaults as compile-time constants on an
 * object that cannot be instantiated beyond its INSTANCE. Most string values spell their own
 * identifier; the exceptions are noted below.
 */
package com.nhn.android.calendar.core.common.contstant;

import org.jetbrains.annotations.NotNull;

public final class CalendarConstants {
    @NotNull
    public static final String afterFinish = "afterFinish";
    @NotNull
    public static final String alarmBody = "alarmBody";
    @NotNull
    public static final String alarmData = "alarmData";
    @NotNull
    public static final String alarmKey = "alarmKey";
    @NotNull
    public static final String alarmMethod = "alarmMethod";
    @NotNull
    public static final String alarmTicker = "alarmTicker";
    @NotNull
    public static final String alarmTitle = "alarmTitle";
    @NotNull
    public static final String alarmType = "alarmType";
    /**
     * Batch size of 10. pageSize is a separate constant that also holds 10, so changing one does
     * not change the other.
     */
    public static final int batchSize = 10;
    @NotNull
    public static final String calendarColor = "calendarColor";
    @NotNull
    public static final String calendarId = "calendarId";
    @NotNull
    public static final String calendarName = "calendarName";
    @NotNull
    public static final String componentColor = "componentColor";
    @NotNull
    public static final String content = "content";
    /**
     * Default limit of 100, ten times batchSize. The two are independent literals.
     */
    public static final int defaultLimit = 100;
    @NotNull
    public static final String editType = "editType";
    @NotNull
    public static final String eventId = "eventId";
    @NotNull
    public static final String exceptionDate = "exceptionDate";
    @NotNull
    public static final String executeDelegateTarget = "executeDelegateTarget";

    /**
     * Provider values are upper-case names, not copies of the identifier.
     */
    @NotNull
    public static final String fcmProvider = "FCM";
    @NotNull
    public static final String fcmType = "fcmType";
    /**
     * Holds a host name rather than a key.
     */
    @NotNull
    public static final String googleClientDomain = "apidata.googleusercontent.com";
    /**
     * This is the only instance, because the private constructor blocks others. Its place among
     * the fields does not matter, since every other member is a compile-time constant.
     */
    @NotNull public static final CalendarConstants INSTANCE = new CalendarConstants();
    @NotNull
    public static final String isCopyTypeWrite = "isCopyTypeWrite";
    @NotNull
    public static final String memo = "memo";
    @NotNull
    public static final String naverProvider = "NAVER";
    /**
     * The value begins with an upper-case N, unlike the identifier, so a lookup must use this
     * constant's value and not its name.
     */
    @NotNull
    public static final String nPushDeviceTokenKey = "NPushDeviceToken";
    @NotNull
    public static final String openWebCalSubPath = "openWebCalSubPath";
    @NotNull
    public static final String openWebPageUrl = "openWebPageUrl";
    public static final int pageSize = 10;
    @NotNull
    public static final String selectedTime = "selectedTime";
    @NotNull
    public static final String resetSelectedDate = "resetSelectedDate";
    @NotNull
    public static final String scheduleId = "scheduleId";
    @NotNull
    public static final String selectedDate = "selectedDate";
    @NotNull
    public static final String selectedDateToTimestamp = "selectedDateToTimestamp";
    public static final int selectionMode = 2;
    @NotNull
    public static final String sendContacts = "sendContacts";
    @NotNull
    public static final String sendType = "sendType";
    @NotNull
    public static final String serverCalendarId = "serverCalendarId";
    @NotNull
    public static final String stickerId = "stickerId";
    @NotNull
    public static final String subjectEndTime = "subjectEndTime";
    @NotNull
    public static final String subjectId = "subjectId";
    @NotNull
    public static final String subjectLesson = "subjectLesson";
    @NotNull
    public static final String subjectStartTime = "subjectStartTime";
    @NotNull
    public static final String subjectTimeEventId = "subjectTimeEventId";
    @NotNull
    public static final String targetNavigatorType = "targetNavigatorType";
    /**
     * The value is snake_case and so differs from the identifier.
     */
    @NotNull
    public static final String timeTableIncludeEmptyTime = "time_table_include_empty_time";
    @NotNull
    public static final String timetableId = "timetableId";
    @NotNull
    public static final String timetableType = "timetableType";
    @NotNull
    public static final String todoCalendarId = "todoCalendarId";
    @NotNull
    public static final String todoId = "todoId";
    @NotNull
    public static final String todoWriteResultMessageResId = "todoWriteResultMessageResId";

    /**
     * All four unset sentinels are -1 and cannot be told apart by value. Compare against the
     * matching constant so intent stays readable if one of them changes.
     */
    public static final int unsetId = -1;

    public static final int unsetIndex = -1;
    public static final int unsetType = -1;
    public static final int unsetValue = -1;
    /**
     * This is the String "0", not the integer 0, so equality checks need equals against a String.
     */
    @NotNull
    public static final String zeroValue = "0";
    @NotNull
    public static final String writeType = "writeType";

    private CalendarConstants() {}
}
