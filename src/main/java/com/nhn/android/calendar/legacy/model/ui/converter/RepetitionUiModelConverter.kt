package com.nhn.android.calendar.legacy.model.ui.converter

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.Weekday
import com.google.ical.values.WeekdayNum
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.repeat.RepeatWeekType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import java.text.ParseException
import kotlin.jvm.JvmStatic

object RepetitionUiModelConverter {

    private fun getIntervalOrDefault(rrule: RRule): Int {
        // Example: an interval of 0 is reported as 1, while INTERVAL=2 stays 2.
        return rrule.interval.takeUnless { it == 0 } ?: 1
    }

    private fun isByDayIgnored(frequency: Frequency?, days: List<WeekdayNum>): Boolean {
        // Week codes only apply to MONTHLY or YEARLY rules with at least one BYDAY entry; a null
        // frequency also counts as ignored.
        return days.isEmpty() || (frequency != Frequency.MONTHLY && frequency != Frequency.YEARLY)
    }

    @JvmStatic
    fun createForEvent(
        rruleValue: String,
        modelId: Long,
        isDailyOption: Boolean,
        start: Datetime
    ): RepetitionUiModel {
        val rrule = RRule(rruleValue.trim())
        return RepetitionUiModel(
            modelId,
            getRepeatType(rrule, isDailyOption),
            getIntervalOrDefault(rrule),
            getCountOrUnlimited(rrule),
            hasUntil(rrule),
            getRepeatMonth(rrule, start),
            getRepeatWeekCode(rrule),
            getRepeatDayCode(rrule, start)
        )
    }

