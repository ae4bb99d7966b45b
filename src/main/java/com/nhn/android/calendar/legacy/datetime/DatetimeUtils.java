/*
 * Static helpers that place Datetime values on the supported calendar span: they count days and
 * weeks from SupportDateTime's minimum, build seven-day week ranges for Sunday- or Monday-first
 * layouts, and compare, pick or clamp dates. Day and week counts go through DatetimeRange and
 * JodaDateTime, and weekStart is an int matched against SUNDAY or WeekStartDay.MONDAY.
 */
package com.nhn.android.calendar.legacy.datetime;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.model.date.WeekStartDay;

import java.util.TimeZone;

/**
 * Datetime 관련 유틸리티 클래스.
 */
public class DatetimeUtils {

    /**
     * Same numbering as Calendar.SUNDAY; getWeekdayIndex treats every other weekStart value as
     * Monday-first.
     */
    private static final int SUNDAY = 1;
    private static final int DAYS_PER_WEEK = 7;

    /**
     * 두 날짜가 년, 월, 일이 모두 같은지 비교한다.
     * 주어진 두 값은 동일한 TimeZone이라고 가정한다.
     *
     * @param d1
     *            첫 번째 날짜
     * @param d2
     *            두 번째 날짜
     * @return 같은 지 여부
     */
    public static boolean isSameDate(Datetime d1, Datetime d2) {
        // Uses refreshDayOfMonth for the day part; values in different zones can put the same
        // instant on different dates.
        return d1.getYear() == d2.getYear() &&
                d1.getMonth() == d2.getMonth() &&
                d1.refreshDayOfMonth() == d2.refreshDayOfMonth();
    }

    public static int getDaysSinceMin(Datetime start) {
        return JodaDateTime.daysBetween(SupportDateTime.getMinDateTime(), start.clone());
    }

    /**
     * 시스템이 지원하는 날짜 범위 시작부터 {@code duration}일 이후의 날짜를 리턴한다.
     *
     * @param duration
     *            시작일로부터의 기간 (음수 가능)
     * @return 해당 기간 이후의 {@link Datetime} 객체
     */
    public static Datetime minDateTimeAt(int duration) {
        return DatetimeRange.minDateTimeOffset(duration);
    }

    public static DatetimeRange getWeekRangeAt(int position, int weekStart) {
        return getWeekRange(SupportDateTime.getMinDateTime().addWeeks(position), weekStart);
    }

    public static int getWeekCount(DatetimeRange dateRange) {
        // Counts whole weeks from the minimum to the range's end, rounding down: 20 days between
        // gives 2. The range start plays no part.
        DatetimeRange rangeByMinDate = new DatetimeRange(SupportDateTime.getMinDateTime(), dateRange.end.clone());
        return rangeByMinDate.getDaysBetween() / DAYS_PER_WEEK;
    }

    public static int getTotalDays() {
        Datetime min = SupportDateTime.getMinDateTime();
        Datetime max = SupportDateTime.getMaxDateTime();
        return Datetime.countDaysInclusive(min, max);
    }

    public static int getTotalWeeks() {
        int totalDays = getTotalDays();
        int totalWeeks = totalDays / DAYS_PER_WEEK;
        // Rounds up, so a partial final week counts: 15 days give 2 full weeks plus 1 day,
        // returning 3.
        return totalDays % DAYS_PER_WEEK > 0 ? totalWeeks + 1 : totalWeeks;
    }

    public static int getMonthCellCount(Datetime date, int weekStart) {
        // Adds one to the week-of-year of the month's last day when the month begins on a Sunday
        // in a Monday-first layout, since that Sunday then fills a leading week alone.
        Datetime firstDate = date.clone().setDayOfMonth(1);
        int firstWeekOffset = getFirstWeekOffset(firstDate, weekStart);
        Datetime lastDate = firstDate.clone().plusMonths(1).plusDays(-1);
        int weekOfYear = lastDate.getWeekOfYear(weekStart);
        return weekOfYear + firstWeekOffset;
    }

