/*
 * Builds the display strings for a ScheduleModel used in summaries, list rows, titles and
 * timetable labels. The public extensions first branch on schedule type: anniversaries, diaries
 * and habits get their own text. Other types are then branched by time shape in a fixed order:
 * timeless or hidden, all-day period, multi-day timed, all-day, then plain timed. Time output
 * depends on the 24-hour setting and locale. 24-hour or Japanese gives "HH:mm", Korean and Chinese
 * put the marker before the time, and other locales put it after. Missing ranges or times yield ""
 * rather than null, so results can be concatenated directly.
 */
package com.nhn.android.calendar.feature.schedule.logic

import android.content.Context
import android.text.format.DateFormat

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.LocaleUtils
import com.nhn.android.calendar.core.datetime.extension.formatLocalDate
import com.nhn.android.calendar.core.datetime.extension.isPm
import com.nhn.android.calendar.core.datetime.extension.toTimeString
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.model.schedule.endDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.hasTime
import com.nhn.android.calendar.core.mobile.model.schedule.isAllDay
import com.nhn.android.calendar.core.mobile.model.schedule.isAllDayPeriod
import com.nhn.android.calendar.core.mobile.model.schedule.isDateOnly
import com.nhn.android.calendar.core.mobile.model.schedule.isEndAmPmVisible
import com.nhn.android.calendar.core.mobile.model.schedule.isHabitWithoutTime
import com.nhn.android.calendar.core.mobile.model.schedule.isHiddenInTimetable
import com.nhn.android.calendar.core.mobile.model.schedule.isMultiDayTimed
import com.nhn.android.calendar.core.mobile.model.schedule.isShownAsAllDay
import com.nhn.android.calendar.core.mobile.model.schedule.isTimeHidden
import com.nhn.android.calendar.core.mobile.model.schedule.isTimeless
import com.nhn.android.calendar.core.mobile.model.schedule.localDateRange
import com.nhn.android.calendar.core.mobile.model.schedule.startDateTime
import com.nhn.android.calendar.core.mobile.model.schedule.zonedDateTimeRange
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter

import java.time.LocalDate
import java.time.LocalTime

/**
 * A null time yields "", so callers can pass an optional start or end time straight through.
 */
private fun getAmPm(context: Context, time: LocalTime?): String {
    return if (time == null) {
        ""
    } else if (time.isPm) {
        context.getString(R.string.week_time_pm)
    } else {
        context.getString(R.string.week_time_am)
    }
}

private fun getAnniversaryDescription(
    model: ScheduleModel,
    context: Context,
): String {
    // The yearly wording is used only when the schedule repeats yearly and also counts in years.
    // Every other case uses the day wording, with anniversaryCount as the format argument.
    val resource = if (model.isYearlyRepeat() && model.isYearCount()) {
        R.string.accessibility_anniversary_for_year
    } else {
        R.string.accessibility_anniversary_for_day
    }

    return context.getString(resource, model.anniversaryCount())
}

fun ScheduleModel.getContentText(
    context: Context,
): String {
    return ScheduleUiFilter.getContent(context, content())
}

private fun formatDate(context: Context, date: LocalDate): String {
    return date.formatLocalDate(context.getString(R.string.dateformat_m_d_e))
}

private fun getScheduleTimeText(model: ScheduleModel, context: Context): String {
    return when {
        // The first match wins, so timeless, hidden and date-only schedules give "" before any
        // range check. An all-day period is caught before the single-day isAllDay case. `or` does
        // not short-circuit, so all three predicates run.
        model.isTimeless() or model.isTimeHidden() or model.isDateOnly() -> ""
        model.isAllDayPeriod() -> getDateRangeText(model, context)
        model.isMultiDayTimed() -> getDateTimeRangeText(model, context)
        model.isAllDay() -> context.getString(R.string.allday_msg)
        else -> getTimeRangeText(model, context)
    }
}

/**
 * Anniversaries give their count, diaries their content and habits their cycle. Every other type
 * gets its time text joined with its title.
 */
