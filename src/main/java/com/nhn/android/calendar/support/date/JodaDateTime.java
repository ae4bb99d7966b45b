/*
 * Counts calendar days between two Datetime values through Joda-Time, ignoring the time of day;
 * returns -1 if either is null.
 */
package com.nhn.android.calendar.support.date;

import org.joda.time.Days;
import org.joda.time.LocalDateTime;

public class JodaDateTime {

    public static int daysBetween(Datetime start, Datetime end) {
        if (start == null || end == null) {
            return -1;
        }

        return Days.daysBetween(toLocalDateTime(start), toLocalDateTime(end)).getDays();
    }

    /**
     * getMonth() is 0-based, so one is added for Joda's 1-based months; hour and minute are
     * zeroed.
     */
    private static LocalDateTime toLocalDateTime(Datetime datetime) {
        return new LocalDateTime(datetime.getYear(),
                datetime.getMonth() + 1, datetime.getDayOfMonth(), 0, 0);
    }

}
