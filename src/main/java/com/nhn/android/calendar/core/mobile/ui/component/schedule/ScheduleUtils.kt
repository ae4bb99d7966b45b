/*
 * Builds the localized strings that schedule UI components show for a ScheduleModel: one-line
 * content, display and summary text, place, and timetable cells. Public functions choose a private
 * helper by schedule type or by the multi-day, all-day and general flags. Dates use the
 * dateformat_m_d_e pattern. Clock text depends on the device 24-hour setting, and the Japanese
 * locale is always treated as 24-hour. In 12-hour mode the timetable splits a time into an am/pm
 * marker cell and a separate "h:mm" cell.
 */
package com.nhn.android.calendar.core.mobile.ui.component.schedule

import android.content.Context
import android.text.format.DateFormat
import com.nhn.android.calendar.core.common.support.util.LocaleUtils
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.extension.formatTime
import com.nhn.android.calendar.core.datetime.extension.isMidnight
import com.nhn.android.calendar.core.datetime.extension.isNoonOrLater
import com.nhn.android.calendar.core.mobile.model.schedule.crossesMidnight
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginDateRange
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginDateTimeRange
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginEndDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.getOriginStartDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.isAllDay
import com.nhn.android.calendar.core.mobile.model.schedule.isAnniversary
import com.nhn.android.calendar.core.mobile.model.schedule.isDaysAllDay
import com.nhn.android.calendar.core.mobile.model.schedule.isDaysGeneral
import com.nhn.android.calendar.core.mobile.model.schedule.isDiary
import com.nhn.android.calendar.core.mobile.model.schedule.isGeneral
import com.nhn.android.calendar.core.mobile.model.schedule.isHabit
import com.nhn.android.calendar.core.mobile.model.schedule.isHabitAllDay
import com.nhn.android.calendar.core.mobile.model.schedule.isNotDaysAllDay
import com.nhn.android.calendar.core.mobile.model.schedule.isTodo
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.resource.R
import java.time.LocalDate
import java.time.LocalTime

private fun formatDate(context: Context, date: LocalDate): String {
    return date.formatWithPattern(context.getString(R.string.dateformat_m_d_e))
}

/**
 * Only multi-day schedules (general or all-day) can show the start or end label. The caller's flag
 * alone is not enough.
 */
private fun ScheduleModel.isStartTimeVisible(showStartTime: Boolean): Boolean {
    return (isDaysGeneral() || isDaysAllDay()) && showStartTime
}

private fun ScheduleModel.isEndTimeVisible(showEndTime: Boolean): Boolean {
    return (isDaysGeneral() || isDaysAllDay()) && showEndTime
}

/**
 * True when a multi-day schedule is asked for neither endpoint time, so the timetable falls back
 * to the all-day text.
 */
private fun ScheduleModel.shouldShowDateOnly(showStartTime: Boolean, showEndTime: Boolean): Boolean {
    return (isDaysAllDay() || isDaysGeneral()) && !showStartTime && !showEndTime
}

/**
 * A null time yields "". Noon itself counts as PM, so 12:00 gives the PM string and 11:59 gives
 * the AM string.
 */
private fun getMeridiemText(context: Context, time: LocalTime?): String {
    return when {
        time == null -> {
            ""
        }
        time.isNoonOrLater() -> {
            context.getString(R.string.week_time_pm)
        }
        else -> {
            context.getString(R.string.week_time_am)
        }
    }
}

/**
 * The year-based string is used only when the anniversary repeats yearly and has already started.
 * Otherwise the day-based string is used. Both are filled with anniversaryDDay.
 */
private fun ScheduleModel.getAnniversaryText(context: Context): String {
    return context.getString(
        if (isAnniversaryYearlyRepeat && isAnniversaryStarted) {
            R.string.accessibility_anniversary_for_year
        } else {
            R.string.accessibility_anniversary_for_day
        },
        anniversaryDDay,
    )
}

fun ScheduleModel.getOneLineContent(context: Context): String {
    // Blank content shows a placeholder string. Otherwise each platform line separator becomes a
    // space, so the text fits on one line.
    return if (content.isBlank()) {
        context.getString(R.string.content_empty)
    } else {
        content.replace(System.lineSeparator(), " ")
    }
}

/**
 * Matches getSummaryText except in the fallback branch, which adds the place to the date/time
 * text.
 */
