/*
 * Parses raw iCalendar text into an ical4j calendar after normalizing its line breaks and blank
 * lines. It returns null instead of throwing when the text is empty or cannot be parsed.
 */
package com.nhn.android.calendar.core.mobile.caldav.utils

import androidx.annotation.VisibleForTesting
import java.io.StringReader
import net.fortuna.ical4j.CalendarBuilder
import net.fortuna.ical4j.model.iCalendar
import timber.log.Timber

internal object ICalendarStringUtils {
    private const val TAG = "iCalendar"
    private const val NEWLINE = "\n"
    private const val CRLF = "\r\n"
    private const val DOUBLE_CRLF = "\r\r\n"

    @VisibleForTesting
    fun normalizeIcal(ical: String): String {
        // Example: "A\r\n\r\nB\n" trims to "A\r\n\r\nB", becomes "A\r\r\n\r\r\nB" after the LF
        // swap, goes back to "A\r\n\r\nB", then loses its blank line and gives "A\r\nB".
        return ical
            .trim()
            .replace(NEWLINE, CRLF)
            .replace(DOUBLE_CRLF, CRLF)
            .lines()
            .filterNot { line -> line.isBlank() }
            .joinToString(CRLF)
    }

    fun buildCalendar(ical: String, status: String = ""): iCalendar? {
        // Only the empty string is caught here. Whitespace-only text goes on to the parser, and
        // its failure is logged below.
        if (ical.isEmpty()) {
            Timber.tag(TAG).e("Building Calendar text content is blank[status=$status]")
            return null
        }

        var calendar: iCalendar? = null
        // Any exception is logged with both the raw and the normalized text, and calendar stays
        // null.
        try {
            calendar = CalendarBuilder().build(StringReader(normalizeIcal(ical)))
        } catch (e: Exception) {
            Timber.tag(TAG).e(
                e,
                ">>>>>>>> Problem building calendar <<<<<<<<<\n" +
                    "[server iCal]\n$ical\n\n" +
                    "[fit iCal]\n${normalizeIcal(ical)}",
            )
        }
        return calendar
    }
}
