/*
 * Turns a repetition setting and its event into an iCalendar RRULE. create picks a builder by
 * repeat type, and each builder sets FREQ, sets INTERVAL from the repeat cycle and adds the BYDAY,
 * BYMONTHDAY, BYMONTH or BYSETPOS parts that type needs. create then checks that a finite end date
 * and a repeat count are not both set, adds COUNT and UNTIL, and wraps the result with RRuleUtils.
 * The week code and day code decide whether the rule is a last-day rule, an nth-weekday rule or a
 * plain day-of-month rule.
 */
package com.nhn.android.calendar.legacy.ical

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.ical.extensions.applyRepeatDays
import com.nhn.android.calendar.core.ical.util.DateTimes
import com.nhn.android.calendar.core.ical.util.RRuleUtils
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.core.model.repeat.RepeatWeekType
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.Month
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.property.RRule

@Suppress("DEPRECATION")
object EventRRuleConverter {

    /**
     * 전달받은 [repetition] 을 RRULE 로 변환합니다.
     * @return 전달받은 반복 정보로 생성된 [RRule].
     */
    @JvmStatic
    fun create(repetition: RepetitionUiModel, event: Event): RRule {
        // Any repeat type not listed here, including daily, falls back to a daily rule.
        val recur: Recur = when (repetition.repeatType) {
            RepeatType.WEEKLY -> buildWeeklyRecur(repetition)
            RepeatType.WEEKLY_DAY -> buildWeekdaysRecur(repetition)
            RepeatType.MONTHLY, RepeatType.MONTHLY_NTH -> buildMonthlyRecur(repetition)
            RepeatType.YEARLY, RepeatType.YEARLY_NTH -> buildYearlyRecur(repetition)
            else -> buildDailyRecur(repetition)
        }

        // The check runs after the builder but before COUNT and UNTIL are written. It throws
        // IllegalArgumentException when the event's end date is finite, an end date is flagged and
        // the count is not -1.
        validateCountAndEnd(repetition, event)
        applyCount(repetition, recur)
        applyUntil(event, recur)

        return RRuleUtils.toRRule(recur)
    }

