/*
 * Turns habit data into display text for the habit detail screen, using the held Context for
 * string resources and locale. The public methods keep no state, and each formats one value: the
 * achievement percentage, a date or time range, a month title, a repeat rule or a reminder. Repeat
 * text comes either from the habit's rrule, converted to a day bitmask, or from a DayOfWeek list.
 * Both paths end in the same wording: every day, weekdays, weekends or a comma-joined day list.
 * The achievement text uses a private span to offset the text around the enlarged number.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.common.support.util.LocaleUtils
import com.nhn.android.calendar.core.datetime.DayOfWeeks
import com.nhn.android.calendar.core.datetime.getStringRes
import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.ui.extension.getRepeatDayTypeText
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderOption
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderOptionValue
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView.ReminderValue
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import net.fortuna.ical4j.model.Dur

internal class HabitDetailUiTextMaker(private val context: Context) {

    // Enlarges and bolds the percentage part and shifts the surrounding text to keep it aligned.
    fun buildAchievementText(achieve: Int, textPaint: TextPaint): CharSequence {
        val fullText = context.getString(R.string.habit_achievement_until_today, achieve)
        // The highlight runs from the first digit through the last '%', so the code expects a
        // digit before a '%' in the formatted string. For "So far 75%" the indices are 7 and 9, so
        // the highlight is "75%" over 7..10 and the trailing shifted range 10..10 is empty.
        val percentIndex = fullText.indexOfFirst(Char::isDigit)
        val percentSymbolIndex = fullText.indexOfLast { it == '%' }
        val highlightedPercentText = fullText.substring(percentIndex, percentSymbolIndex + 1)
        // The same ratio sizes the number and feeds the offset calculation, so the two stay in
        // step if it changes.
        val percentSizeRatio = PERCENT_SIZE_RATIO
        // The offset from getTextHeightDifference is negated and applied only to the text before
        // and after the highlight; the number itself gets size and bold spans but no shift.
        val shiftY = -HabitDetailUiTextMakerKt.getTextHeightDifference(
            textPaint,
            highlightedPercentText,
            percentSizeRatio,
        )
        return SpannableStringBuilder(fullText).apply {
            setSpan(VerticalShiftSpan(shiftY), 0, percentIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                RelativeSizeSpan(percentSizeRatio),
                percentIndex,
                percentSymbolIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                percentIndex,
                percentSymbolIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                VerticalShiftSpan(shiftY),
                percentSymbolIndex + 1,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * Both ends use the same formatter and the context locale, joined by " - ".
     */
    fun formatDateRange(
        habitStartDate: LocalDate,
        habitEndDate: LocalDate,
        dateTimeFormatter: DateTimeFormatter = DateTimeFormatters.shortYearDateLenient,
    ): String {
        return "${
            habitStartDate.formatTemporal(
                dateTimeFormatter = dateTimeFormatter,
                locale = context.getLocale(),
            )
        } - ${
            habitEndDate.formatTemporal(
                dateTimeFormatter = dateTimeFormatter,
                locale = context.getLocale(),
            )
        }"
    }

    /**
     * Picks the pattern through LocaleUtils rather than the context locale. M is not zero-padded,
     * so in the non-English form the third month ends in "3.".
     */
    fun formatMonthTitle(targetMonthFirstDate: LocalDate): String {
        return if (LocaleUtils.isEnglishLocale()) {
            targetMonthFirstDate.formatWithPattern("MMM yyyy")
        } else {
            targetMonthFirstDate.formatWithPattern("yyyy.M.")
        }
    }

    /**
     * A blank rrule yields an empty string. Otherwise the repeat day bitmask is tested in the
     * order every day, weekday, weekend, and the first match wins. Any other set is listed in
     * RepeatDayType.dayList order.
     */
    fun formatRepeat(habit: Habit): String {
        if (habit.rrule.isBlank()) return ""

        val repetition = RepetitionUiModelConverter.createForHabit(habit)
        return when {
            RepeatDayType.isEveryDay(repetition.repeatDay) -> {
                context.getString(R.string.schedule_repeat_every_day)
            }
            RepeatDayType.isWeekDay(repetition.repeatDay) -> {
                context.getString(R.string.weekday_string_habit)
            }
            RepeatDayType.isWeekEnd(repetition.repeatDay) -> {
                context.getString(R.string.weekends_string)
            }
            else -> context.getString(
                R.string.every_week_repeat,
                formatRepeatDayTypes(repetition.repeatDay),
            )
        }
    }

    /**
     * Matching uses List equality, which is order-sensitive. The same days in a different order,
     * or with duplicates, fall through to the listed form, which keeps the given order.
     */
    fun formatRepeatDays(repeatDays: List<DayOfWeek>): String {
        return when (repeatDays) {
            DayOfWeeks.allDays -> context.getString(R.string.schedule_repeat_every_day)
            DayOfWeeks.weekdays -> context.getString(R.string.weekday_string_habit)
            DayOfWeeks.weekendDays -> context.getString(R.string.weekends_string)
            else -> context.getString(
                R.string.every_week_repeat,
                formatDayOfWeeks(repeatDays),
            )
        }
    }

    fun formatTimeRange(habitStartTime: LocalTime, habitEndTime: LocalTime): String {
        return "${
            habitStartTime.formatTemporal(
                dateTimeFormatter = DateTimeFormatters.shortAmPmTime,
                locale = context.getLocale(),
            )
        } - ${
            habitEndTime.formatTemporal(
                dateTimeFormatter = DateTimeFormatters.shortAmPmTime,
                locale = context.getLocale(),
            )
        }"
    }

    /**
     * Preset options show their label resource; only custom options format their stored value, a
     * duration or a clock time.
     */
    fun formatReminder(reminderOptionValue: ReminderOptionValue): CharSequence {
        return if (reminderOptionValue.option is ReminderOption.CustomType) {
            when (val reminderValue = reminderOptionValue.value) {
                is ReminderValue.Duration -> formatDuration(reminderValue)
                is ReminderValue.Time -> formatTime(reminderValue)
            }
        } else {
            context.getString(reminderOptionValue.option.labelRes)
        }
    }

    /**
     * Keeps each day whose bit is set in value; a value with no day bits gives an empty string.
     */
    private fun formatRepeatDayTypes(value: Int): String {
        val builder = StringBuilder()
        val dayTypes = RepeatDayType.dayList.filter { RepeatDayType.isDay(value, it) }
        dayTypes.forEachIndexed { index, dayType ->
            builder.append(dayType.getRepeatDayTypeText(context))
            appendSeparatorIfNotLast(builder, index, dayTypes.lastIndex)
        }
        return builder.toString()
    }

    private fun formatDayOfWeeks(days: List<DayOfWeek>): String {
        val builder = StringBuilder()
        days.forEachIndexed { index, day ->
            builder.append(context.getString(day.getStringRes()))
            appendSeparatorIfNotLast(builder, index, days.lastIndex)
        }
        return builder.toString()
    }

    /**
     * Puts ", " between items and none after the last, so three days get two separators.
     */
    private fun appendSeparatorIfNotLast(
        builder: StringBuilder,
        index: Int,
        lastIndex: Int,
    ) {
        if (index != lastIndex) {
            builder.append(", ")
        }
    }

    // Only negative durations (reminders before the start) produce a label.
    private fun formatDuration(reminderValue: ReminderValue.Duration): String {
        val duration = Dur(reminderValue.duration)
        if (!duration.isNegative) return ""

        // Branches test the raw string: the exact "-PT0M" gives the alarm_scheduled label, then
        // any "M" uses the minutes field, then any "H" uses the hours field. So "-PT10M" shows 10
        // minutes, "-PT2H" shows 2 hours, and a day-only value such as "-P1D" gives an empty
        // string.
        return when {
            reminderValue.duration == "-PT0M" -> context.getString(R.string.alarm_scheduled)
            reminderValue.duration.contains("M") -> {
                context.getString(R.string.habit_alarm_data_minute, duration.minutes)
            }
            reminderValue.duration.contains("H") -> {
                context.getString(R.string.habit_alarm_data_hour, duration.hours)
            }
            else -> ""
        }
    }

    /**
     * Uses amPmTime, while formatTimeRange uses shortAmPmTime.
     */
    private fun formatTime(reminderValue: ReminderValue.Time): String {
        return reminderValue.time.formatTemporal(
            dateTimeFormatter = DateTimeFormatters.amPmTime,
            locale = context.getLocale(),
        )
    }

    /**
     * Adds shift to the paint's baseline shift instead of replacing it, so it stacks with other
     * spans on the same text. As a MetricAffectingSpan, its measurement delegates to drawing, so
     * layout and drawing use the same offset.
     */
    private inner class VerticalShiftSpan(
        private val shift: Int,
    ) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint?) {
            if (tp == null) return
            tp.baselineShift += shift
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            updateDrawState(textPaint)
        }
    }

    companion object {
        /**
         * Size of the percentage relative to the surrounding text, given to RelativeSizeSpan.
         */
        private const val PERCENT_SIZE_RATIO = 1.29f
    }
}
