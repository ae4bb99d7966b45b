/*
 * Converts between the strings stored for configuration keys and the typed settings, as extension
 * functions. Parsers run on String and the few serializers run the other way, producing the string
 * to store. Several compare against the code strings in UserDataMap, so "0" and "1" serve both as
 * false/true and as the week-start code. Parsers with their own `when` or comparison map any
 * unmatched input to a fixed result instead of failing.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.mapper

import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.mobile.database.configuration.model.UserDataMap
import com.nhn.android.calendar.core.model.schedule.ScheduleViewType
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.core.model.setting.ExternalAccountAuthFailAlert
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.core.model.setting.MonthViewOrientation
import com.nhn.android.calendar.core.model.sync.SyncDuration
import com.nhn.android.calendar.core.model.sync.SyncErrorMessage
import com.nhn.android.calendar.core.model.todo.TodoSortOrder
import java.time.DayOfWeek
import java.time.LocalDateTime

fun String.parseLocalDateTime(): LocalDateTime? {
    return LocalDateTimeSupport.parseToLocalDateTimeOrNull(this)
}

/**
 * Exact string match: "4" gives WEEK_2 and "9" gives YEAR_2, while any unmatched string, empty
 * included, gives MONTH_3.
 */
fun String.parseSyncDuration(): SyncDuration {
    return when (this) {
        UserDataMap.CODE_ZERO_A -> SyncDuration.ALL
        UserDataMap.CODE_FOUR -> SyncDuration.WEEK_2
        UserDataMap.CODE_FIVE -> SyncDuration.MONTH_1
        UserDataMap.CODE_SEVEN -> SyncDuration.MONTH_6
        UserDataMap.CODE_EIGHT -> SyncDuration.YEAR_1
        UserDataMap.CODE_NINE -> SyncDuration.YEAR_2
        else -> SyncDuration.MONTH_3
    }
}

/**
 * "0" gives NO_AUTH, "1" NETWORK and "2" FAIL; anything else, empty included, gives NONE.
 */
fun String.parseSyncErrorMessage(): SyncErrorMessage {
    return when (this) {
        UserDataMap.CODE_ZERO_A -> SyncErrorMessage.NO_AUTH
        UserDataMap.CODE_ONE_A -> SyncErrorMessage.NETWORK
        UserDataMap.CODE_TWO -> SyncErrorMessage.FAIL
        else -> SyncErrorMessage.NONE
    }
}

/**
 * Throws NumberFormatException when the text is not an integer, for example an empty value.
 */
fun String.parseMonthViewOrientation(): MonthViewOrientation {
    return MonthViewOrientation.fromDirection(this.toInt())
}

/**
 * Only "1" gives MONDAY; every other string gives SUNDAY.
 */
fun String.parseDayOfWeek(): DayOfWeek {
    return if (this == UserDataMap.CODE_ONE_A) DayOfWeek.MONDAY else DayOfWeek.SUNDAY
}

/**
 * An unknown or empty value falls back to ByMostRecent, the same result as REGIST_DATE.
 */
fun String.parseTodoSortOrder(): TodoSortOrder {
    return when (this) {
        UserDataMap.REGIST_DATE -> TodoSortOrder.ByMostRecent
        UserDataMap.END_DATE_ASC -> TodoSortOrder.ByDueDateAsc
        UserDataMap.IMPORTANT -> TodoSortOrder.ByImportance
        UserDataMap.CONTENT -> TodoSortOrder.AlphabeticalOrder
        UserDataMap.END_DATE -> TodoSortOrder.ByDueDateDesc
        else -> TodoSortOrder.ByMostRecent
    }
}

fun String.parseMonthFontSize(): MonthFontSize {
    return MonthFontSize.fromKey(this)
}

fun MonthFontSize.monthFontSizeToDbString(): String {
    return this.key
}

fun String.parseDayViewType(): DayViewType {
    return DayViewType.get(this)
}

fun String.parseDualViewType(): DualViewType {
    return DualViewType.get(this)
}

fun String.parseScheduleViewType(): ScheduleViewType {
    return ScheduleViewType.fromValue(this)
}

/**
 * Writes the integer direction as decimal text, which parseMonthViewOrientation turns back with
 * toInt.
 */
fun MonthViewOrientation.monthViewOrientationToDbString(): String {
    return this.direction.toString()
}

fun String.valueToZoneId() = ZoneIdSupport.parseZoneIdOrUtc(this)

fun String.parseExternalAccountAuthFailAlert(): ExternalAccountAuthFailAlert {
    return ExternalAccountAuthFailAlert.get(this)
}

/**
 * Inverse of parseDayOfWeek, but lossy: SATURDAY writes "0", which reads back as SUNDAY.
 */
fun DayOfWeek.dayOfWeekToDbString(): String {
    return if (this == DayOfWeek.MONDAY) UserDataMap.CODE_ONE_A else UserDataMap.CODE_ZERO_A
}

/**
 * Only the exact string "1" is true; "true", "0" and empty all read as false.
 */
fun String.parseBoolean(): Boolean {
    return this == UserDataMap.CODE_ONE_A
}

fun Boolean.booleanToDbString(): String {
    return if (this) UserDataMap.CODE_ONE_A else UserDataMap.CODE_ZERO_A
}
