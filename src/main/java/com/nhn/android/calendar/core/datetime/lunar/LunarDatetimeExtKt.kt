@file:JvmName("LunarDatetimeExtKt")

package com.nhn.android.calendar.core.datetime.lunar

import java.util.Locale

/**
 * Returns a formatted date string in the pattern "yyyy. MM. dd.".
 * Month and day are zero-padded to at least 2 digits.
 *
 * @return The formatted date string in the pattern "yyyy. MM. dd."
 */
fun LunarDatetime.formatDotted(): String {
    return String.format(
        Locale.getDefault(),
        "%04d. %02d. %02d.", year, month, day
    )
}

/**
 * Returns a formatted date string in the pattern "yy. M. d.".
 * Year uses the last two digits, zero-padded to 2 digits; month and day are not zero-padded.
 *
 * @return The formatted date string in the pattern "yy. M. d."
 */
fun LunarDatetime.formatShortYearDotted(): String {
    // Only the last two digits are kept and zero-padded, so 2024 gives "24. 3. 7." and 2005 gives
    // "05. 3. 7.".
    return String.format(
        Locale.getDefault(),
        "%02d. %d. %d.", year % 100, month, day
    )
}

/**
 * Returns a formatted date string in the pattern "M. d".
 * Month and day are not zero-padded.
 *
 * @return The formatted date string in the pattern "M. d"
 */
fun LunarDatetime.formatMonthDayShort(): String {
    // The no-locale overload of String.format uses the default format locale. Month 3, day 7 gives
    // "3. 7".
    return String.format("%d. %d", month, day)
}

/**
 * Returns a formatted date string in the pattern "yyyy. M. d".
 * Month and day are not zero-padded.
 *
 * @return The formatted date string in the pattern "yyyy. M. d"
 */
fun LunarDatetime.formatFullDotted(): String {
    // The year is zero-padded to 4 digits while month and day are not, so 2024-03-07 gives "2024.
    // 3. 7".
    return String.format("%04d. %d. %d", year, month, day)
}
