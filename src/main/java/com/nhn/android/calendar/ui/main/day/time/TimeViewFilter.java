/*
 * Formats a Datetime's time of day by delegating to DatetimeFilter.formatTime.
 */
package com.nhn.android.calendar.ui.main.day.time;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;

class TimeViewFilter {

    static String format(Datetime datetime) {
        return DatetimeFilter.formatTime(datetime);
    }
}
