/*
 * Week arithmetic for the week view. It snaps a date to its week, counts weeks from the supported
 * solar minimum, and turns a week offset back into a range. The weekday index comes from a
 * Sunday-based or Monday-based count, chosen by the user's week-start setting.
 */
package com.nhn.android.calendar.ui.main.week;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.support.date.SupportDateTime;

import java.util.Calendar;

class WeekUtils {

    private static final int WEEK_START = Calendar.SUNDAY;
    private static final int DAYS_PER_WEEK = 7;

    static DatetimeRange getWeekRange(Datetime startTimeOfWeek) {
        int firstDayIndex = getFirstDayIndex(startTimeOfWeek);

        // Steps back (index − WEEK_START) days to the week's first day, e.g. an index of 3 means
        // going back 2 days.
        Datetime firstDay = startTimeOfWeek.plusDays(-(firstDayIndex - WEEK_START)).toStartOfDay();
        // The range ends at the start of the seventh day, not at its end.
        Datetime lastDay = firstDay.plusDays(DAYS_PER_WEEK - 1).toStartOfDay();
        return new DatetimeRange(firstDay, lastDay);
    }

    private static int getFirstDayIndex(Datetime startOfWeek) {
        if (Settings.getInstance().getWeekStart() == WEEK_START) {
            return startOfWeek.getDayOfWeek();
        } else {
            return startOfWeek.getMondayBasedWeekday();
        }
    }

    public static int countWeeks(DatetimeRange begin) {
        // Whole weeks from the solar minimum to the range's end; the division drops any remainder.
        return new DatetimeRange(SupportDateTime.getSolarMinimum(), begin.getEnd().clone())
                .dayDifference() / DAYS_PER_WEEK;
    }

    static DatetimeRange getWeekRangeAt(int weekOffset) {
        // The offset counts weeks from the solar minimum, and the result is snapped to the week
        // that holds that date.
        return getWeekRange(SupportDateTime.getSolarMinimum().clone().addWeeks(weekOffset));
    }

    public static int getWeekCount() {
        int totalDays = DatetimeUtils.totalSupportDays();
        int weekCount = totalDays / DAYS_PER_WEEK;
        // A partial week counts as one more, e.g. 15 days give 2 full weeks and 1 extra, so 3.
        return totalDays % DAYS_PER_WEEK > 0 ? weekCount + 1 : weekCount;
    }
}
