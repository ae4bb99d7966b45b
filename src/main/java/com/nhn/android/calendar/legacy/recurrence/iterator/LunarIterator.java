/*
 * Repeats a date of the lunar calendar once per lunar year and converts each one to a solar
 * Datetime. skipToWindow reads the lunar month and day of the schedule start, and whether the rule
 * uses a leap month. hasNext then tries lunar years starting one year before the window's year. It
 * skips years where that date does not exist and falls back from the 30th to the 29th.
 */
package com.nhn.android.calendar.legacy.recurrence.iterator;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDatetimeExtKt;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;

public class LunarIterator extends RecurrenceIterator {

    @Nullable
    private LunarDatetime startLunar;
    @Nullable
    private LunarDatetime endLunar;

    private int startMonth;
    private int endMonth;
    private int startDay;
    private int endDay;
    private boolean leapMonth;

    public LunarIterator(final RecurrenceEvent event, final DatetimeRange scheduleRange, final DatetimeRange windowRange) {
        super(event, scheduleRange, windowRange);
    }

    @Override
    void skipToWindow() {
        // toLunarDatetime may return null, and then startMonth and startDay stay at 0.
        startLunar = scheduleRange.getStart().toLunarDatetime();
        if (startLunar != null) {
            startMonth = startLunar.getMonth();
            startDay = startLunar.getDay();
        }
        endLunar = scheduleRange.getEnd().toLunarDatetime();
        if (endLunar != null) {
            endMonth = endLunar.getMonth();
            endDay = endLunar.getDay();
        }
        leapMonth = event.isLeapLunar();
    }

    @Override
    public boolean hasNext() {
        if (exceedsIterationLimit()) {
            return false;
        }

        // Offset counts lunar years from one year before the window start: a window in year Y
        // tries Y-1 first, since a late-month lunar date of year Y-1 converts to early in solar
        // year Y.
        final int year = windowRange.getStart().getYear() - 1 + offset;

        // Stops once the lunar year passes the supported maximum year, which also ends the
        // recursion below.
        if (year > SupportDateTime.getMaxDateTime().getYear()) {
            return false;
        }

        if (LunarDatetimeFactory.isValidDate(year, startMonth, startDay, leapMonth)) {
            current = LunarDatetimeExtKt.toDatetime(new LunarDatetime(year, startMonth, startDay, leapMonth));

            candidate.setStart(current);
            candidate.setEnd(current.plusMillis(duration));

            // Offset advances by one year per produced occurrence, whatever the interval.
            offset++;

            return canContinueWithRange(candidate);
        } else if (startDay == 30 && LunarDatetimeFactory.isValidDate(year, startMonth, 29, leapMonth)) {
            // a month without a 30th day falls back to the 29th
            current = LunarDatetimeExtKt.toDatetime(new LunarDatetime(year, startMonth, 29, leapMonth));

            candidate.setStart(current);
            candidate.setEnd(current.plusMillis(duration));

            offset++;

            return canContinueWithRange(candidate);
        } else {
            // Neither date exists that year, e.g. because the leap month is absent in that lunar
            // year, so the next year is tried recursively.
            offset++;
            return hasNext();
        }
    }
}
