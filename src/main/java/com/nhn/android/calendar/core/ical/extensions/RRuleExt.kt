/*
 * Rewrites and classifies recurrence rule strings: it normalizes monthly or yearly position rules,
 * maps text to a repeat type, parses text into an ical4j Recur and strips month limits from yearly
 * rules. Type checks work on raw substrings, not on parsed fields.
 */
package com.nhn.android.calendar.core.ical.extensions

import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.google.ical.values.WeekdayNum
import com.nhn.android.calendar.core.model.repeat.RepeatType
import java.text.ParseException
import net.fortuna.ical4j.model.Recur
import timber.log.Timber

private const val FREQ_YEARLY = "FREQ=YEARLY"

private const val FREQ_MONTHLY = "FREQ=MONTHLY"

private const val FREQ_WEEKLY = "FREQ=WEEKLY"

private const val FREQ_DAILY = "FREQ=DAILY"

private const val INTERVAL_100 = "INTERVAL=100"

private const val INTERVAL_1000 = "INTERVAL=1000"

private const val BY_DAY_PREFIX = "BYDAY="

private const val RRULE_PREFIX = "RRULE:"

private const val BY_MONTH = "BYMONTH"

private const val BY_MONTH_DAY = "BYMONTHDAY"

private const val RRULE_PREFIX_ALT = "RRULE:"

// Folds a single BYSETPOS value into the lone BYDAY entry of a monthly or yearly rule
fun String.normalizeMonthlyRule(): String {
    val rule = try {
        RRule(this.trim())
    } catch (e: ParseException) {
        // Unparseable input is returned unchanged and untrimmed.
        return this
    }

    if (rule.freq == Frequency.MONTHLY || rule.freq == Frequency.YEARLY) {
        val bySetPos = rule.bySetPos
        if (bySetPos.size != 1) {
            return this
        }

        val byDay = rule.byDay
        if (byDay.size != 1 || byDay[0].num != 0) {
            return this
        }

        // E.g. FREQ=MONTHLY;BYDAY=TU;BYSETPOS=2 becomes BYDAY=2TU with BYSETPOS emptied; a day
        // that already has an offset, or several days or positions, is left alone.
        val newByDay = WeekdayNum(bySetPos[0], byDay[0].wday)
        rule.byDay.clear()
        rule.byDay.add(newByDay)
        rule.bySetPos = IntArray(0)
    }

    // Even rules that are not monthly or yearly come back re-serialized by the library rather than
    // as the original text.
    return rule.toIcal()
}

fun String.toRepeatType(): RepeatType {
    return when {
        this.contains(FREQ_YEARLY) -> RepeatType.YEARLY
        this.contains(FREQ_DAILY) -> {
            when {
                // 1000 is tested before 100 because the text INTERVAL=1000 also contains
                // INTERVAL=100.
                this.contains(INTERVAL_1000) -> RepeatType.DAILY_1000
                this.contains(INTERVAL_100) -> RepeatType.DAILY_100
                else -> RepeatType.DAILY
            }
        }
        else -> RepeatType.DAILY
    }
}

fun String.toRecur(): Recur? {
    val freq = if (this.contains(RRULE_PREFIX)) {
        // The 6 skips the RRULE: prefix; only text with the prefix is trimmed, and any exception
        // from Recur yields null.
        this.substring(this.indexOf(RRULE_PREFIX) + 6).trim()
    } else {
        this
    }

    return try {
        Recur(freq)
    } catch (e: Exception) {
        Timber.w(e, "Invalid RRule String")
        null
    }
}

fun String.removeMonthConstraints(): String {
    if (this.toRepeatType() != RepeatType.YEARLY) return this.trim()

    val newFreqList = ArrayList<String>()
    val freqs = this.trim().substringAfter(RRULE_PREFIX).split(";")
    freqs.forEach {
        // BYMONTH also matches BYMONTHDAY parts; e.g. RRULE:FREQ=YEARLY;BYMONTH=3;BYMONTHDAY=5
        // becomes RRULE:FREQ=YEARLY, and the prefix is added even if the input lacked it.
        if (!it.contains(BY_MONTH) && !it.contains(BY_MONTH_DAY)) {
            newFreqList.add(it)
        }
    }

    return RRULE_PREFIX + newFreqList.joinToString(";")
}