    private static int getFirstWeekOffset(Datetime firstDate, int weekStart) {
        if (firstDate.getDayOfWeek() == SUNDAY && isMondayStart(weekStart)) {
            return 1;
        }

        return 0;
    }

    public static DatetimeRange getWeekRange(Datetime start, int weekStart) {
        // The weekday index is 1-based for the chosen layout, so offset is the days back to the
        // week's first day: with Monday start a Wednesday (ISO 3) steps back 2 days, and the range
        // ends six days later, both ends at start of day.
        int offset = getWeekdayIndex(start, weekStart) - 1;
        Datetime weekFirstDate = start.plusDays(-offset).setStartOfDay();
        Datetime end = weekFirstDate.plusDays(DAYS_PER_WEEK - 1).setStartOfDay();
        return new DatetimeRange(weekFirstDate, end);
    }

    private static int getWeekdayIndex(Datetime datetime, int weekStart) {
        return weekStart == SUNDAY ? datetime.getDayOfWeek() : datetime.getIsoDayOfWeek();
    }

    public static boolean is24HourFormatForApp() {
        return DateFormat.is24HourFormat(ContextLocator.getApplicationContext());
    }

    public static boolean is24HourFormatWith(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    public static boolean isToday(Datetime time) {
        if (time == null) {
            return false;
        }

        return isSameDate(Datetime.now(), time);
    }

    public static boolean isMinDateTime(Datetime datetime) {
        // True for the minimum itself or anything earlier, with milliseconds ignored.
        return datetime.isNotAfter(SupportDateTime.getMinDateTime(), true);
    }

    public static boolean isInSupportRange(Datetime datetime) {
        int year = datetime.getYear();
        // Compares years only, so any date in the first or last supported year passes even outside
        // the exact bounds.
        return SupportDateTime.getMinDateTime().getYear() <= year && year <= SupportDateTime.getMaxDateTime().getYear();
    }

    private static boolean isMondayStart(int weekStart) {
        return WeekStartDay.get(weekStart) == WeekStartDay.MONDAY;
    }

    public static Datetime getLater(Datetime start, Datetime end) {
        // On a tie both getLater and getEarlier return end.
        return (start.isAfter(end)) ? start : end;
    }

    public static Datetime getEarlier(Datetime start, Datetime end) {
        return (start.isBefore(end)) ? start : end;
    }

    /**
     * {@code start}를 기준으로 {@code end}의 시각을 맞춘 값이 {@code end}보다 늦으면 하루 앞당겨 보정한 값을,
     * 그렇지 않으면 {@code end}를 그대로 반환한다.
     */
    @Nullable
    public static Datetime getClampedEnd(@Nullable Datetime start, @Nullable Datetime end) {
        // Null input or the infinite end value come back unchanged; the work is done on a clone of
        // start so the caller's value is not altered.
        if (start == null || end == null ||
                end.equals(SupportDateTime.getInfiniteDateTime())) {
            return end;
        }

        Datetime normalEnd = start.clone().setDateFrom(end);
        if (normalEnd.isAfter(end)) {
            return normalEnd.setTimeFrom(start).plusDays(-1);
        }

        return end;
    }

    public static long getMillisDiff(Datetime startTime, Datetime endTime) {
        return endTime.getEpochMillis() - startTime.getEpochMillis();
    }

    public static long getOffsetMillisDiff(Datetime startDateTime, Datetime endDateTime, TimeZone timeZone) {
        // Adding the offset change to the raw gap gives the wall-clock difference: in New York
        // from 01:00 EST to 04:00 EDT the instants are 2 hours apart, the offset goes from -5h to
        // -4h, and the result is 3 hours.
        long offsetStart = timeZone.getOffset(startDateTime.getEpochMillis());
        long offsetEnd = timeZone.getOffset(endDateTime.getEpochMillis());

        return getMillisDiff(startDateTime, endDateTime) + (offsetEnd - offsetStart);
    }
}
