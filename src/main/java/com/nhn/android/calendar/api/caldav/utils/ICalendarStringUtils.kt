/*
 * Parses iCalendar text into an ical4j Calendar through the shared builder. The text is first
 * normalized to CRLF line endings with blank lines removed. Empty input and parse failures are
 * logged and give null.
 */
package com.nhn.android.calendar.api.caldav.utils

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.sync.error.SyncErrorLogger
import java.io.StringReader
import net.fortuna.ical4j.model.Calendar

object ICalendarStringUtils {

    private const val TAG = "iCalendar"

    private const val NEWLINE = "\n"
    private const val CRLF = "\r\n"
    private const val DOUBLE_CR_CRLF = "\r\r\n"

    /**
     * For "A\nB\r\n\nC": trimming leaves it unchanged. Replacing "\n" gives "A\r\nB\r\r\n\r\nC",
     * since an existing CRLF becomes "\r\r\n". The second replace folds that back. lines() then
     * splits, blank lines are dropped, and the result is "A\r\nB\r\nC".
     */
    @VisibleForTesting
    fun toFitIcal(ical: String): String {
        return ical.trim()
            .replace(NEWLINE, CRLF)
            .replace(DOUBLE_CR_CRLF, CRLF)
            .lines()
            .filter { it.isNotBlank() }
            .joinToString(CRLF)
    }

    fun buildCalendar(ical: String, status: String = ""): Calendar? {
        // Only a zero-length string stops here. Whitespace-only text goes on to the parser.
        if (ical.isEmpty()) {
            SyncErrorLogger.logMessage(TAG, "Building Calendar text content is blank[status=$status]")
            return null
        }

        var calendar: Calendar? = null
        try {
            calendar = CalendarBuilderFactory.calendarBuilder.build(StringReader(toFitIcal(ical)))
        } catch (e: Exception) {
            SyncErrorLogger.logWithThrowable(
                TAG,
                ">>>>>>>> Problem building calendar <<<<<<<<<\n" +
                    "[server iCal]\n" +
                    ical +
                    "\n\n[fit iCal]\n" +
                    toFitIcal(ical),
                e
            )
        }
        return calendar
    }
}
