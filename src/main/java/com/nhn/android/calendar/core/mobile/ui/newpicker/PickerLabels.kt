/*
 * Builds localized picker text. Weekday and month names are formatted once for each supported
 * locale. Any locale without an exact match falls back to the US entries. Day labels join a day
 * number, the locale's day suffix and a weekday name.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

private const val sampleYear = 2000
private const val monthsInYear = 12
private const val daysInWeek = 7
private const val maxDayOfMonth = 31

private const val koreanDayMark = "일"
private const val cjkDayMark = "日"

// Numeric month with a month suffix for Korean and CJK locales, abbreviated month name otherwise
private fun monthPattern(locale: Locale): String = when (locale) {
    Locale.KOREA -> "M월"
    Locale.JAPAN, Locale.CHINA, Locale.TAIWAN -> "M月"
    else -> "MMM"
}

private val defaultLocale = Locale.US

private val supportedLocales = listOf(
    Locale.KOREA, Locale.JAPAN, Locale.CHINA, Locale.TAIWAN, defaultLocale,
)

private fun <T> getLocalized(
    map: Map<Locale, T>,
    locale: Locale,
): T {
    // Lookup uses exact Locale equality, so Locale("ko") without a country does not match KOREA
    // and gets the US value.
    return map[locale] ?: map.getValue(defaultLocale)
}

private val shortWeekdayNamesByLocale: Map<Locale, List<String>> =
    supportedLocales.associateWith { locale ->
        DayOfWeek.entries.map { it.getDisplayName(TextStyle.SHORT, locale) }
    }
private val fullWeekdayNamesByLocale: Map<Locale, List<String>> =
    supportedLocales.associateWith { locale ->
        DayOfWeek.entries.map { it.getDisplayName(TextStyle.FULL, locale) }
    }

private val monthNamesByLocale =
    supportedLocales.associateWith { locale ->
        val formatter = DateTimeFormatter.ofPattern(monthPattern(locale), locale)
        (1..monthsInYear).map { LocalDate.of(sampleYear, it, 1).format(formatter) }
    }

// Day-of-month suffix for Korean and CJK locales, empty for the others
private val daySuffixByLocale: Map<Locale, String> = supportedLocales.associateWith { locale ->
    when (locale) {
        Locale.KOREA -> koreanDayMark
        Locale.JAPAN, Locale.CHINA, Locale.TAIWAN -> cjkDayMark
        else -> ""
    }
}

private val Locale.daySuffix get() = getLocalized(daySuffixByLocale, this)

fun dayWithFullWeekday(day: Int, dayOfWeek: DayOfWeek, locale: Locale): String {
    val fullNames = getLocalized(fullWeekdayNamesByLocale, locale)
    // The lists were built from DayOfWeek.entries, so ordinal indexes them directly. For example,
    // 5, FRIDAY and US give "5 Friday", since the US suffix is empty.
    return "$day${locale.daySuffix} ${fullNames[dayOfWeek.ordinal]}"
}

fun dayWithShortWeekday(day: Int, dayOfWeek: DayOfWeek, locale: Locale): String {
    val shortNames = getLocalized(shortWeekdayNamesByLocale, locale)
    return "$day${locale.daySuffix} ${shortNames[dayOfWeek.ordinal]}"
}

fun buildDayLabels(locale: Locale): List<String> {
    // Yields 7 × 31 = 217 labels grouped by weekday, so a label sits at ordinal × 31 + day − 1.
    // Wednesday the 10th is index 71.
    return DayOfWeek.entries.flatMap { dow ->
        (1..maxDayOfMonth).map { day -> dayWithShortWeekday(day, dow, locale) }
    }
}

/**
 * Wraps around the week: SATURDAY (6) with offset 3 gives (5 + 3) % 7 + 1 = 2, which is TUESDAY. A
 * negative offset can yield a value below 1, which DayOfWeek.of rejects.
 */
fun shiftDayOfWeek(monthFirstDayOfWeek: DayOfWeek, offset: Int): DayOfWeek =
    DayOfWeek.of((monthFirstDayOfWeek.value - 1 + offset) % daysInWeek + 1)

fun getMonthName(month: Int, locale: Locale): String {
    val names = getLocalized(monthNamesByLocale, locale)
    // month is 1-based, so valid values are 1 to 12.
    return names[month - 1]
}

fun Int.toText() = toString()