fun ScheduleModel.getDisplayText(context: Context): String {
    return when (type) {
        ScheduleType.ANNIVERSARY -> getAnniversaryText(context)
        ScheduleType.DIARY -> description
        ScheduleType.HABIT_GENERAL,
        ScheduleType.HABIT_ALLDAY,
        -> getHabitText(context)
        else -> getFullDescription(context)
    }
}

/**
 * All-day habits show only the session count. Timed habits append getDateTimeText after a comma.
 */
private fun ScheduleModel.getHabitText(context: Context): String {
    val sessionText = context.getString(R.string.habit_repeat_session, habitRepeatCount)
    return if (isHabitAllDay()) {
        sessionText
    } else {
        "$sessionText, ${getDateTimeText(context)}"
    }
}

/**
 * For ordinary schedules, only multi-day ones get text here; single-day schedules fall through to
 * "".
 */
fun ScheduleModel.getSummaryText(context: Context): String {
    return when (type) {
        ScheduleType.ANNIVERSARY -> getAnniversaryText(context)
        ScheduleType.DIARY -> description
        ScheduleType.HABIT_GENERAL,
        ScheduleType.HABIT_ALLDAY,
        -> getHabitText(context)
        else -> getRangeDateText(context)
    }
}

/**
 * Types that never show a place give ""; other types give the place, or "" when it is null.
 */
fun ScheduleModel.getPlaceText(): String {
    return when (type) {
        ScheduleType.ANNIVERSARY,
        ScheduleType.DIARY,
        ScheduleType.HABIT_GENERAL,
        ScheduleType.HABIT_ALLDAY,
        -> ""
        else -> place ?: ""
    }
}

private fun ScheduleModel.getRangeDateText(context: Context): String {
    return when {
        isDaysAllDay() -> {
            getDateRangeText(context)
        }
        isDaysGeneral() -> {
            getDateTimeRangeText(context)
        }
        else -> {
            ""
        }
    }
}

private fun ScheduleModel.getDateTimeRangeText(context: Context): String {
    // A missing origin range gives "". Otherwise both ends render as date plus localized time, for
    // example "<start date> 9:00 AM - <end date> 6:00 PM".
    val originDateTimeRange = getOriginDateTimeRange() ?: return ""
    val startDate = originDateTimeRange.start.toLocalDate()
    val startDateStr = formatDate(context, startDate)
    val startTimeStr = getLocalizedTime(context, originDateTimeRange.start.toLocalTime())

    val endDate = originDateTimeRange.end.toLocalDate()
    val endDateStr = formatDate(context, endDate)
    val endTimeStr = getLocalizedTime(context, originDateTimeRange.end.toLocalTime())
    return "$startDateStr $startTimeStr - $endDateStr $endTimeStr"
}

private fun ScheduleModel.getDateRangeText(context: Context): String {
    val originDateRange = getOriginDateRange() ?: return ""
    return originDateRange.formatRange(context.getString(R.string.dateformat_m_d_e))
}

private fun ScheduleModel.getFullDescription(context: Context): String {
    val dateTimeText = getDateTimeText(context)
    val separator = getDescriptionSeparator(dateTimeText)
    return "${dateTimeText}${separator}$place"
}

/**
 * Returns "" when either side is blank, so no separator dangles. Multi-day general schedules put
 * the place on a new line; all others use a comma.
 */
private fun ScheduleModel.getDescriptionSeparator(dateTimeText: String): String {
    return when {
        dateTimeText.isBlank() || place.isBlank() -> ""
        isDaysGeneral() -> "\n"
        else -> ", "
    }
}

private fun ScheduleModel.getDateTimeText(context: Context): String {
    return when {
        // The order of branches decides the text: multi-day all-day gives a date range, multi-day
        // general gives a date-time range, single-day all-day gives the all-day message, and
        // anything else gives a time range.
        isTodo() or isDiary() or isAnniversary() -> ""
        isDaysAllDay() -> getDateRangeText(context)
        isDaysGeneral() -> getDateTimeRangeText(context)
        isNotDaysAllDay() -> context.getString(R.string.allday_msg)
        else -> getTimeRangeText(context)
    }
}

