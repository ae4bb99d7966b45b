/*
 * Formats dates with a locale, either one passed in or one read from the current Compose context.
 * The composable variants are ReadOnlyComposable: they read LocalContext but emit no UI.
 * toDueDateString chooses between two shared formatters based on the language.
 */
package com.nhn.android.calendar.core.mobile.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal

fun LocalDate.formatWithLocale(
    dateTimeFormatter: DateTimeFormatter,
    locale: java.util.Locale,
): String {
    // withLocale returns a new formatter, so the shared formatter passed in keeps its own locale.
    return format(dateTimeFormatter.withLocale(locale))
}

@Composable
@ReadOnlyComposable
fun Temporal.formatWithLocale(dateTimeFormatter: DateTimeFormatter): String {
    return formatTemporal(dateTimeFormatter, LocalContext.current.getLocale())
}

@Composable
@ReadOnlyComposable
fun LocalDate.toDueDateString(): String {
    // Only the language codes are compared, so English with any region uses the US weekday format
    // and every other language uses the strict short-weekday format.
    return if (LocalContext.current.getLocale().language == Locale.EN.language) {
        formatWithLocale(DateTimeFormatters.usDateWithWeekday)
    } else {
        formatWithLocale(DateTimeFormatters.dateWithShortWeekdayStrict)
    }
}
