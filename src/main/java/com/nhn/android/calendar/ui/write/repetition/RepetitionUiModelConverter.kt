package com.nhn.android.calendar.ui.write.repetition

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.WeekdayNum
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.db.model.Todo
import com.nhn.android.calendar.model.type.RepeatDayType
import com.nhn.android.calendar.model.type.RepeatType
import com.nhn.android.calendar.model.type.RepeatWeekType
import com.nhn.android.calendar.support.date.Datetime

object RepetitionUiModelConverter {

    @JvmStatic
    fun fromEvent(rruleValue: String, event: Event): RepetitionUiModel {
        // Surrounding whitespace is trimmed before RRule parses the value.
        val rrule = RRule(rruleValue.trim())

        return RepetitionUiModel(
            eventId = event.eventId,
            repeatType = getRepeatType(rrule, event.isAnniversary),
            repeatCycle = getInterval(rrule),
            isUnlimitedRepeat = isUnlimited(rrule),
            repeatMonth = getRepeatMonth(rrule, event.startDatetime),
            repeatWeek = getRepeatWeekCode(rrule),
            repeatDay = getRepeatDayCode(rrule, event.startDatetime)
        )
    }

    @JvmStatic
    fun fromTodo(rruleValue: String, todo: Todo): RepetitionUiModel {
        val rrule = RRule(rruleValue.trim())

        // Unlike fromEvent, only UNTIL decides the unlimited flag, and the detail fields are 0
        // rather than UNSET.
        return RepetitionUiModel(
            eventId = todo.todoId, // todoId는 eventId로 할당
            repeatType = getRepeatType(rrule, false),
            repeatCycle = getInterval(rrule),
            isUnlimitedRepeat = rrule.until == null,
            0,
            0,
            0
        )
    }

    private fun getInterval(rrule: RRule): Int {
        // An interval of 0 is reported as a cycle of 1.
        return if (rrule.interval == 0)
            1
        else
            rrule.interval
    }

    /**
     * Because && binds tighter than ||, this is true when BYDAY is empty or the frequency is
     * neither monthly nor yearly; for example, WEEKLY with BYDAY=MO gives true, and so does a null
     * frequency.
     */
    private fun hasNoMonthlyOrYearlyDays(freq: Frequency, byDay: List<WeekdayNum>): Boolean {
        return byDay.isEmpty() ||
                freq != Frequency.MONTHLY &&
                freq != Frequency.YEARLY
    }

    private fun getMonthlyDayCode(rrule: RRule, startDate: Datetime): Int {
        val byDay = rrule.byDay
        val byMonthDay = rrule.byMonthDay

        return when {
            // BYDAY takes precedence over BYMONTHDAY, and only its first entry is converted
            // through RepeatDayType.get.
            byDay.isNotEmpty() -> {
                val repeatDayType = RepeatDayType.get(byDay.first())
                repeatDayType.appCode
            }
            // With neither BYDAY nor BYMONTHDAY, the start date's day of month is used, so a start
            // on the 15th gives 15.
            byMonthDay.isEmpty() -> startDate.dayOfMonth
            // Only the last BYMONTHDAY value counts: -1 maps to the LAST_DAY code, and any other
            // value passes through, so BYMONTHDAY=10 gives 10.
            byMonthDay.last() == -1 -> RepeatDayType.LAST_DAY.appCode
            else -> {
                byMonthDay.last()
            }
        }
    }

    private fun getWeeklyDayCode(rrule: RRule): Int {
        // Adds up the app codes of every BYDAY entry, so an empty BYDAY gives 0.
        return rrule.byDay.sumBy { byDay ->
            val repeatDayType = RepeatDayType.get(byDay)
            repeatDayType.appCode
        }
    }

    private fun normalizeWeekNum(byDayNum: Int): Int {
        // An ordinal of -1 becomes the LAST_WEEK code, while ordinals such as 2 pass through
        // unchanged.
        return if (byDayNum == -1) RepeatWeekType.LAST_WEEK.code else byDayNum
    }

