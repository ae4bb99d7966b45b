/*
 * Carries the fields parsed from an app link as one immutable DeeplinkArgs value, with helpers
 * that test which schedule type it names.
 */
package com.nhn.android.calendar.common.urlscheme

data class AppLinkArgs(
    val uriHost: String,
    val calendarId: String,
    val calendarName: String,
    val calendarInviter: String,
    val uId: String,
    val selectedDate: String,
    val exceptionDate: String,
    val scheduleType: Int,
    val openWebCalSubPath: String,
    val openWebPageUrl: String,
    val subView: String,
) : DeeplinkArgs {
    fun isScheduleTypeOne(): Boolean {
        return scheduleType == 1
    }

    fun isScheduleTypeZero(): Boolean {
        return scheduleType == 0
    }

    fun isScheduleTypeTwo(): Boolean {
        return scheduleType == 2
    }
}
