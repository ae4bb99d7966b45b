/*
 * Detects an end time inside the same 30-minute slot as its start and, if so, moves the end to 30
 * minutes after the start.
 */
package com.nhn.android.calendar.feature.main.day.logic;

import com.nhn.android.calendar.legacy.datetime.Datetime;

public class TimeViewUtils {

    private static final int intervalMinutes = 30;

    /**
     * The date and hour must match and the minute gap must be under 30. Start 10:10 with end 10:35
     * gives 25, so both fall in one slot. An end earlier in the same hour gives a negative gap and
     * also counts.
     */
    public static boolean isSameSlot(Datetime start, Datetime end) {
        int minuteDiff = end.getMinute() - start.getMinute();
        return start.getYear() == end.getYear()
            && start.getMonth() == end.getMonth()
            && start.getDayOfMonth() == end.getDayOfMonth()
            && start.getHourOfDay() == end.getHourOfDay()
            && minuteDiff < intervalMinutes;
    }

    public static Datetime adjustEndTime(Datetime start, Datetime end) {
        if (!isSameSlot(start, end)) {
            return end;
        }
        
        int currentDay = end.getDayOfMonth();
        // For example, start 10:10 with end 10:20 becomes 10:40. Start 23:45 with end 23:50 would
        // roll over to 00:15, so the capped result is returned instead.
        Datetime cloned = end.clone()
                .setMinute(start.getMinute())
                .addMinutes(intervalMinutes);
        // Keep the end on the same day, capping it at 23:59
        return cloned.getDayOfMonth() != currentDay
                ? end.clone()
                        .setHour(23)
                        .setMinute(59)
                : cloned;
    }

}
