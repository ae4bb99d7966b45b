/*
 * Holds the fixed vocabulary of the app's deep-link URL scheme: host names that pick a destination
 * screen, query parameter names read from a link, and Bundle extra keys for incoming event data.
 * The nested enums become their link strings through toString, so they can go straight into string
 * building or be compared with parsed URI parts. The outer class cannot be instantiated and serves
 * only as a namespace.
 */
package com.nhn.android.calendar.core.mobile.deeplink

/**
 * The constructor is private and there is no factory, so only the nested members are used.
 */
class UrlScheme private constructor() {
    companion object {
        const val SCHEME_VERSION = 1
    }

    /**
     * Each constant maps to the host part of a deep link; the string is private, so toString is
     * the only way to read it.
     */
    enum class Host(private val host: String) {
        VIEW_SETTING("settings"),
        VIEW_SCHEDULE("schedules"),
        VIEW_APPOINTMENT("appointments"),
        VIEW_TASK("tasks"),
        VIEW_CALENDAR("calendar"),
        VIEW_CALENDAR_PARTICIPATE("calendarParticipate"),
        VIEW_CALENDAR_SUBSCRIBE("calendarSubscribe"),
        VIEW_LOCATION_AGREEMENT("location.agreement"),
        VIEW_LOCATION_AGREEMENT_IS_NEED_FORCE_LOCATION_UPDATE("location.agreement.is.need.force.location.update"),
        VIEW_SCHEDULE_DETAIL("scheduleDetail"),
        VIEW_WEB_CAL_PAGE("openwebcal"),
        VIEW_WEB_PAGE("openwebpage"),
        VIEW_STICKER_MODAL("quick_sticker"),
        VIEW_ANNIVERSARY("anniversary"),
        VIEW_TIMETABLE("timetable"),
        VIEW_DIARY("diary"),
        VIEW_HABIT("habit"),
        QUICK_ENTRY("quickentry"),
        VIEW_SCREEN_THEME("screenTheme");

        override fun toString() = host
    }

    /**
     * Query parameter names; unlike Host the string is public as value and is also what toString
     * returns, so either form gives the same text.
     */
    enum class Param(val value: String) {
        VERSION("version"),
        SUB_VIEW("view"),
        TYPE("type"),
        CALENDAR_ID("calendarId"),
        CALENDAR_NAME("calendarName"),
        CALENDAR_INVITER("calendarInviter"),
        UID("uid"),
        EXCEPTION_DATE("exceptionDate"),
        SCHEDULE_ID("scheduleId"),
        SCHEDULE_DATE("scheduleDate"),
        URI_HOST("uriHost"),
        TASK_TYPE("task"),
        SCHEDULE_TYPE("schedule"),
        ANNIVERSARY_TYPE("anniversary"),
        CALENDAR_TYPE("calendar"),
        TITLE("title"),
        SELECTED_DATE("selectedDate"),
        SCHEDULE_TYE("scheduleType"),

        // WebCal
        WEB_CAL_PATH("path"),

        // WebPage
        WEB_PAGE_URL("url");

        override fun toString() = value
    }

    /**
     * Keys for values passed in an Android Bundle; Bundle.toUrlSchemeData reads the event fields
     * under these names.
     */
    object SchemeExtra {
        const val VERSION = "version"
        const val TYPE = "type"
        const val TITLE = "title"
        const val ALL_DAY = "allDay"
        const val DESCRIPTION = "description"
        const val BEGIN_TIME = "beginTime"
        const val END_TIME = "endTime"
        const val EVENT_LOCATION = "eventLocation"
        const val RRULE = "rrule"

        const val SCRAP_LINK = "scrapLink"
        const val SCRAP_TITLE = "scrapTitle"
        const val USER_ID = "userId"

        @JvmField
        val EXTRA_EMAIL = "android.intent.extra.EMAIL"
        const val IS_LUNAR = "isLunar"

        const val CONTENT = "content"

        const val STICKER_ID = "stickerId"

        const val PLACE = "place"

        const val SELECTED_DATE = "selectedDate"
        const val SELECTED_TIME = "selectedTime"
        const val SELECTED_END_DATE_TIME = "selectedEndDateTime"
        const val IS_ALL_DAY = "isAllDay"
        const val INVITEE = "invitee"

        const val CALENDAR_ID = "calendarId"
        const val MEMO = "memo"

        const val TODO_CALENDAR_ID = "todoCalendarId"
        const val TODO_GROUP_SERVER_ID = "todoGroupServerId"
        const val TODO_ASSIGNEE = "todoAssignee"
        const val TODO_ASSIGNEE_TEXT = "todoAssigneeText"
        const val IS_COMPLETE_DATE = "isCompleteDate"
    }
}
