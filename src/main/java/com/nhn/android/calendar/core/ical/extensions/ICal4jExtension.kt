/*
 * Converts the app's weekday bit mask, or a list of java.time days, into the BYDAY list of an
 * ical4j recurrence, and parses rule text into RRule objects. Both apply functions clear the
 * recurrence's day list first, so each call replaces earlier days instead of adding to them. The
 * optional negative flag turns every day into its last occurrence in the period.
 */
package com.nhn.android.calendar.core.ical.extensions

import androidx.annotation.VisibleForTesting
import com.google.ical.values.RRule
import com.nhn.android.calendar.core.model.repeat.RepeatDayType
import java.text.ParseException
import java.time.DayOfWeek
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.property.RRule as RRuleProperty
import timber.log.Timber

/**
 * Days are added in a fixed Sunday-to-Saturday order whatever the mask; a mask with no matching
 * bits leaves the day list empty.
 */
fun Recur.applyRepeatDays(repeatDays: Int, negative: Boolean = false) {
    dayList.clear()
    if (repeatDays.containsSunday()) {
        dayList.add(WeekDay.SU.negateWeekDay(negative))
    }
    if (repeatDays.containsMonday()) {
        dayList.add(WeekDay.MO.negateWeekDay(negative))
    }
    if (repeatDays.containsTuesday()) {
        dayList.add(WeekDay.TU.negateWeekDay(negative))
    }
    if (repeatDays.containsWednesday()) {
        dayList.add(WeekDay.WE.negateWeekDay(negative))
    }
    if (repeatDays.containsThursday()) {
        dayList.add(WeekDay.TH.negateWeekDay(negative))
    }
    if (repeatDays.containsFriday()) {
        dayList.add(WeekDay.FR.negateWeekDay(negative))
    }
    if (repeatDays.containsSaturday()) {
        dayList.add(WeekDay.SA.negateWeekDay(negative))
    }
}

fun Recur.applyDayOfWeekList(dayOfWeekList: List<DayOfWeek>, negative: Boolean = false) {
    dayList.clear()
    // sorted() follows DayOfWeek order, Monday first, so the order differs from applyRepeatDays;
    // repeated days in the input are kept.
    dayOfWeekList.sorted().forEach { dayList.add(it.toWeekDay().negateWeekDay(negative)) }
}

// An offset of -1 selects the last occurrence of the weekday in the period
private fun WeekDay.negateWeekDay(negative: Boolean): WeekDay = if (negative) {
    WeekDay(this, -1)
} else {
    this
}

/**
 * Each containsX check is true only when every bit of that day's appCode is set in the mask,
 * tested with a bitwise and.
 */
@VisibleForTesting
internal fun Int.containsFriday(): Boolean = RepeatDayType.FRI.appCode == this.and(RepeatDayType.FRI.appCode)

@VisibleForTesting
internal fun Int.containsMonday(): Boolean = RepeatDayType.MON.appCode == this.and(RepeatDayType.MON.appCode)

@VisibleForTesting
internal fun Int.containsSaturday(): Boolean = RepeatDayType.SAT.appCode == this.and(RepeatDayType.SAT.appCode)

@VisibleForTesting
internal fun Int.containsSunday(): Boolean = RepeatDayType.SUN.appCode == this.and(RepeatDayType.SUN.appCode)

@VisibleForTesting
internal fun Int.containsThursday(): Boolean = RepeatDayType.THU.appCode == this.and(RepeatDayType.THU.appCode)

@VisibleForTesting
internal fun Int.containsTuesday(): Boolean = RepeatDayType.TUE.appCode == this.and(RepeatDayType.TUE.appCode)

@VisibleForTesting
internal fun Int.containsWednesday(): Boolean = RepeatDayType.WED.appCode == this.and(RepeatDayType.WED.appCode)

/**
 * The prefix is added when missing so the parser always receives a full RRULE line; a
 * ParseException is logged and yields null, while other exceptions propagate.
 */
fun String.parseRRule(): RRule? = try {
    when (this.startsWith("RRULE:")) {
        true -> RRule(this)
        false -> RRule("RRULE:" + this)
    }
} catch (e: ParseException) {
    Timber.w(e)
    null
}

/**
 * An RRULE: prefix and one trailing CRLF are stripped before the text reaches the ical4j property;
 * parse failures are not caught here.
 */
fun String.toIcalRRuleProperty(): RRuleProperty = RRuleProperty(substringAfter("RRULE:").removeSuffix("\r\n"))

fun DayOfWeek.toWeekDay(): WeekDay {
    return when (this) {
        DayOfWeek.MONDAY -> WeekDay.MO
        DayOfWeek.TUESDAY -> WeekDay.TU
        DayOfWeek.WEDNESDAY -> WeekDay.WE
        DayOfWeek.THURSDAY -> WeekDay.TH
        DayOfWeek.FRIDAY -> WeekDay.FR
        DayOfWeek.SATURDAY -> WeekDay.SA
        DayOfWeek.SUNDAY -> WeekDay.SU
    }
}
