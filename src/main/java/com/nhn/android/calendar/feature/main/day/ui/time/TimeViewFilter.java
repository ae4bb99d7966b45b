/*
 * Produces hour label text through the shared hour-of-day formatter.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter;

class TimeViewFilter {
    static String formatHour(int hour) {
        return DatetimeFilter.formatHourOfDay(hour);
    }
}
