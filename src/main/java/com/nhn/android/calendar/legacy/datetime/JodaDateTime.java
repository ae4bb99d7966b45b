/*
 * Counts whole calendar days between two Datetime values by turning each into a midnight Joda
 * LocalDateTime, so time of day and zone are ignored; null input yields -1.
 */
package com.nhn.android.calendar.legacy.datetime;

import org.joda.time.Days;
import org.joda.time.LocalDateTime;

public class JodaDateTime {
    public static int daysBetween(Datetime startTime, Datetime endTime) {
        if (startTime == null || endTime == null) {
            return -1;
        }

        return Days.daysBetween(toLocalDateTime(startTime), toLocalDateTime(endTime)).getDays();
    }

    private static LocalDateTime toLocalDateTime(Datetime dateTime) {
        return new LocalDateTime(dateTime.getYear(), dateTime.getMonth() + 1, dateTime.getDayOfMonth(), 0, 0);
    }
}