    /**
     * This is reached only when byDayNum is 0, so without BYSETPOS the result is 0; otherwise the
     * last BYSETPOS value is used, with -1 mapped to LAST_WEEK, so BYDAY=TU;BYSETPOS=3 gives 3.
     */
    private fun getWeekNumber(byDayNum: Int, bySetPos: IntArray): Int {
        return if (bySetPos.isEmpty()) {
            byDayNum
        } else {
            bySetPos.last().let {
                if (it == -1) RepeatWeekType.LAST_WEEK.code else it
            }
        }
    }

    private fun getDailyType(anniversary: Boolean, interval: Int): RepeatType {
        // Only anniversaries whose raw interval is exactly 100 or 1000 get the special daily
        // types; every other daily rule is DAILY.
        return when (interval) {
            100 -> {
                if (anniversary)
                    RepeatType.DAILY_100 else RepeatType.DAILY
            }
            1000 -> {
                if (anniversary)
                    RepeatType.DAILY_1000 else RepeatType.DAILY
            }
            else -> RepeatType.DAILY
        }
    }

    private fun getMonthlyType(): RepeatType {
        return RepeatType.MONTHLY
    }

    private fun getWeeklyType(): RepeatType {
        return RepeatType.WEEKLY
    }

    private fun getYearlyType(): RepeatType {
        return RepeatType.YEARLY
    }

    private fun isUnlimited(rrule: RRule): Boolean {
        // COUNT of 0 or below is treated as no count, so a rule is unlimited only when it has
        // neither UNTIL nor a positive COUNT.
        return (rrule.until == null && rrule.count <= 0)
    }

    fun getRepeatDayCode(rrule: RRule, startDate: Datetime): Int {
        // A null frequency, or any frequency other than weekly, monthly or yearly, gives UNSET.
        return rrule.freq?.let {
            when (it) {
                Frequency.WEEKLY -> getWeeklyDayCode(rrule)
                Frequency.MONTHLY, Frequency.YEARLY -> {
                    getMonthlyDayCode(rrule, startDate)
                }
                else -> RepetitionUiModel.UNSET
            }
        } ?: RepetitionUiModel.UNSET
    }

    fun getRepeatMonth(rrule: RRule, startDate: Datetime): Int {
        return if (rrule.freq == Frequency.YEARLY) {
            if (rrule.byMonth.isEmpty())
                // When BYMONTH is missing, the start date's month is used plus 1, which matches
                // the 1–12 numbering of BYMONTH.
                startDate.month + 1 else rrule.byMonth.last()
        } else {
            RepetitionUiModel.UNSET
        }
    }

    fun getRepeatWeekCode(rrule: RRule): Int {
        val freq = rrule.freq
        val byDay = rrule.byDay

        if (hasNoMonthlyOrYearlyDays(freq, byDay)) {
            return RepetitionUiModel.UNSET
        }

        val byDayNum = byDay.first().num
        val bySetPos = rrule.bySetPos

        // An ordinal written on the BYDAY entry itself, such as 2MO, wins; a plain weekday like MO
        // has ordinal 0 and relies on BYSETPOS instead.
        return if (byDayNum != 0) {
            normalizeWeekNum(byDayNum)
        } else {
            getWeekNumber(byDayNum, bySetPos)
        }
    }

    fun getRepeatType(rrule: RRule, isAnniversary: Boolean): RepeatType {
        // A null or unhandled frequency, such as HOURLY, falls back to DAILY.
        return rrule.freq?.let {
            when (it) {
                Frequency.DAILY -> getDailyType(isAnniversary, rrule.interval)
                Frequency.WEEKLY -> getWeeklyType()
                Frequency.MONTHLY -> getMonthlyType()
                Frequency.YEARLY -> getYearlyType()
                else -> RepeatType.DAILY
            }
        } ?: RepeatType.DAILY
    }
}
