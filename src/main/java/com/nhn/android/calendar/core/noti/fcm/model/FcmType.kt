/*
 * Maps short string keys to notification kinds, and get resolves a key back to its constant by
 * exact match.
 */
package com.nhn.android.calendar.core.noti.fcm.model

enum class FcmType(val value: String) {
    SCHEDULE_REMINDER("sr"),
    TASK_REMINDER("tr"),
    HABIT_ENCOURAGE("he"),
    APPOINTMENT_INVITE("ai"),
    APPOINTMENT_UPDATE("au"),
    APPOINTMENT_CANCEL("ac"),
    SHARE_CALENDAR_EVENT_CREATED("scc"),
    SHARE_CALENDAR_EVENT_UPDATED("scu"),
    SHARE_CALENDAR_EVENT_DELETED("scd"),
    SHARE_CALENDAR_MEMBER_ACCEPTED("sca"),
    SHARE_CALENDAR_MEMBER_REJECTED("scr"),
    WEBVIEW_LANDING_URL("wv"),
    CUSTOM("custom")
    ;

    companion object {
        @JvmStatic
        fun get(typeKey: String?): FcmType? {
            // Returns null for a null or unknown key, because no constant's value can equal it;
            // matching is case-sensitive.
            return entries.firstOrNull {
                it.value == typeKey
            }
        }
    }
}