fun ScheduleModel.getSummaryText(context: Context): String {
    return when (scheduleType()) {
        ScheduleType.ANNIVERSARY -> getAnniversaryDescription(this, context)
        ScheduleType.DIARY -> diaryContent()
        ScheduleType.HABIT_GENERAL,
        ScheduleType.HABIT_ALLDAY,
        -> getHabitText(this, context)

        else -> getFullText(this, context)
    }
}

private fun getHabitText(model: ScheduleModel, context: Context): String {
    // habitRepeatCount is formatted into the session string.
    val habitCycle = context.getString(R.string.habit_repeat_session, model.habitRepeatCount)

    return if (model.isHabitWithoutTime()) {
        habitCycle
    } else {
        val scheduleTime = getScheduleTimeText(model, context)

        "$habitCycle, $scheduleTime"
    }
}

/**
 * Unlike getSummaryText, the fallback here carries no title. Only multi-day schedules get date
 * text, so a single-day event returns "".
 */
fun ScheduleModel.getListText(context: Context): String {
    return when (scheduleType()) {
        ScheduleType.ANNIVERSARY -> getAnniversaryDescription(this, context)
        ScheduleType.DIARY -> diaryContent()
        ScheduleType.HABIT_GENERAL,
        ScheduleType.HABIT_ALLDAY,
        -> getHabitText(this, context)

        else -> getDateTextOrEmpty(this, context)
    }
}

/**
 * These types carry their text in getSummaryText or getListText instead, so their title is blank.
 */
fun ScheduleModel.getTitleText(): String {
    return when (scheduleType()) {
        ScheduleType.DIARY,
        ScheduleType.ANNIVERSARY,
        ScheduleType.HABIT_ALLDAY,
        ScheduleType.HABIT_GENERAL,
        -> ""

        else -> title() ?: ""
    }
}

private fun getDateTextOrEmpty(model: ScheduleModel, context: Context): String {
    return when {
        model.isAllDayPeriod() -> getDateRangeText(model, context)
        model.isMultiDayTimed() -> getDateTimeRangeText(model, context)
        else -> ""
    }
}

fun ScheduleModel.getStartTimeText(context: Context): String {
    // A start time is produced only for a single-day timed schedule shown in 12-hour, non-Japanese
    // format. Every other case returns "".
    return if (!isShownAsAllDay() && !isMultiDayTimed() && hasTime() && !DateFormat.is24HourFormat(context) && !LocaleUtils.isJapaneseLocale) {
        startDateTime()?.toLocalTime()?.let {
            formatShortTime(context, it)
        } ?: ""
    } else {
        ""
    }
}

fun ScheduleModel.getEndTimeText(context: Context): String {
    // This is gated like the start text, but only isEndTimeHidden is checked, so multi-day
    // schedules still get an end time.
    return if (!isEndTimeHidden() && hasTime() && !DateFormat.is24HourFormat(context) && !LocaleUtils.isJapaneseLocale) {
        endDateTime()?.toLocalTime()?.let {
            formatShortTime(context, it)
        } ?: ""
    } else {
        ""
    }
}

fun ScheduleModel.getStartEndTimeText(context: Context): String {
    // In 24-hour or Japanese format, this returns the formatted end time. In 12-hour format it
    // returns only the end's am/pm marker, and only when isEndAmPmVisible.
    return if (!isEndTimeHidden() && hasTime() && (DateFormat.is24HourFormat(context) || LocaleUtils.isJapaneseLocale)) {
        endDateTime()?.toLocalTime()?.let {
            formatShortTime(context, it)
        } ?: ""
    } else if (!isEndTimeHidden() && hasTime() && isEndAmPmVisible()) {
        endDateTime()?.toLocalTime()?.let {
            getAmPm(context, it)
        } ?: ""
    } else {
        ""
    }
}

