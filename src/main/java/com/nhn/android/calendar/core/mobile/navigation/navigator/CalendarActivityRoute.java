/*
 * Defines the string route keys that name calendar activity destinations as compile-time
 * constants, on a class whose only object is the INSTANCE field.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator;

import org.jetbrains.annotations.NotNull;

public final class CalendarActivityRoute {
    /**
     * All 29 values in this class are distinct, so each string maps back to exactly one constant;
     * a new route needs a value that none of the others already uses.
     */
    @NotNull
    public static final String WRITE_TIMETABLE = "writeTimetable";

    @NotNull
    public static final String TIMETABLE_SENDER = "timetableSender";

    @NotNull
    public static final String AI_SCHEDULE_WRITE = "aiScheduleWrite";

    @NotNull
    public static final String PHOTO_ALBUM = "photoAlbum";

    @NotNull
    public static final String QUICK_STICKER = "quickSticker";

    @NotNull
    public static final String CALENDAR_LIST = "calendarList";

    @NotNull
    public static final String CALENDAR_DETAIL = "calendarDetail";

    @NotNull
    public static final String EXTERNAL_ACCOUNT_AUTH_FAIL = "externalAccountAuthFail";

    @NotNull
    public static final String SETTING_LEGAL_AGREEMENT = "settingLegalAgreement";

    @NotNull
    public static final String SEND_ERROR = "sendError";

    @NotNull
    public static final String INVITATION = "invitation";

    @NotNull
    public static final String SETTING = "setting";

    @NotNull
    public static final String TIMETABLE = "timetable";

    @NotNull
    public static final String TODO_HOME = "todoHome";

    @NotNull
    public static final String ANNIVERSARY = "anniversary";

    @NotNull
    public static final String IN_APP_BROWSER = "inAppBrowser";

    /**
     * The value "main" is also the value of SettingStartSubRoute.MAIN, so a bare string cannot
     * show which of the two classes it came from.
     */
    @NotNull
    public static final String MAIN = "main";

    @NotNull
    public static final String SUBJECT_DETAIL = "subjectDetail";

    @NotNull
    public static final String SCHEDULE_DETAIL = "scheduleDetail";

    @NotNull
    public static final String DIARY_DETAIL = "diaryDetail";

    @NotNull
    public static final String DIARY_HOME = "diaryHome";

    @NotNull
    public static final String DIARY_CALENDAR_DETAIL = "diaryCalendarDetail";

    @NotNull
    public static final String HABIT_WRITE = "habitWrite";

    @NotNull
    public static final String HABIT_CALENDAR_DETAIL = "habitCalendarDetail";

    @NotNull
    public static final String TIMETABLE_CALENDAR_DETAIL = "timetableCalendarDetail";

    @NotNull
    public static final String TODO_CALENDAR_DETAIL = "todoCalendarDetail";

    @NotNull
    public static final String TODO_WRITE = "todoWrite";

    @NotNull
    public static final String NO_AUTH_USE_SERVICE_RESULT = "noAuthUseServiceResult";

    @NotNull
    public static final String AUTH_FAIL_RESULT = "authFailResult";

    /**
     * Callers do not need this object to reach the constants because they are static. As
     * compile-time constants, their values are inlined into compiled callers, so changing one
     * means those callers must be rebuilt.
     */
    @NotNull
    public static final CalendarActivityRoute INSTANCE = new CalendarActivityRoute();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private CalendarActivityRoute() {
    }
}
