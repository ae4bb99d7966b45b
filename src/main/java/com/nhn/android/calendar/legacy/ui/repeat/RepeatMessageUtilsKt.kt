/*
 * Holds the template and end-text helpers behind RepeatMessageUtils. One pair picks a string
 * resource by repeat type for single-cycle or interval wording. The other pair turns a
 * RepeatEndOption into a line that begins with "\n", or into an empty string for None. The lunar
 * variants convert the solar start date with LunarDatetimeFactory and render it as the lunar
 * prefix plus the dotted date.
 */
package com.nhn.android.calendar.legacy.ui.repeat

import android.content.Context

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import com.nhn.android.calendar.core.datetime.lunar.formatDotted
import com.nhn.android.calendar.core.mobile.model.repeat.RepeatEndOption
import com.nhn.android.calendar.core.model.repeat.RepeatType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toFullDateString
import com.nhn.android.calendar.legacy.datetime.lunar.getLunarPrefix
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

@Throws(LunarValidationException::class)
private fun countEndMessage(
    context: Context,
    datetime: Datetime,
    isLunar: Boolean,
    option: RepeatEndOption.CountEndOption,
): String {
    val base = if (isLunar) {
        // The !! throws a NullPointerException if the factory returns null for this date.
        val l = LunarDatetimeFactory.fromSolar(datetime.calendar)!!
        l.getLunarPrefix() + l.formatDotted()
    } else {
        datetime.toFullDateString(context)
    }

    // The schedule_repeat_count template receives the formatted start date and the end count.
    return "\n" + ResourceUtils.getString(
        R.string.schedule_repeat_count,
        base,
        option.endCount,
    )
}

@Throws(LunarValidationException::class)
private fun lunarDateEndMessage(
    context: Context,
    datetime: Datetime,
    option: RepeatEndOption.LunarDateEndOption,
): String {
    val l = LunarDatetimeFactory.fromSolar(datetime.calendar)!!
    val endDate = option.lunarEndDate
    // The `if` expression binds to the end of this expression, so the leap bracket goes after " -
    // " and directly before the end date. For a leap end date this gives "start - [leap]end";
    // otherwise it gives "start - end".
    val formattedDate = l.getLunarPrefix() + l.formatDotted() + " - " +
        if (endDate.isLeap) ResourceUtils.getString(R.string.leaf_bracket) else ""
    return "\n" + (formattedDate + endDate.formatDotted())
}

private fun formatSingleRepeat(type: RepeatType?, fullRepeatInfo: String): String {
    // A null type, or any type not listed here, falls back to the daily template.
    val resId = when (type) {
        RepeatType.DAILY -> R.string.write_repeat_single_day
        RepeatType.WEEKLY -> R.string.write_repeat_single_week
        RepeatType.MONTHLY -> R.string.write_repeat_single_month
        RepeatType.YEARLY -> R.string.write_repeat_single_year
        else -> R.string.write_repeat_single_day
    }
    return ResourceUtils.getString(resId, fullRepeatInfo)
}

private fun formatRepeatInterval(type: RepeatType?, value: Int, fullRepeatInfo: String): String {
    // Like the single template, except the resource also takes the cycle number ahead of the
    // prefix text.
    val resId = when (type) {
        RepeatType.DAILY -> R.string.write_repeat_day
        RepeatType.WEEKLY -> R.string.write_repeat_week
        RepeatType.MONTHLY -> R.string.write_repeat_month
        RepeatType.YEARLY -> R.string.write_repeat_year
        else -> R.string.write_repeat_day
    }
    return ResourceUtils.getString(resId, value, fullRepeatInfo)
}

@Throws(LunarValidationException::class)
private fun endOptionMessage(
    context: Context,
    datetime: Datetime,
    isLunar: Boolean,
    option: RepeatEndOption,
): String {
    // Each end option has its own branch. None returns an empty string, so no newline is added
    // after the description.
    return when (option) {
        is RepeatEndOption.CountEndOption -> countEndMessage(context, datetime, isLunar, option)

        is RepeatEndOption.SolarDateEndOption -> solarDateEndMessage(context, option, datetime)

        is RepeatEndOption.None -> ""

        is RepeatEndOption.LunarDateEndOption -> lunarDateEndMessage(context, datetime, option)
    }
}

private fun solarDateEndMessage(
    context: Context,
    option: RepeatEndOption.SolarDateEndOption,
    datetime: Datetime,
): String {
    val endDate = option.solarEndDate
    // Both dates use the solar full-date format, and this branch does not check isLunar.
    return "\n" + datetime.toFullDateString(context) + " - " + endDate.toFullDateString(context)
}

/**
 * Internal entry point that RepeatMessageUtils uses for cycles other than 1.
 */
internal fun repeatIntervalMessage(type: RepeatType?, value: Int, fullRepeatInfo: String): String {
    return formatRepeatInterval(type, value, fullRepeatInfo)
}

/**
 * Internal entry point for the end-option text. It can throw when a lunar conversion fails
 * validation.
 */
@Throws(LunarValidationException::class)
internal fun getRepeatEndMessage(
    context: Context,
    datetime: Datetime,
    isLunar: Boolean,
    option: RepeatEndOption,
): String {
    return endOptionMessage(context, datetime, isLunar, option)
}

/**
 * Internal entry point that RepeatMessageUtils uses when the cycle is 1.
 */
internal fun getRepeatSingleMessage(type: RepeatType?, fullRepeatInfo: String): String {
    return formatSingleRepeat(type, fullRepeatInfo)
}
