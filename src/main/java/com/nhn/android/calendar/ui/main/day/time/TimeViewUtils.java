/*
 * Stretches events that start and end within the same clock hour less than 30 minutes apart to 30
 * minutes for display.
 */
package com.nhn.android.calendar.ui.main.day.time;

import com.nhn.android.calendar.support.date.Datetime;

class TimeViewUtils {

    private static final int MERGE_THRESHOLD_MINUTES = 30;

    // Stretches a short event to 30 minutes, clamped to the end of its day.
    static Datetime mergeEnd(Datetime start, Datetime end) {
        // Events 30 minutes or longer, or spanning two clock hours, keep their end. For example,
        // 10:50 to 11:05 is unchanged even though it lasts only 15 minutes.
        if (!isSameSlot(start, end)) {
            return end;
        }

        final int day = end.getDayOfMonth();
        // The end is moved to the start minute and 30 minutes are added, for example 10:10 to
        // 10:20 becomes 10:10 to 10:40.
        Datetime endClone = end.clone().setMinute(start.getMinute()).plusMinutes(MERGE_THRESHOLD_MINUTES);
        // If the stretch rolls into the next day, the end is clamped to 23:59, for example 23:45
        // to 23:50 ends at 23:59.
        if (endClone.getDayOfMonth() != day) {
            return end.clone().setHour(23).setMinute(59);
        }

        return endClone;
    }

    static boolean isSameSlot(Datetime start, Datetime end) {
        // An end minute earlier than the start minute within the same hour gives a negative
        // difference and also counts as the same slot.
        int minuteDiff = end.getMinute() - start.getMinute();

        return start.getYear() == end.getYear()
                && start.getMonth() == end.getMonth()
                && start.getDayOfMonth() == end.getDayOfMonth()
                && start.getHour() == end.getHour()
                && minuteDiff < MERGE_THRESHOLD_MINUTES;
    }
}
