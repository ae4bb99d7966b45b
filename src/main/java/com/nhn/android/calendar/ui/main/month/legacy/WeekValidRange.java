/*
 * Holds the counts of leading and trailing days of a week; any nonzero count makes the week
 * offset.
 */
package com.nhn.android.calendar.ui.main.month.legacy;

public class WeekValidRange {

    int leadingDays = 0;
    int trailingDays = 0;

    int getFillDays() {
        // With 2 trailing days this returns 4.
        return 6 - trailingDays;
    }

    int getLeadingDays() {
        return leadingDays;
    }

    boolean isOffset() {
        return leadingDays != 0 || trailingDays != 0;
    }

}