private fun getLocalizedTime(context: Context, time: LocalTime): String {
    // Korean and Chinese put the marker before the clock ("a h:mm"), while other 12-hour locales
    // put it after. For 14:05 this gives the marker then "2:05", or "2:05" then the marker.
    return if (DateFormat.is24HourFormat(context) || LocaleUtils.isJapaneseLocale) {
        time.formatTime("HH:mm")
    } else {
        when {
            LocaleUtils.isKoreanLocale -> time.formatTime("a h:mm")
            LocaleUtils.isChineseLocale() -> time.formatTime("a h:mm")
            else -> time.formatTime("h:mm a")
        }
    }
}

fun ScheduleModel.getStartTimeText(context: Context): String {
    // Returns the "h:mm" half of a single-day general start time only in 12-hour, non-Japanese
    // mode. The marker half comes from getTimetableText.
    return if (isAllDay() || isDaysGeneral() || isGeneral().not() || DateFormat.is24HourFormat(context) || LocaleUtils.isJapaneseLocale) {
        ""
    } else {
        formatTime(context, getOriginStartDateTime()?.toLocalTime())
    }
}

fun ScheduleModel.getTimetableText(context: Context, showStartTime: Boolean, showEndTime: Boolean): String {
    // The branches are checked in order, so type exclusions and all-day text win over the start
    // and end labels. A single-day general event at 14:30 gives "14:30" in 24-hour mode, or just
    // the PM marker in 12-hour mode.
    return when {
        isTodo() || isDiary() || isHabit() -> {
            ""
        }
        isAnniversary() || isAllDay() || shouldShowDateOnly(showStartTime, showEndTime) -> {
            context.getString(R.string.allday_msg)
        }
        isStartTimeVisible(showStartTime) -> {
            context.getString(R.string.timetable_start_time)
        }
        isEndTimeVisible(showEndTime) -> {
            context.getString(R.string.timetable_end_time)
        }
        isGeneral() && (DateFormat.is24HourFormat(context) || LocaleUtils.isJapaneseLocale) -> {
            formatTime(context, getOriginStartDateTime()?.toLocalTime())
        }
        isGeneral() -> {
            getMeridiemText(context, getOriginStartDateTime()?.toLocalTime())
        }
        else -> {
            ""
        }
    }
}

fun ScheduleModel.getStartTimeOnly(context: Context): String {
    return when {
        // Produces text only for single-day general schedules in 12-hour, non-Japanese mode. In
        // every other case it returns "".
        isDays.not() && isGeneral() && DateFormat.is24HourFormat(context).not() && LocaleUtils.isJapaneseLocale.not() -> {
            formatTime(context, getOriginEndDateTime()?.toLocalTime())
        }
        else -> {
            ""
        }
    }
}

fun ScheduleModel.getEndTimeOnly(context: Context): String {
    return when {
        // In 24-hour or Japanese mode, the end time is shown in full. In 12-hour mode, only a
        // schedule that crosses midnight shows the end's am/pm marker; all others return "".
        isDays.not() && isGeneral() && (DateFormat.is24HourFormat(context) || LocaleUtils.isJapaneseLocale) -> {
            formatTime(context, getOriginEndDateTime()?.toLocalTime())
        }
        isDays.not() && isGeneral() && crossesMidnight() -> {
            getMeridiemText(context, getOriginEndDateTime()?.toLocalTime())
        }
        else -> {
            ""
        }
    }
}

// Time without the am/pm marker; the marker is rendered separately in 12-hour mode.
private fun formatTime(context: Context, time: LocalTime?): String {
    return when {
        time == null -> {
            ""
        }
        // The 24-hour test repeats getLocalizedTime's rule, so the two functions agree on which
        // mode is active.
        DateFormat.is24HourFormat(context).not() && LocaleUtils.isJapaneseLocale.not() -> {
            time.formatTime("h:mm")
        }
        else -> {
            time.formatTime("HH:mm")
        }
    }
}

private fun ScheduleModel.getTimeRangeText(context: Context): String {
    // Used for single-day timed schedules. It gives localized times with no dates, for example
    // "9:00 AM - 10:30 AM".
    val originDateTimeRange = getOriginDateTimeRange() ?: return ""
    val startTimeStr = getLocalizedTime(context, originDateTimeRange.start.toLocalTime())
    val endTimeStr = getLocalizedTime(context, originDateTimeRange.end.toLocalTime())
    return "$startTimeStr - $endTimeStr"
}