    @JvmStatic
    fun createForHabit(habit: Habit): RepetitionUiModel {
        val rrule = RRule(habit.rrule.trim())
        return RepetitionUiModel(
            habit.eventId,
            getRepeatType(rrule, false),
            getIntervalOrDefault(rrule),
            getCountOrUnlimited(rrule),
            hasUntil(rrule),
            0,
            0,
            getRepeatDayCode(rrule, DatetimeSupport.fromZonedDateTime(habit.startZonedDateTime())),
        )
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun createForTodo(rruleValue: String, modelId: Long): RepetitionUiModel {
        // The rule is read only for type, interval and UNTIL; count, month, week and day codes are
        // fixed at 0.
        val rrule = RRule(rruleValue.trim())
        return RepetitionUiModel(
            modelId,
            getRepeatType(rrule, false),
            getIntervalOrDefault(rrule),
            0,
            hasUntil(rrule),
            0,
            0,
            0
        )
    }

    private fun getCountOrUnlimited(rrule: RRule): Int {
        // Example: COUNT=5 gives 5; a count of 0 gives -1, meaning no limit.
        return rrule.count.takeIf { it > 0 } ?: -1
    }

    /**
     * Reached only for MONTHLY or YEARLY. Precedence: the first BYDAY weekday, else the start
     * date's day of month when BYMONTHDAY is empty, else the last BYMONTHDAY entry with -1 mapped
     * to LAST_DAY. Example: BYMONTHDAY=1,15 gives 15.
     */
    private fun getMonthlyRepeatDay(rrule: RRule, startDateTime: Datetime): Int {
        val byDay = rrule.byDay
        val byMonthDay = rrule.byMonthDay
        return when {
            byDay.isNotEmpty() -> {
                toRepeatDayType(rrule.byDay.first()).appCode
            }
            byMonthDay.isEmpty() -> startDateTime.dayOfMonth
            byMonthDay.last() == -1 -> RepeatDayType.LAST_DAY.appCode
            else -> byMonthDay.last()
        }
    }

    /**
     * Adds the appCode of every BYDAY entry; e.g. BYDAY=MO,WE gives MON.appCode + WED.appCode.
     */
    private fun getWeekdaysCode(rrule: RRule): Int = rrule.byDay
        .map { toRepeatDayType(it) }
        .sumOf { it.appCode }

    private fun hasUntil(rrule: RRule): Boolean = rrule.until != null

    // -1 in the rule marks the last week of the month
    private fun toWeekCode(weekIndex: Int): Int = if (weekIndex == -1) {
        RepeatWeekType.LAST_WEEK.code
    } else {
        weekIndex
    }

    /**
     * Used when BYDAY has no ordinal: the last BYSETPOS entry supplies the week, -1 maps to
     * LAST_WEEK, and an empty BYSETPOS returns the default, which the caller passes as 0.
     */
    private fun getWeekCodeFromSetPos(defaultWeekCode: Int, setPos: IntArray): Int = when {
        setPos.isEmpty() -> defaultWeekCode
        setPos.last() == -1 -> RepeatWeekType.LAST_WEEK.code
        else -> setPos.last()
    }

    /**
     * Reads the raw interval, so special types appear only for exactly 100 or 1000 with
     * isDailyOption set; interval 100 without the option stays DAILY.
     */
    private fun getDailyRepeatType(isDailyOption: Boolean, interval: Int): RepeatType = when (interval) {
        100 -> if (isDailyOption) RepeatType.DAILY_100 else RepeatType.DAILY
        1000 -> if (isDailyOption) RepeatType.DAILY_1000 else RepeatType.DAILY
        else -> RepeatType.DAILY
    }

    private fun getMonthlyRepeatType(): RepeatType = RepeatType.MONTHLY

    private fun getWeeklyRepeatType(): RepeatType = RepeatType.WEEKLY

    private fun getYearlyRepeatType(): RepeatType = RepeatType.YEARLY

    /**
     * Maps by weekday only; the entry's ordinal is dropped here, and any unmatched weekday falls
     * back to SUN.
     */
    fun toRepeatDayType(weekdayNum: WeekdayNum): RepeatDayType = when (weekdayNum.wday) {
        Weekday.SU -> RepeatDayType.SUN
        Weekday.MO -> RepeatDayType.MON
        Weekday.TU -> RepeatDayType.TUE
        Weekday.WE -> RepeatDayType.WED
        Weekday.TH -> RepeatDayType.THU
        Weekday.FR -> RepeatDayType.FRI
        Weekday.SA -> RepeatDayType.SAT
        else -> RepeatDayType.SUN
    }

    /**
     * -1 for DAILY and for any frequency other than WEEKLY, MONTHLY or YEARLY.
     */
    fun getRepeatDayCode(rrule: RRule, startDate: Datetime): Int = when (rrule.freq) {
        Frequency.WEEKLY -> getWeekdaysCode(rrule)
        Frequency.MONTHLY, Frequency.YEARLY -> getMonthlyRepeatDay(rrule, startDate)
        else -> -1
    }

    /**
     * -1 unless YEARLY; without BYMONTH it adds one to the start date's month, otherwise it takes
     * the last BYMONTH entry.
     */
    fun getRepeatMonth(rrule: RRule, startDate: Datetime): Int = if (rrule.freq != Frequency.YEARLY) {
        -1
    } else if (rrule.byMonth.isEmpty()) {
        startDate.month + 1
    } else {
        rrule.byMonth.last()
    }

    fun getRepeatWeekCode(rrule: RRule): Int {
        val frequency = rrule.freq
        val byDay = rrule.byDay

        if (isByDayIgnored(frequency, byDay)) {
            return -1
        }

        // Only the first BYDAY entry's ordinal is read; 0 means that entry had no ordinal.
        val weekIndex = byDay.first().num
        val setPos = rrule.bySetPos

        // Examples: FREQ=MONTHLY;BYDAY=2TU gives 2, BYDAY=-1FR gives LAST_WEEK.code, and
        // BYDAY=TU;BYSETPOS=3 gives 3 through BYSETPOS.
        return if (weekIndex == 0) {
            getWeekCodeFromSetPos(weekIndex, setPos)
        } else {
            toWeekCode(weekIndex)
        }
    }

    /**
     * Frequencies other than the four handled ones fall back to DAILY.
     */
    fun getRepeatType(rrule: RRule, isDailyOption: Boolean): RepeatType {
        return when (rrule.freq) {
            Frequency.DAILY -> getDailyRepeatType(isDailyOption, rrule.interval)
            Frequency.WEEKLY -> getWeeklyRepeatType()
            Frequency.MONTHLY -> getMonthlyRepeatType()
            Frequency.YEARLY -> getYearlyRepeatType()
            else -> RepeatType.DAILY
        }
    }
}
