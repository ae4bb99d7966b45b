/*
 * Helpers that connect the app's repeat settings to iCal recurrence types. addDays reads a bitmask
 * of weekdays through the per-day is* checks and writes the matching days into a Recur's day list,
 * optionally tagging each one as the last such weekday in the period. The two String extensions
 * add or strip the RRULE prefix before parsing, because the Google type needs the prefix and the
 * ical4j type needs only the value part.
 */
package com.nhn.android.calendar.support.ical

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.model.type.RepeatDayType
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.property.RRule
import com.google.ical.values.RRule as GoogleRRule

/**
 * The day list is cleared first, so a call replaces any earlier days rather than adding to them.
 * Days are appended in a fixed Sunday-to-Saturday order, and if no day matches the mask the list
 * ends up empty.
 */
fun Recur.addDays(repeatDay: Int, isLastWeek: Boolean = false) {
    dayList.clear()
    if (isSunday(repeatDay)) {
        dayList.add(WeekDay.SU.toOrdinalWeekDay(isLastWeek))
    }
    if (isMonday(repeatDay)) {
        dayList.add(WeekDay.MO.toOrdinalWeekDay(isLastWeek))
    }
    if (isTuesday(repeatDay)) {
        dayList.add(WeekDay.TU.toOrdinalWeekDay(isLastWeek))
    }
    if (isWednesday(repeatDay)) {
        dayList.add(WeekDay.WE.toOrdinalWeekDay(isLastWeek))
    }
    if (isThursday(repeatDay)) {
        dayList.add(WeekDay.TH.toOrdinalWeekDay(isLastWeek))
    }
    if (isFriday(repeatDay)) {
        dayList.add(WeekDay.FR.toOrdinalWeekDay(isLastWeek))
    }
    if (isSaturday(repeatDay)) {
        dayList.add(WeekDay.SA.toOrdinalWeekDay(isLastWeek))
    }
}

private fun WeekDay.toOrdinalWeekDay(isLastWeek: Boolean): WeekDay {
    // An offset of -1 turns a plain day into a last-of-period day, so MO becomes -1MO, meaning the
    // last Monday.
    return if (isLastWeek) WeekDay(this, -1) else this
}

@VisibleForTesting
fun isFriday(repeatDay: Int): Boolean {
    // A day matches only when every bit of its appCode is set in repeatDay, so one mask can select
    // several days at once.
    return (repeatDay and RepeatDayType.FRI.appCode) == RepeatDayType.FRI.appCode
}

@VisibleForTesting
fun isMonday(repeatDay: Int): Boolean {
    return (repeatDay and RepeatDayType.MON.appCode) == RepeatDayType.MON.appCode
}

@VisibleForTesting
fun isSaturday(repeatDay: Int): Boolean {
    return (repeatDay and RepeatDayType.SAT.appCode) == RepeatDayType.SAT.appCode
}

@VisibleForTesting
fun isSunday(repeatDay: Int): Boolean {
    return (repeatDay and RepeatDayType.SUN.appCode) == RepeatDayType.SUN.appCode
}

@VisibleForTesting
fun isThursday(repeatDay: Int): Boolean {
    return (repeatDay and RepeatDayType.THU.appCode) == RepeatDayType.THU.appCode
}

@VisibleForTesting
fun isTuesday(repeatDay: Int): Boolean {
    return (repeatDay and RepeatDayType.TUE.appCode) == RepeatDayType.TUE.appCode
}

@VisibleForTesting
fun isWednesday(repeatDay: Int): Boolean {
    return (repeatDay and RepeatDayType.WED.appCode) == RepeatDayType.WED.appCode
}

fun String.toGoogleRRule(): GoogleRRule {
    // The prefix is added only when it is missing, so "FREQ=DAILY" and "RRULE:FREQ=DAILY" produce
    // the same rule.
    return if (startsWith("RRULE:")) {
        GoogleRRule(this)
    } else {
        GoogleRRule("RRULE:" + this)
    }
}

fun String.toRRule(): RRule {
    // Strips at most one leading "RRULE:" and one trailing CRLF, and only where present:
    // "RRULE:FREQ=WEEKLY\r\n" becomes "FREQ=WEEKLY".
    val recurrencePart = this
        .removePrefix("RRULE:")
        .removeSuffix("\r\n")

    return RRule(recurrencePart)
}
