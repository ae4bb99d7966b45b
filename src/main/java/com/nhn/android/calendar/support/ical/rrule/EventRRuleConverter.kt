/*
 * Builds an ical4j RRule from the repetition options chosen in the UI together with the event's
 * repeat end date. convert picks a builder by repeat type; each builder starts from a FREQ
 * constant and sets the interval plus days, month days, months or set positions. applyUntil then
 * adds an UNTIL date unless the end date counts as infinite. Repeat types with no matching branch
 * fall back to a daily rule, and the object keeps no state between calls.
 */
package com.nhn.android.calendar.support.ical.rrule

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.db.model.Event
import com.nhn.android.calendar.model.type.RepeatDayType
import com.nhn.android.calendar.model.type.RepeatType
import com.nhn.android.calendar.model.type.RepeatWeekType
import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.support.date.SupportDateTime
import com.nhn.android.calendar.support.ical.addDays
import com.nhn.android.calendar.sync.generator.DateTimes
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel
import kotlin.jvm.JvmStatic
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.property.RRule

object EventRRuleConverter {

    @JvmStatic
    fun convert(repetition: RepetitionUiModel, event: Event): RRule {
        // The else branch covers daily repeats and any repeat type not listed above.
        val recur = when (repetition.repeatTypeValue) {
            RepeatType.WEEKLY -> {
                createWeeklyRecur(repetition)
            }
            RepeatType.WEEKLY_DAY -> {
                createWeekdaysRecur(repetition)
            }
            RepeatType.MONTHLY, RepeatType.MONTHLY_NTH -> {
                createMonthlyRecur(repetition)
            }
            RepeatType.YEARLY, RepeatType.YEARLY_NTH -> {
                createYearlyRecur(repetition)
            }
            else -> createDailyRecur(repetition)
        }
        // None of the builders sets UNTIL, so the end bound is applied here for every repeat type.
        applyUntil(event, recur)

        return RRule(recur)
    }

    private fun createDailyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur(DAILY_RULE)
        recur.interval = repetition.repeatCycleValue
        return recur
    }

    private fun createMonthlyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur(MONTHLY_RULE)
        recur.interval = repetition.repeatCycleValue
        // A last-day selection becomes BYMONTHDAY=-1.
        if (isLastDayOfMonth(repetition)) {
            recur.monthDayList.add(LAST_DAY_CODE)
        }
        // With no arguments this is true whenever a week is set. The last-week code maps to -1, so
        // "last Tuesday" becomes BYSETPOS=-1 together with BYDAY=TU.
        if (repetition.hasNthWeekRule()) {
            recur.setPosList.add(repetition.repeatWeekValue.toSetPosition())
        }
        if (repetition.hasRepeatWeek()) {
            // No ordinal is passed here, because the position comes from BYSETPOS instead.
            recur.addDays(repetition.repeatDayValue)
        }

        return recur
    }

    private fun createWeeklyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur(WEEKLY_RULE)
        recur.addDays(repetition.repeatDayValue)
        recur.interval = repetition.repeatCycleValue

        return recur
    }

    private fun createWeekdaysRecur(repetition: RepetitionUiModel): Recur {
        // repeatDayValue is ignored, and the rule is always Monday through Friday.
        val recur = Recur(WEEKLY_RULE)

        recur.dayList.clear()
        recur.dayList.add(WeekDay.MO)
        recur.dayList.add(WeekDay.TU)
        recur.dayList.add(WeekDay.WE)
        recur.dayList.add(WeekDay.TH)
        recur.dayList.add(WeekDay.FR)

        recur.interval = repetition.repeatCycleValue

        return recur
    }

    private fun createYearlyRecur(repetition: RepetitionUiModel): Recur {
        val recur = Recur(YEARLY_RULE)
        recur.interval = repetition.repeatCycleValue

        // The last week is handled differently from the monthly rule: each BYDAY gets a -1 ordinal
        // (for example -1FR), and BYSETPOS is skipped.
        val isLastWeek = repetition.isLastWeek()
        recur.monthList.add(repetition.repeatMonthValue)

        if (isLastDayOfMonth(repetition)) {
            recur.monthDayList.add(LAST_DAY_CODE)
        } else if (!repetition.hasRepeatWeek()) {
            recur.monthDayList.add(repetition.repeatDayValue)
        }
        if (repetition.hasNthWeekRule(isLastWeek)) {
            recur.setPosList.add(repetition.repeatWeekValue) // do not need to transform.
        }
        if (repetition.hasRepeatWeek()) {
            recur.addDays(repetition.repeatDayValue, isLastWeek)
        }

        return recur
    }

    private fun Int.toSetPosition(): Int {
        // Any code other than last week passes through unchanged as a set position.
        return if (RepeatWeekType.get(this) == RepeatWeekType.LAST_WEEK) {
            // last week
            -1
        } else {
            this
        }
    }

    private fun ScheduleType.isAllDayOrAnniversary(): Boolean {
        return this == ScheduleType.ALLDAY || this == ScheduleType.ANNIVERSARY
    }

    private fun RepetitionUiModel.isLastWeek(): Boolean {
        return RepeatWeekType.get(repeatWeekValue) == RepeatWeekType.LAST_WEEK
    }

    private fun RepetitionUiModel.hasRepeatWeek(): Boolean {
        return repeatWeekValue != RepeatWeekType.NONE.code
    }

    private fun isLastDayOfMonth(repetition: RepetitionUiModel): Boolean {
        // Both conditions are required, because once a week is set repeatDayValue is a weekday
        // mask instead.
        return (repetition.repeatWeekValue == RepeatWeekType.NONE.code
            && repetition.repeatDayValue == RepeatDayType.LAST_DAY.appCode)
    }

    private fun RepetitionUiModel.hasNthWeekRule(isLastWeek: Boolean = false): Boolean {
        // Passing isLastWeek=true makes this false even when a week is set.
        return repeatWeekValue != RepeatWeekType.NONE.code && !isLastWeek
    }

    private fun applyUntil(event: Event, reCur: Recur) {
        // An infinite end date leaves out UNTIL, so the rule repeats with no end.
        if (isEmptyRepeatEnd(event)) {
            return
        }

        val millis = event.repeatEndDate.millis
        val timeZone = event.repeatEndDate.calendar.timeZone

        // All-day and anniversary events get a date-only UNTIL. Other events get a date-time in
        // the end date's own time zone.
        if (event.scheduleType.isAllDayOrAnniversary()) {
            // day precision
            reCur.until = Date(millis, 1, timeZone)
        } else {
            reCur.until = DateTimes.toICalDateTimeInZone(event.repeatEndDate, timeZone)
        }
    }

    /**
     * Public only for tests, and used by applyUntil.
     */
    @VisibleForTesting
    fun isEmptyRepeatEnd(event: Event): Boolean {
        // True when the end date counts as infinite: its year is at least the infinite maximum's.
        return SupportDateTime.isInfinite(event.repeatEndDate)
    }
}
