/*
 * Static helpers for calendar arithmetic around the app's supported date window and week layout.
 * Week ranges are derived from a first-day-of-week value read from Settings, and week and day
 * counts are measured from SupportDateTime's minimum datetime. The remaining helpers compare days,
 * pick the earlier or later of two datetimes and report zone offsets.
 */
package com.nhn.android.calendar.support.date;

import android.text.format.DateFormat;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.ui.main.WeekStartDay;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class DatetimeUtils {

    private static final int DAYS_IN_WEEK = 7;
    private static final int SUNDAY_DAY_OF_WEEK = 1;

    /**
     * Adds each instant's zone offset before subtracting, which gives the wall-clock difference.
     * If the offset rises by one hour between start and end, ten elapsed hours report as eleven.
     */
    public static long millisBetweenWithZone(Datetime start, Datetime end, TimeZone timeZone) {
        long diff = 0;
        long startOffset = timeZone.getOffset(start.getTimeInMillis());
        long endOffset = timeZone.getOffset(end.getTimeInMillis());
        diff += end.getTimeInMillis() + endOffset - (start.getTimeInMillis() + startOffset);
        return diff;
    }

    public static boolean isSameDay(Datetime d1, Datetime d2) {
        return d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth() && d1.getDate() == d2.getDate();
    }

    public static Datetime supportDateOffset(int offset) {
        return DatetimeRange.supportDateOffset(offset);
    }

    public static DatetimeRange weekRange(int singleOffset) {
        return weekRangeOf(SupportDateTime.getMinDatetime().addWeeks(singleOffset));
    }

    /**
     * Uses the plain day of week when the first day is Sunday (constant 1), and the Monday-based
     * value otherwise; weekRangeByStart steps back by this value minus one.
     */
    private static int dayOfWeekIndex(Datetime datetime, int firstDayOfWeek) {
        return firstDayOfWeek == SUNDAY_DAY_OF_WEEK ? datetime.getDayOfWeek() : datetime.getMondayBasedDayOfWeek();
    }

    public static long getZoneOffset(Datetime datetime, String timeZoneID) {
        DateTimeZone zone = DateTimeZone.forID(timeZoneID);
        return zone.getOffset(datetime.getTimeInMillis());
    }

    public static int daysSinceSupportStart(Datetime datetime) {
        return JodaDateTime.daysBetween(SupportDateTime.getMinDatetime(), datetime.clone());
    }

    /**
     * Counts whole weeks from the minimum supported datetime to the range's end; the division
     * truncates, so 20 days give 2.
     */
    public static int weeksInRange(DatetimeRange range) {
        Datetime start = SupportDateTime.getMinDatetime();
        Datetime end = range.end.clone();
        DatetimeRange tempRange = new DatetimeRange(start, end);
        return tempRange.dayDifference() / DAYS_IN_WEEK;
    }

    public static int totalSupportDays() {
        return Datetime.daysBetween(SupportDateTime.getMinDatetime(), SupportDateTime.getMaxDatetime());
    }

    /**
     * Rounds up: 365 days are 52 full weeks plus a remainder, so the result is 53.
     */
    public static int totalSupportWeeks() {
        int totalDays = totalSupportDays();
        int weeks = totalDays / DAYS_IN_WEEK;
        if (totalDays % DAYS_IN_WEEK > 0) {
            weeks++;
        }

        return weeks;
    }

    @MainThread
    public static String getDateLabel(Datetime datetime) {
        String annualLabel = AnnualEventApp.getAnnualEventName(datetime);

        return annualLabel != null ? annualLabel : LunarDateUtils.getLunarDateLabel(datetime);
    }

    /**
     * Number of week rows the month needs: the last day's week of month, plus one extra row when
     * the month begins on a Sunday and weeks start on Monday.
     */
    public static int monthGridSize(Datetime datetime) {
        Datetime startDate = datetime.clone().setDayOfMonth(1);
        int offset = sundayOffset(startDate);
        Datetime endDate = startDate.clone().plusMonths(1).plusDays(-1);

        return endDate.getWeekOfMonth() + offset;
    }

    public static DatetimeRange weekRangeOf(Datetime dayOfWeek) {
        int firstDayOfWeek = Settings.getInstance().getFirstDayOfWeek();
        return weekRangeByStart(dayOfWeek, firstDayOfWeek);
    }

    /**
     * Steps back to the first day of the week and returns a range from that day's start to the
     * start of the sixth day after it, so the end is midnight of the last day. Example with Sunday
     * first: a Wednesday (day 4) steps back 3 days.
     */
    public static DatetimeRange weekRangeByStart(Datetime day, int firstDayOfWeek) {
        Datetime startDate = day.plusDays(-(dayOfWeekIndex(day, firstDayOfWeek) - 1)).toStartOfDay();
        Datetime endDate = startDate.plusDays(DAYS_IN_WEEK - 1).toStartOfDay();
        return new DatetimeRange(startDate, endDate);
    }

    public static boolean is24HourFormat() {
        return DateFormat.is24HourFormat(AppComponents.getContext());
    }

    public static boolean isAfterSupportStart(Datetime day) {
        return day.isBefore(SupportDateTime.getMinDatetime(), true);
    }

    private static boolean isWeekStartMonday() {
        return Settings.getInstance().getWeekStartDay() == WeekStartDay.MONDAY;
    }

    public static boolean isOutOfYearRange(Datetime date) {
        return !isInSupportYears(date);
    }

    public static boolean isInWeek(Datetime start, Datetime target) {
        int firstDayOfWeek = Settings.getInstance().getFirstDayOfWeek();
        return isInWeekStartingAt(start, target, firstDayOfWeek);
    }

    /**
     * The target is cut to its start of day because the week range ends at midnight of its last
     * day; without that, a later time on the last day would fall outside.
     */
    public static boolean isInWeekStartingAt(Datetime weekStart, Datetime target, int firstDayOfWeek) {
        return weekRangeByStart(weekStart, firstDayOfWeek).contains(target.clone().toStartOfDay());
    }

    /**
     * Compares years only, inclusively, so any date in the first or last supported year passes
     * whatever its month.
     */
    public static boolean isInSupportYears(Datetime date) {
        int year = date.getYear();
        return SupportDateTime.getMinDatetime().getYear() <= year
                && year <= SupportDateTime.getMaxDatetime().getYear();
    }

    public static boolean isToday(Datetime target) {
        if (target == null) {
            return false;
        }

        return isSameDay(Datetime.now(), target);
    }

    /**
     * On a tie, b is returned; later behaves the same way.
     */
    public static Datetime earlier(Datetime a, Datetime b) {
        if (a.isEarlierThan(b)) {
            return a;
        }
        return b;
    }

    public static Datetime later(Datetime a, Datetime b) {
        if (a.isLaterThan(b)) {
            return a;
        }
        return b;
    }

    private static int sundayOffset(Datetime startDate) {
        return startDate.getDayOfWeek() == SUNDAY_DAY_OF_WEEK ?
                (isWeekStartMonday() ? 1 : 0) : 0;
    }

    /**
     * If either argument is null, startDate is returned, possibly null. Otherwise a clone of
     * endDate gets startDate's date through setDate. If that is earlier than startDate, the result
     * is that value moved one day back with endDate's time set on it; in every other case
     * startDate itself is returned.
     */
    @Nullable
    public static Datetime clampedEndDate(@Nullable Datetime endDate, @Nullable Datetime startDate) {
        if (endDate == null || startDate == null) {
            return startDate;
        }

        Datetime newEndDate = endDate.clone().setDate(startDate);
        if (newEndDate.isEarlierThan(startDate)) {
            return newEndDate.plusDays(-1).setTime(endDate);
        } else {
            return startDate;
        }
    }

    /**
     * Positive when second is later than first.
     */
    public static long millisDifference(Datetime first, Datetime second) {
        return second.getTimeInMillis() - first.getTimeInMillis();
    }

}
