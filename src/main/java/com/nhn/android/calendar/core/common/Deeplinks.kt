/*
 * Defines the scheme, path and query keys of the schedule-detail deep link and builds such links
 * from them.
 */
package com.nhn.android.calendar.core.common

/* Deeplink URI 스키마 */

const val SCHEME = "navercal"

/* navercal://scheduleDetail?uid=...&selectedDate=...&exceptionDate=...&scheduleType=... */
const val PATH_SCHEDULE_DETAIL = "scheduleDetail"
const val KEY_UID = "uid"
const val KEY_SELECTED_DATE = "selectedDate"
const val KEY_EXCEPTION_DATE = "exceptionDate"
const val KEY_SCHEDULE_TYPE = "scheduleType"
/**
 * These values are passed as the scheduleType query parameter.
 */
const val SCHEDULE_TYPE_NORMAL = 0
const val SCHEDULE_TYPE_TODO = 1
const val SCHEDULE_TYPE_ALL_DAY = 2

fun buildScheduleDetailLink(serverId: String, selectedDate: String, exceptionDate: String, scheduleType: Int) =
    "$SCHEME://$PATH_SCHEDULE_DETAIL" +
    "?$KEY_UID=$serverId" +
    "&$KEY_SELECTED_DATE=$selectedDate" +
    "&$KEY_EXCEPTION_DATE=$exceptionDate" +
    "&$KEY_SCHEDULE_TYPE=$scheduleType"