fun ScheduleModel.getTimetableLabel(context: Context, isStart: Boolean, isEnd: Boolean): String {
    // Hidden cases give "" first. For a multi-day schedule, a day that is neither the start nor
    // the end shows the all-day text. The first day shows the start label and the last day shows
    // the end label.
    return when {
        isTimeless() || isTimeHidden() || isHiddenInTimetable() -> {
            ""
        }

        isDateOnly() || isShownAsAllDay() || isPlainTimeLabel(isStart, isEnd) -> {
            context.getString(R.string.allday_msg)
        }

        isStartTimeLabel(isStart) -> {
            context.getString(R.string.timetable_start_time)
        }

        isEndTimeLabel(isEnd) -> {
            context.getString(R.string.timetable_end_time)
        }

        // Any remaining single-day schedule without a time gets no label.
        !hasTime() -> {
            ""
        }

        // 24-hour or Japanese shows the start time. Otherwise only the start's am/pm marker is
        // shown.
        DateFormat.is24HourFormat(context) || LocaleUtils.isJapaneseLocale -> {
            formatShortTime(
                context,
                startDateTime()?.toLocalTime(),
            )
        }

        else -> {
            getAmPm(
                context,
                startDateTime()?.toLocalTime(),
            )
        }
    }
}

private fun formatShortTime(context: Context, time: LocalTime?): String {
    return when {
        // A null start time yields "".
        time == null -> ""
        DatetimeUtils.is24HourFormat(context) || LocaleUtils.isJapaneseLocale -> time.toTimeString("HH:mm")
        else -> time.toTimeString("h:mm")
    }
}

private fun ScheduleModel.isStartTimeLabel(isStart: Boolean): Boolean {
    // When isStart and isEnd are both true, getTimetableLabel shows the start label, because it
    // checks this first.
    return (isMultiDayTimed() || isAllDayPeriod()) && isStart
}

private fun ScheduleModel.isEndTimeLabel(isEnd: Boolean): Boolean {
    return (isMultiDayTimed() || isAllDayPeriod()) && isEnd
}

private fun ScheduleModel.isPlainTimeLabel(isStart: Boolean, isEnd: Boolean): Boolean {
    return (isAllDayPeriod() || isMultiDayTimed()) && !isStart && !isEnd
}

private fun getDateRangeText(model: ScheduleModel, context: Context): String {
    // A null date range yields "".
    return model.localDateRange()?.format(context.getString(R.string.dateformat_m_d_e)) ?: ""
}

private fun getDateTimeRangeText(model: ScheduleModel, context: Context): String {
    // The result reads "<start date> <start time> - <end date> <end time>". Each date uses the
    // dateformat_m_d_e pattern and each time uses formatTime.
    val range = model.zonedDateTimeRange() ?: return ""

    val startText = formatDate(context, range.start().toLocalDate())
    val startTimeText = formatTime(context, range.start().toLocalTime())
    val endText = formatDate(context, range.end().toLocalDate())
    val endTimeText = formatTime(context, range.end().toLocalTime())

    return "$startText $startTimeText - $endText $endTimeText"
}

private fun getFullText(model: ScheduleModel, context: Context): String {
    val scheduleTime = getScheduleTimeText(model, context)

    // Multi-day timed schedules put the title on its own line
    val separator = if (scheduleTime.isNotBlank() && !model.title().isNullOrBlank()) {
        if (model.isMultiDayTimed()) "\n" else ", "
    } else {
        ""
    }

    // A null title becomes "", so a timeless, untitled schedule yields "".
    return scheduleTime + separator + (model.title() ?: "")
}

private fun getTimeRangeText(model: ScheduleModel, context: Context): String {
    // Only times are shown, for example "10:00 - 11:30" in 24-hour format.
    val range = model.zonedDateTimeRange() ?: return ""

    val startTimeText = formatTime(context, range.start().toLocalTime())
    val endTimeText = formatTime(context, range.end().toLocalTime())

    return "$startTimeText - $endTimeText"
}

private fun formatTime(context: Context, time: LocalTime): String {
    return when {
        // This is checked before the locale branches, so 14:05 becomes "14:05" here. In other
        // locales it becomes "2:05", with the marker placed before it for Korean and Chinese and
        // after it everywhere else.
        DatetimeUtils.is24HourFormat(context) || LocaleUtils.isJapaneseLocale -> time.toTimeString("HH:mm")
        LocaleUtils.isKoreanLocale -> time.toTimeString("a h:mm")
        LocaleUtils.isChineseLocale() -> time.toTimeString("a h:mm")
        else -> time.toTimeString("h:mm a")
    }
}
