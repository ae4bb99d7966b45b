/*
 * Central constants for notification handling: type identifiers formed by joining a source prefix
 * to a category, an import suffix and preference name, and a regex that captures digits only when
 * a closing parenthesis follows them, so in "item(12)" it matches "12" without the parenthesis.
 */
package com.nhn.android.calendar.core.mobile.noti

import java.util.regex.Pattern
import kotlin.jvm.JvmField

object NotificationString {

    /**
     * Each type below is this prefix plus a category, so NAVER_TODO_TYPE equals "NAVERCAL_TODO".
     */
    const val NAVER_PREFIX = "NAVERCAL_"
    const val NAVER_SCHEDULE_TYPE = NAVER_PREFIX + "SCHEDULE"
    const val NAVER_TODO_TYPE = NAVER_PREFIX + "TODO"
    const val NAVER_APPOINTMENT_TYPE = NAVER_PREFIX + "APPOINTMENT"
    const val NAVER_GOAL_TYPE = NAVER_PREFIX + "GOAL"
    const val NAVER_TIMETABLE_TYPE = NAVER_PREFIX + "TIMETABLE"
    const val NAVER_NPUSH_TYPE = NAVER_PREFIX + "NPUSH"

    const val NCS_PREFIX = "NCSCAL_"
    const val NCS_SCHEDULE_TYPE = NCS_PREFIX + "SCHEDULE"
    const val NCS_TODO_TYPE = NCS_PREFIX + "TODO"
    const val NCS_APPOINTMENT_TYPE = NCS_PREFIX + "APPOINTMENT"
    const val NCS_GOAL_TYPE = NCS_PREFIX + "GOAL"
    const val NCS_TIMETABLE_TYPE = NCS_PREFIX + "TIMETABLE"
    const val NCS_NPUSH_TYPE = NCS_PREFIX + "NPUSH"

    const val IMPORT_SUFFIX = "_import"

    const val IMPORT_PREF_NAME = "import_pref"

    // 닫는 괄호 바로 앞의 숫자
    @JvmField
    val NUMBER_BEFORE_PAREN_PATTERN: Pattern = Pattern.compile("[\\d]+(?=\\))")

}
