/*
 * Holds the string constants for the app's URL-scheme links: host names, query parameter names and
 * intent extra keys. Each enum stores its literal and returns it from toString, so a constant can
 * be concatenated straight into a URI string or compared with a parsed part. CURRENT_VERSION sits
 * beside them as a plain int, while the version key itself appears as both a Param and a
 * SchemeExtra string.
 */
package com.nhn.android.calendar.common.urlscheme;

public class UrlScheme {

    public static final int CURRENT_VERSION = 1;

    /**
     * Hosts of scheme URIs; toString yields the literal, e.g. VIEW_LOCATION_AGREEMENT prints
     * "location.agreement", not the constant name, so match incoming hosts against toString rather
     * than name().
     */
    public enum Host {

        VIEW_SETTING("settings"),
        VIEW_SCHEDULE("schedules"),
        VIEW_APPOINTMENT("appointments"),
        VIEW_TASK("tasks"),
        VIEW_CALENDAR("calendar"),
        VIEW_LOCATION_AGREEMENT("location.agreement"),
        /**
         * This host begins with "location.agreement", so a prefix or startsWith match would also
         * hit VIEW_LOCATION_AGREEMENT; compare whole host strings.
         */
        VIEW_LOCATION_AGREEMENT_IS_NEED_FORCE_LOCATION_UPDATE("location.agreement.is.need.force.location.update");

        private String host;

        Host(String host) {
            this.host = host;
        }

        public String toString() {
            return this.host;
        }

    }

    /**
     * Query parameter keys; as with Host, toString returns the literal key, e.g. SUB_VIEW gives
     * "view".
     */
    public enum Param {
        VERSION("version"),
        SUB_VIEW("view"),
        TYPE("type"),
        CALENDAR_ID("calendarId"),
        UID("uid"),
        EXCEPTION_DATE("exceptionDate"),
        SCHEDULE_ID("scheduleId"),
        SCHEDULE_DATE("scheduleDate"),
        URI_HOST("uriHost"),

        // sub view 이름
        TASK_TYPE("task"),
        /**
         * This group, with TASK_TYPE above, holds values of the sub view rather than keys, yet
         * shares the enum; CALENDAR_TYPE prints "calendar", the same text as Host.VIEW_CALENDAR.
         */
        SCHEDULE_TYPE("schedule"),
        ANNIVERSARY_TYPE("anniversary"),
        CALENDAR_TYPE("calendar"),

        TITLE("title"),
        ;

        private String param;

        Param(String param) {
            this.param = param;
        }

        public String toString() {
            return this.param;
        }

    }

    // urlscheme extra 내려줄 때 사용되는 상수값
    public static final class SchemeExtra {

        /**
         * Extra keys are plain String constants rather than an enum; VERSION, TYPE, TITLE and
         * CALENDAR_ID use the same literals as the matching Param keys.
         */
        public static final String VERSION = "version";
        public static final String TYPE = "type";
        public static final String TITLE = "title";
        public static final String ALL_DAY = "allDay";
        public static final String DESCRIPTION = "description";
        public static final String BEGIN_TIME = "beginTime";

        public static final String END_TIME = "endTime";

        public static final String EVENT_LOCATION = "eventLocation";

        public static final String RRULE = "rrule";
        public static final String SCRAP_LINK = "scrapLink";
        public static final String SCRAP_TITLE = "scrapTitle";
        public static final String USER_ID = "userId";
        /**
         * Same text as Android's standard Intent.EXTRA_EMAIL key, unlike the other app-specific
         * keys here.
         */
        public static final String EXTRA_EMAIL = "android.intent.extra.EMAIL";
        public static final String IS_LUNAR = "isLunar";

        public static final String CONTENT = "content";

        public static final String STICKER_ID = "stickerId";

        public static final String PLACE = "place";
        public static final String SELECTED_DATE = "selectedDate";
        public static final String SELECTED_TIME = "selectedTime";
        public static final String SELECTED_END_DATE_TIME = "selectedEndDateTime";

        public static final String IS_ALL_DAY = "isAllDay";
        public static final String INVITEE = "invitee";
        public static final String CALENDAR_ID = "calendarId";

        public static final String MEMO = "memo";
        public static final String IS_COMPLETE_DATE = "isCompleteDate";
        public static final String TODO_ASSIGNEE = "todoAssignee";
        public static final String TODO_ASSIGNEE_TEXT = "todoAssigneeText";
        public static final String TODO_GROUP_SERVER_ID = "todoGroupServerId";
        public static final String TODO_CALENDAR_ID = "todoCalendarId";
    }

}
