/*
 * Converts a stored Timetable into a TimetableConfirm of display strings, then styles some of that
 * model's text as spanned output. toConfirmModel builds each field from the semester dates, the
 * weekday range, the start and end times and the minute settings. For university timetables it
 * leaves the school-only fields (lesson, rest, lunch and clean) null. highlightSeparators and
 * highlightSubInfo take that finished model, join selected fields with "・" and dim each separator
 * with a theme color, so the model must be built first.
 */
package com.nhn.android.calendar.support.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.StringHighlighter
import com.nhn.android.calendar.core.mobile.data.ext.getEndDatetime
import com.nhn.android.calendar.core.mobile.data.ext.getStartDatetime
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.feature.mobile.timetable.logic.getDisplayName
import com.nhn.android.calendar.feature.write.ui.TimetableConfirm
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import org.apache.commons.lang3.StringUtils
import java.text.DateFormatSymbols
import java.util.Calendar

object TimetableUtils {

    @JvmStatic
    fun toConfirmModel(timetable: Timetable): TimetableConfirm {
        val timetableType = timetable.timetableType.getDisplayName()
        // Both semester dates are required. A missing start or end date throws
        // NullPointerException with the calendarId instead of producing a partial range.
        val semesterRangeModel = timetable.semesterStartDate?.let {
            val dateFrom = DatetimeSupport.toDatetime(it)
            val dateTo =
                timetable.semesterEndDate?.let { date ->
                    DatetimeSupport.toDatetime(date)
                } ?: throw NullPointerException(
                    "시간표 학기 종료 날짜가 없습니다. calendarId=${timetable.calendarId}"
                )
            DatetimeRange.formatFromTo(dateFrom, dateTo)
        } ?: throw NullPointerException(
            "시간표 학기 시작 날짜가 없습니다. calendarId=${timetable.calendarId}"
        )
        // DateFormatSymbols.weekdays is indexed by Calendar day constants, so the range always
        // starts at the default locale's name for Monday and ends at the text of endDayType.
        val weekRangeModel = DateFormatSymbols.getInstance().weekdays[Calendar.MONDAY] +
            " ~ " + timetable.endDayType.getText()
        // University timetables show a short start–end range. Others fill time_table_from_class
        // with the 12-hour start time and displayEndTime from index 2 onward;
        // StringUtils.substring gives "" when the string is shorter than that.
        val timeRangeModel = if (timetable.isUniversity) {
            DatetimeRange.formatShortRange(timetable.getStartDatetime(), timetable.getEndDatetime())
        } else {
            ResourceUtils.getString(
                R.string.time_table_from_class,
                timetable.getStartDatetime().formatTime12Ampm(),
                StringUtils.substring(timetable.displayEndTime, 2)
            )
        }
        val includeZeroLessonModel = if (timetable.includeZeroLesson) {
            ResourceUtils.getString(R.string.time_table_start0)
        } else null
        val lessonMinuteModel = if (!timetable.isUniversity) {
            ResourceUtils.getString(R.string.format_minute, timetable.lessonMinute)
        } else null
        // Rest text exists only for non-university timetables with a positive restMinute. For
        // example, 10 yields the format_minute text for 10, a space, then the rest-time label,
        // while 0 yields null.
        val restMinuteModel = timetable.restMinute.let { restMinute ->
            if (!timetable.isUniversity && restMinute > 0) ResourceUtils.getString(
                R.string.format_minute,
                restMinute
            ) + " " + ResourceUtils.getString(R.string.time_table_resttime)
            else null
        }
        // Unlike rest and clean, the lunch text is built for every non-university timetable, even
        // when lunchMinute is 0.
        val lunchAfterModel = if (!timetable.isUniversity) {
            ResourceUtils.getString(
                R.string.time_table_lunch_clean,
                timetable.lunchAfterLesson,
                timetable.lunchMinute
            )
        } else null
        val cleanAfterModel = timetable.let {
            if (!it.isUniversity && it.cleanMinute > 0) ResourceUtils.getString(
                R.string.time_table_lunch_clean,
                timetable.cleanAfterLesson,
                timetable.cleanMinute
            ) else null
        }
        // Arguments are positional, so this order must match TimetableConfirm's constructor:
        // lessonMinute comes before restMinute, and includeZeroLesson follows them.
        return TimetableConfirm(
            timetableType,
            semesterRangeModel,
            weekRangeModel,
            timeRangeModel,
            lessonMinuteModel,
            restMinuteModel,
            includeZeroLessonModel,
            lunchAfterModel,
            cleanAfterModel
        )
    }

    /**
     * Joins the lesson, rest and zero-lesson values with "・" and dims every separator. If
     * lessonMinute is null the text starts with a separator, e.g. "・10분".
     */
    fun highlightSeparators(confirm: TimetableConfirm): CharSequence {
        val highlight = StringBuilder(confirm.lessonMinute ?: "")
        // TextUtils.isEmpty treats null and "" alike, so either value adds neither a separator nor
        // text.
        if (!TextUtils.isEmpty(confirm.restMinute)) {
            highlight.append("・" + confirm.restMinute)
        }
        if (!TextUtils.isEmpty(confirm.includeZeroLesson)) {
            highlight.append("・" + confirm.includeZeroLesson)
        }
        val spannableString = SpannableStringBuilder(highlight.toString())

        val str = highlight.toString()
        val subStr = "・"
        // Each reported index gets a one-character span, covering just that separator.
        for (index in StringHighlighter.indexOfs(str, subStr)) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(
                        R.color.theme_sub_info_alpha_40
                    )
                ), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Without a zero-lesson value, time is returned unstyled. Otherwise only the first "・" is
     * dimmed, which is the appended separator unless time itself contains one.
     */
    fun highlightSubInfo(confirm: TimetableConfirm): CharSequence {
        if (TextUtils.isEmpty(confirm.includeZeroLesson)) {
            return confirm.time
        }
        // The separator is inserted only here, after the early return, so it never appears without
        // a zero-lesson value.
        val str = confirm.time + "・" + confirm.includeZeroLesson
        val subStr = "・"
        val startIndex = str.indexOf(subStr)
        val spannableString = SpannableStringBuilder(str)
        spannableString.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColor(
                    R.color.theme_sub_info_alpha_40
                )
            ), startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
