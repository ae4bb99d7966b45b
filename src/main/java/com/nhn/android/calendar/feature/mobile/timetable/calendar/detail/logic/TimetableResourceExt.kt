/*
 * Turns a TimetableResource into display text for the detail screen, each function returning a
 * UiText built from a string resource with arguments or from a literal. Fields that apply only to
 * school timetables return null for UNIVERSITY so the screen can hide them. Weekday, semester and
 * time-range text are always produced.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic

import com.nhn.android.calendar.core.datetime.extension.formatTime
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableResource
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.model.timetable.parseDisplayEndTime
import com.nhn.android.calendar.core.mobile.model.timetable.parseDisplayStartTime
import com.nhn.android.calendar.core.mobile.model.timetable.trimDisplayEndTime
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.R
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Returns null for university timetables or when restMinute is 0; for example, 10 gives
 * format_minute filled with 10.
 */
fun TimetableResource.toMinuteText(): UiText? {
    if (timetableType == TimetableType.UNIVERSITY) {
        return null
    }

    return when (restMinute == 0) {
        true -> null
        else -> UiText.StringResource(
            R.string.format_minute,
            restMinute,
        )
    }
}

/**
 * Uses the same resource as the lunch summary but with the cleaning values, and returns null when
 * cleanMinute is 0.
 */
fun TimetableResource.toLunchCleanText(): UiText? {
    if (timetableType == TimetableType.UNIVERSITY) {
        return null
    }

    return when (cleanMinute == 0) {
        true -> null
        else -> UiText.StringResource(
            R.string.time_table_lunch_clean,
            cleanAfterLesson,
            cleanMinute,
        )
    }
}

/**
 * The weekdays array is indexed by Calendar day constants, so weekOfDayCount must be one of them;
 * for example, 6 (Calendar.FRIDAY) gives Monday~Friday in the default locale.
 */
fun TimetableResource.toWeekdayRangeText(): UiText {
    val symbols = DateFormatSymbols.getInstance()
    val weekdays = symbols.weekdays
    val formatted = "${weekdays[Calendar.MONDAY]}~" + weekdays[endDayType.weekOfDayCount]
    return UiText.DynamicString(formatted)
}

/**
 * Unlike the cleaning text, this has no zero check, so a lunchMinute of 0 is still shown.
 */
fun TimetableResource.toLunchCleanSummaryText(): UiText? {
    if (timetableType == TimetableType.UNIVERSITY) {
        return null
    }

    return UiText.StringResource(
        R.string.time_table_lunch_clean,
        lunchAfterLesson,
        lunchMinute,
    )
}

/**
 * "a hh:mm" is the AM/PM marker plus 12-hour time. School timetables pass the trimmed end time
 * into a resource template instead.
 */
fun TimetableResource.toTimeRangeText(): UiText {
    val startTime = parseDisplayStartTime()
    val from = startTime.formatTime("a hh:mm")
    if (timetableType == TimetableType.UNIVERSITY) {
        val to = parseDisplayEndTime().let { endDate ->
            // The prefix is omitted when both times fall on the same side.
            val skipPrefix = (startTime.hour < 12) == (endDate.hour < 12)
            endDate.formatTime(if (skipPrefix) "hh:mm" else "a hh:mm")
        }
        return UiText.DynamicString("$from - $to")
    }

    val to = trimDisplayEndTime()
    return UiText.StringResource(
        R.string.time_table_from_class,
        from,
        to,
    )
}

fun TimetableType.getTypeLabelRes(): Int {
    // The when has no else branch, so adding a TimetableType fails to compile until a label is
    // mapped here.
    return when (this) {
        TimetableType.UNIVERSITY -> R.string.time_table_type_university_label
        TimetableType.HIGH_SCHOOL -> R.string.time_table_type_highSchool_label
        TimetableType.MIDDLE_SCHOOL -> R.string.time_table_type_middleSchool_label
        TimetableType.ELEMENTARY_SCHOOL -> R.string.time_table_type_elementarySchool_label
    }
}

fun TimetableResource.toPeriodText(): UiText {
    // Produces start~end with both dates in the dotted date format.
    val formatted = "${semesterStartDate.format(DateTimeFormatters.dottedDate)}~" + semesterEndDate.format(DateTimeFormatters.dottedDate)
    return UiText.DynamicString(formatted)
}

fun TimetableResource.toDurationText(): UiText? {
    if (timetableType == TimetableType.UNIVERSITY) {
        return null
    }
    // The lesson length in minutes, with no zero check.
    return UiText.StringResource(
        R.string.format_minute,
        lessonMinute,
    )
}

fun TimetableResource.toStartText(): UiText? {
    // The zero-lesson label appears only when includeZeroLesson is true; otherwise the row gets
    // null.
    return when (includeZeroLesson) {
        true -> UiText.StringResource(R.string.time_table_start0)
        else -> null
    }
}
