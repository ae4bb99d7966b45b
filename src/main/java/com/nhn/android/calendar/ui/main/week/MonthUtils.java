/*
 * Static helpers that convert between pager positions, day offsets and months, all counted from
 * SupportDateTime's solar minimum. The conversions read the selected date from CalendarTime to
 * pick which month a visible range stands for.
 */
package com.nhn.android.calendar.ui.main.week;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.support.date.SupportDateTime;

public class MonthUtils {
    public static int getStartOffset() {
        return SupportDateTime.getSolarRange().dayCountDate();
    }

    /**
     * Position 3 means three months after the solar minimum; the arithmetic is done on a clone of
     * the value that getSolarMinimum returns.
     */
    public static Datetime getDateByOffset(int position) {
        return SupportDateTime.getSolarMinimum().clone().plusMonths(position);
    }

    /**
     * Yields 0 when isAfterSupportStart holds for the range start, and otherwise that start's
     * month.
     */
    public static int getStartDayIndex(DatetimeRange rangeInView) {
        if (DatetimeUtils.isAfterSupportStart(rangeInView.getStart())) {
            return 0;
        }

        return rangeInView.getStart().getMonth();
    }
    /**
     * Prefers the selected date's month when the selected date lies inside the range, and falls
     * back to the start's month.
     */
    static int getTodayIndex(DatetimeRange rangeInView) {
        if (DatetimeUtils.isAfterSupportStart(rangeInView.getStart())) {
            return 0;
        }

        Datetime now = CalendarTime.getInstance().getSelectedDatetime();
        if (rangeInView.contains(now)) {
            return now.getMonth();
        }

        return rangeInView.getStart().getMonth();
    }


    /**
     * Counts days from the solar minimum to the first day of the range start's month.
     */
    public static int getDaysInRange(DatetimeRange rangeInView) {
        if (DatetimeUtils.isAfterSupportStart(rangeInView.getStart())) {
            return 0;
        }

        DatetimeRange supportSelectedRange =
                new DatetimeRange(
                        SupportDateTime.getSolarMinimum(),
                        rangeInView.getStart().clone().setDayOfMonth(1));

        return supportSelectedRange.dayOffsetDate();
    }

    /**
     * When a range crosses into the next month and the selected date lies in that later month, the
     * count runs to the first day of the selected date's month instead.
     */
    static int getDaysInRangeWithToday(DatetimeRange rangeInView) {
        if (DatetimeUtils.isAfterSupportStart(rangeInView.getStart())) {
            return 0;
        }

        Datetime start = rangeInView.getStart();
        Datetime now = CalendarTime.getInstance().getSelectedDatetime();

        if (rangeInView.contains(now) && now.getMonth() != rangeInView.getStart().getMonth()) {
            start = now;
        }

        DatetimeRange supportSelectedRange =
                new DatetimeRange(
                        SupportDateTime.getSolarMinimum(),
                        start.clone().setDayOfMonth(1));

        return supportSelectedRange.dayOffsetDate();
    }
}