    private fun buildDailyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur("FREQ=DAILY")
        recur.interval = repetition.repeatCycle
        return recur
    }

    private fun buildWeekdaysRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur("FREQ=WEEKLY")
        // The parsed rule's day list is cleared first so BYDAY ends up holding only Monday to
        // Friday.
        recur.dayList.clear()
        recur.dayList.add(WeekDay.MO)
        recur.dayList.add(WeekDay.TU)
        recur.dayList.add(WeekDay.WE)
        recur.dayList.add(WeekDay.TH)
        recur.dayList.add(WeekDay.FR)
        recur.interval = repetition.repeatCycle
        return recur
    }

    private fun buildWeeklyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur("FREQ=WEEKLY")
        // repeatDay is handed to applyRepeatDays to set the weekdays of the weekly rule.
        recur.applyRepeatDays(repetition.repeatDay)
        recur.interval = repetition.repeatCycle
        return recur
    }

    private fun buildMonthlyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur("FREQ=MONTHLY")
        recur.interval = repetition.repeatCycle

        // A last-day rule means no week is chosen and repeatDay equals the LAST_DAY code, which
        // gives BYMONTHDAY=-1. If there is no week and no last day, the rule carries only FREQ and
        // INTERVAL.
        if (isLastDayOfMonth(repetition)) {
            recur.monthDayList.add(-1)
        }

        // toSetPosWeek maps LAST_WEEK to -1, so a last-Friday choice becomes BYSETPOS=-1. Any
        // other week value, such as 2, passes through unchanged.
        if (needsSetPos(repetition)) {
            recur.setPosList.add(toSetPosWeek(repetition.repeatWeek))
        }

        if (hasWeekType(repetition)) {
            recur.applyRepeatDays(repetition.repeatDay)
        }

        return recur
    }

    private fun buildYearlyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur("FREQ=YEARLY")
        recur.interval = repetition.repeatCycle

        val isLastWeek = isLastWeek(repetition)
        // repeatMonth is passed to Month.valueOf to form the single BYMONTH entry.
        recur.monthList.add(Month.valueOf(repetition.repeatMonth))

        when {
            // The last-day check comes first. Without a week choice, repeatDay is a day of month,
            // so 15 gives BYMONTHDAY=15.
            isLastDayOfMonth(repetition) -> recur.monthDayList.add(-1)
            !hasWeekType(repetition) -> recur.monthDayList.add(repetition.repeatDay)
        }

        // For the last week no BYSETPOS is added; the last-week flag goes to applyRepeatDays
        // instead.
        if (needsSetPos(repetition, isLastWeek)) {
            // repeatWeek goes in raw here because needsSetPos already excluded LAST_WEEK, so -1 is
            // never needed.
            recur.setPosList.add(repetition.repeatWeek)
        }

        if (hasWeekType(repetition)) {
            recur.applyRepeatDays(repetition.repeatDay, isLastWeek)
        }

        return recur
    }

    private fun toSetPosWeek(repeatWeekValue: Int): Int {
        return when (RepeatWeekType.get(repeatWeekValue)) {
            RepeatWeekType.LAST_WEEK -> -1
            else -> repeatWeekValue
        }
    }

    /**
     * A count of -1 never counts as a conflict, even when an end date is present.
     */
    private fun isCountAndEndConflict(repetition: RepetitionUiModel, event: Event): Boolean {
        return !isRepeatInfinite(event) && repetition.isRepeatEndDateExist && repetition.repeatCount != -1
    }

    /**
     * An event whose repeat end date SupportDateTime reports as infinite gets no UNTIL and never
     * triggers the count conflict.
     */
    @VisibleForTesting
    fun isRepeatInfinite(event: Event): Boolean {
        return SupportDateTime.isInfinite(event.repeatEndDate)
    }

    private fun isLastWeek(repetition: RepetitionUiModel): Boolean {
        return RepeatWeekType.get(repetition.repeatWeek) == RepeatWeekType.LAST_WEEK
    }

    private fun hasWeekType(repetition: RepetitionUiModel): Boolean {
        return repetition.repeatWeek != RepeatWeekType.NONE.code
    }

    private fun isLastDayOfMonth(repetition: RepetitionUiModel): Boolean {
        return repetition.repeatWeek == RepeatWeekType.NONE.code &&
            repetition.repeatDay == RepeatDayType.LAST_DAY.appCode
    }

    /**
     * isLastWeek defaults to false, so the monthly builder adds BYSETPOS for every week choice,
     * including the last week.
     */
    private fun needsSetPos(repetition: RepetitionUiModel, isLastWeek: Boolean = false): Boolean {
        return repetition.repeatWeek != RepeatWeekType.NONE.code && !isLastWeek
    }

    private fun applyCount(repetition: RepetitionUiModel, recur: Recur) {
        // A count of zero or less, -1 included, leaves COUNT unset.
        if (repetition.repeatCount <= 0) {
            return
        }
        recur.count = repetition.repeatCount
    }

    private fun applyUntil(event: Event, recur: Recur) {
        if (isRepeatInfinite(event)) {
            return
        }

        if (event.scheduleType.isAllDaySchedule()) {
            // date value without time, taken in the end date's own time zone
            recur.until = Date(event.repeatEndDate.toString("yyyyMMdd"))
        } else {
            // Timed events get UNTIL as a UTC date-time built from the repeat end date.
            val utcDateTime = DateTimes.createUtcDateTime(event.repeatEndDate)
            recur.until = utcDateTime
        }
    }

    private fun validateCountAndEnd(repetition: RepetitionUiModel, event: Event) {
        if (isCountAndEndConflict(repetition, event)) {
            throw IllegalArgumentException("반복 종료일과 반복 횟수가 동시에 설정될 수 없습니다")
        }
    }
}
