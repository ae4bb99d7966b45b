/*
 * Extension functions that render a LunarDatetime as localized text. Each reads the lunar or leap
 * labels from application resources through ContextLocator and joins them with a month/day format.
 * Leap months switch the label or add a bracket, and the exact spacing differs per function.
 * toDatetime goes the other way, converting back to a Gregorian legacy Datetime.
 */
package com.nhn.android.calendar.legacy.datetime.lunar

import android.content.res.Resources
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.R
import java.text.MessageFormat

fun LunarDatetime.formatLunarMonthDay(): String {
    val res: Resources = ContextLocator.getApplicationContext().getResources()
    // %02d zero-pads both fields, so month 3 day 7 gives the lunar label followed by " 03.07".
    return String.format(
        res.getString(R.string.lunar) + " %02d.%02d",
        month,
        day,
    )
}

fun LunarDatetime.formatLeapDate(): String {
    val res: Resources = ContextLocator.getApplicationContext().getResources()
    return if (isLeap) {
        // The non-leap branch keeps a leading space in place of the bracket.
        res.getString(R.string.leaf_bracket) + " " + formatDotDate()
    } else {
        " " + formatDotDate()
    }
}

fun LunarDatetime.formatLunarWithLeap(): String {
    val res: Resources = ContextLocator.getApplicationContext().getResources()
    return if (isLeap) {
        // The labels and the padded month-day are concatenated with no spaces between them, unlike
        // the non-leap path.
        res.getString(R.string.lunar) + res.getString(R.string.leaf_bracket) + formatPaddedMonthDay()
    } else {
        formatLunarMonthDay()
    }
}

fun LunarDatetime.getLunarShortDate(): String {
    val lunar: String = ContextLocator.getApplicationContext().getResources().getString(
        if (isLeap) R.string.leap_short else R.string.lunar,
    )
    return "$lunar ${formatDotDate()}"
}

fun LunarDatetime.getLunarPrefix(): String {
    val res: Resources = ContextLocator.getApplicationContext().getResources()
    return if (isLeap) {
        res.getString(R.string.lunar) + " " + res.getString(R.string.leaf_bracket)
    } else {
        res.getString(R.string.lunar) + " "
    }
}

fun LunarDatetime.formatLunarWithPattern(resId: Int): String {
    val res: Resources = ContextLocator.getApplicationContext().getResources()
    // MessageFormat substitutes month as {0} and day as {1} into the given pattern.
    return res.getString(R.string.lunar) + " " + MessageFormat.format(
        res.getString(resId),
        month,
        day,
    )
}

fun LunarDatetime.getLunarNameWithLeap(): String {
    val res: Resources = ContextLocator.getApplicationContext().getResources()
    return if (isLeap) {
        // The month-day text is passed as the format argument of leaf_simple_bracket, so the
        // resource decides where it sits.
        res.getString(R.string.leaf_simple_bracket, formatMonthDay())
    } else {
        formatMonthDay()
    }
}

fun LunarDatetime.getLunarNameSuffixed(): String {
    val res: Resources = ContextLocator.getApplicationContext().getResources()
    return if (isLeap) {
        // The bracket is appended after the month-day, whereas getLunarNameWithLeap inserts it
        // through a format resource.
        formatMonthDay() + res.getString(R.string.leaf_bracket)
    } else {
        formatMonthDay()
    }
}

/**
 * Converts LunarDatetime to Datetime.
 */
fun LunarDatetime.toDatetime(): Datetime {
    val simpleDate = LunarDatetimeFactory.toSimpleDate(this)
    // Year and day pass through unchanged, while the month is reduced by one, so month 3 is passed
    // as 2.
    return Datetime(simpleDate.year, simpleDate.month - 1, simpleDate.day)
}
