/*
 * Holds a mutable pair of start and end datetimes. It offers factories for common spans (a year, a
 * day, an hour slot), in-place shifting, containment and overlap tests, day and duration
 * arithmetic, and several text renderings. The public fields and setters let callers replace
 * either bound directly, and most instance methods read or mutate the held Datetime objects, so a
 * range shared between callers sees every change. validate is where a reversed range is repaired
 * and the supported date window is enforced.
 */
package com.nhn.android.calendar.support.date;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.support.util.Period;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DatetimeRange implements Cloneable {
    public Datetime start;
    public Datetime end;

    public DatetimeRange() {
    }

    public DatetimeRange(DatetimeRange range) {
        this(range.getStart(), range.getEnd());
    }

    /**
     * Months count from 0 here, so this spans January 1 at the start of the day to December 31 at
     * its end.
     */
    public static DatetimeRange ofYear(int year) {
        DatetimeRange range = new DatetimeRange();
        range.start = new Datetime(year, 0, 1);
        range.end = new Datetime(year, 11, 31).toEndOfDay();
        return range;
    }

    public static DatetimeRange of(Datetime start, Datetime end) {
        return new DatetimeRange(start, end);
    }

    /**
     * The range holds its own clone of each argument, whereas setStart and setEnd store the very
     * object passed in.
     */
    public DatetimeRange(Datetime start, Datetime end) {
        if (start == null || end == null) {
            throw new RuntimeException("start or end cannot be null");
        }

        this.start = start.clone();
        this.end = end.clone();
    }

    /**
     * Called from validate. A start after the end is repaired by moving the end to one hour past
     * the start; equal bounds are left as they are.
     */
    private void normalize() {
        if (start.compareTo(end) <= 0) {
            return;
        }

        end = start.plusHours(1);
    }

    public static Datetime supportDateOffset(int years) {
        Datetime offset = SupportDateTime.getMinDatetime();
        offset.addYears(years);
        return offset;
    }

    public static DatetimeRange ofDay(String datetime) {
        DatetimeRange range = new DatetimeRange();
        range.setStart(new Datetime(datetime).toStartOfDay());
        range.setEnd(new Datetime(datetime).toEndOfDay());

        return range;
    }

    public static DatetimeRange ofHalfHourSlot(String datetime) {
        DatetimeRange range = new DatetimeRange();
        Datetime min = new Datetime(datetime);
        Datetime max;

        // After 23:30 the slot ends at the next midnight; otherwise the start is rounded up to the next half hour.
        if (23 == min.getHour() && min.getMinute() > 30) {
            max = min.plusDays(1).clone();
            max.toStartOfDay();
        } else {
            // Worked cases: 10:00 gives 10:00–11:00; 10:15 and 10:30 give 10:30–11:30; 10:45 gives
            // 11:00–12:00; 23:45 keeps its start unchanged and ends at the following midnight.
            if (min.getMinute() > 30) {
                min.addHours(1);
                min.setMinute(0);
            } else if (min.getMinute() == 0) {
                min.setMinute(0);
            } else {
                min.setMinute(30);
            }
            min.setSecond(0);

            max = min.plusHours(1);
        }

        range.setStart(min);
        range.setEnd(max);

        return range;
    }

    /**
     * The end drops its year only when both datetimes fall in the same year, so a range within one
     * year shows the year just once.
     */
    public static String formatCompactRange(Datetime startDatetime, Datetime endDatetime) {
        String result = startDatetime.formatWithYear() + " - ";
        if (startDatetime.getYear() == endDatetime.getYear()) {
            result += endDatetime.formatWithoutYear();
        } else {
            result += endDatetime.formatWithYear();
        }
        return result;
    }

    public static String formatFromTo(Datetime startDatetime, Datetime endDatetime) {
        return String.format(ResourceUtils.getString(R.string.from_to),
                startDatetime.formatWithYear(), endDatetime.formatWithYear());
    }

    public static String formatTimeRange(Datetime startDatetime, Datetime endDatetime) {
        String result = startDatetime.formatWithoutYear() + " - ";
        result += endDatetime.formatWithoutYear();
        return result;
    }

    /**
     * The dates are compared as formatted strings. When they match, only the end time is appended;
     * otherwise the full end date and time are appended.
     */
    public static String formatDateRange(Datetime startDatetime, Datetime endDatetime) {
        String result = startDatetime.formatDateTime() + " - ";
        if (startDatetime.formatDate().equals(endDatetime.formatDate())) {
            result += endDatetime.formatTime();
        } else {
            result += endDatetime.formatDateTime();
        }
        return result;
    }

    /**
     * Three layouts: identical datetimes give one text; same-day pairs join two display texts with
     * " ~ "; all other pairs use the long or short form, depending on formal.
     */
    public static String toDisplayString(Datetime startDatetime, Datetime endDatetime, boolean formal) {
        StringBuilder sb = new StringBuilder();
        if (startDatetime.equals(endDatetime)) {
            sb.append(startDatetime.toDisplayText());
        } else if (startDatetime.isSameDay(endDatetime, true)) {
            sb.append(startDatetime.toDisplayText());
            sb.append(" ~ ");
            sb.append(endDatetime.toDisplayText());
        } else {
            if (formal) {
                sb.append(startDatetime.toLongDisplayText());
                sb.append(" ~ ");
                sb.append(endDatetime.toLongDisplayText());
            } else {
                sb.append(startDatetime.toShortDisplayText());
                sb.append(" ~ ");
                sb.append(endDatetime.toShortDisplayText());
            }
        }
        return sb.toString();
    }

    /**
     * Applies the period to both bounds in place and returns this for chaining; a null period
     * leaves the range unchanged.
     */
    public DatetimeRange withPeriod(Period period) {
        if (period != null) {
            period.apply(this.start);
            period.apply(this.end);
        }
        return this;
    }

    /**
     * Each shift method moves both bounds by the same amount in place and returns this, so calls
     * can be chained.
     */
    public DatetimeRange shiftYears(int years) {
        this.start.addYears(years);
        this.end.addYears(years);
        return this;
    }

    public DatetimeRange shiftMonths(int months) {
        this.start.addMonths(months);
        this.end.addMonths(months);
        return this;
    }

    public DatetimeRange shiftDays(int days) {
        this.start.addDays(days);
        this.end.addDays(days);
        return this;
    }

    public DatetimeRange shiftHours(int hours) {
        this.start.addHours(hours);
        this.end.addHours(hours);
        return this;
    }

    public void setEndDate(int year, int month, int day) {
        this.end.setDate(new Datetime(year, month, day));
    }

    public void setEndTime(int hourOfDay, int minute) {
        this.end.setHour(hourOfDay);
        this.end.setMinute(minute);
        this.end.setSecond(0);
    }

    public void setStartDate(int year, int month, int day) {
        this.start.setDate(new Datetime(year, month , day));
    }

    public void setStartTime(int hourOfDay, int minute) {
        this.start.setHour(hourOfDay);
        this.start.setMinute(minute);
        this.start.setSecond(0);
    }

    public void setTimeZone(TimeZone timeZone) {
        this.start.setTimeZone(timeZone);
        this.end.setTimeZone(timeZone);
    }

    public String formatWith(String format) {
        return this.start.toString(format) + " - " + this.end.toString(format);
    }

    /**
     * normalize runs first so that a reversed range is repaired before the bounds are checked.
     * Throws CalendarException with NOT_IN_SUPPORT_RANGE when the start is before the minimum or
     * the end is after the maximum supported datetime.
     */
    public void validate() {
        normalize();

        if (this.start.compareTo(SupportDateTime.getMinDatetime()) < 0) {
            throw new CalendarException(ErrorCode.NOT_IN_SUPPORT_RANGE);
        }

        if (this.end.compareTo(SupportDateTime.getMaxDatetime()) > 0) {
            throw new CalendarException(ErrorCode.NOT_IN_SUPPORT_RANGE);
        }
    }

    @Override
    public DatetimeRange clone() {
        return new DatetimeRange(start, end);
    }

    /**
     * Inclusive at both ends: a datetime equal to start or end counts as inside.
     */
    public boolean contains(Datetime datetime) {
        return datetime.compareTo(this.start) >= 0 && this.end.compareTo(datetime) >= 0;
    }

    public boolean containsRange(DatetimeRange range) {
        return containsRangeBounds(range, false);
    }

    /**
     * Compares start with start and end with end by day, passing inclusive on to isSameDay. It
     * does not test whether one range lies inside the other.
     */
    public boolean containsRangeBounds(DatetimeRange range, boolean inclusive) {
        return getStart().isSameDay(range.getStart(), inclusive) && getEnd().isSameDay(range.getEnd(), inclusive);
    }

    public int spanDays() {
        return dayDifference() + 1;
    }

    /**
     * Both bounds are cut to the start of their day before subtracting, and the absolute value
     * makes the result independent of order. Example: March 1 22:00 to March 3 01:00 gives 2, so
     * spanDays returns 3.
     */
    public int dayDifference() {
        return (int)(Math.abs(this.start.clone().toStartOfDay().getTimeInMillis()
                - this.end.clone().toStartOfDay().getTimeInMillis()) / 86400000L);
    }

    /**
     * Throws DATE_RANGE_NOT_INITIALIZED while the bound is still null, as it is after the
     * no-argument constructor.
     */
    public Datetime getEnd() {
        if (this.end == null) {
            throw new CalendarException(ErrorCode.DATE_RANGE_NOT_INITIALIZED);
        }
        return this.end;
    }

    public Datetime getStart() {
        if (this.start == null) {
            throw new CalendarException(ErrorCode.DATE_RANGE_NOT_INITIALIZED);
        }
        return this.start;
    }

    /**
     * Minutes are truncated before dividing, so 90 minutes 59 seconds yields 1.5.
     */
    public double getHours() {
        long diffMinute = TimeUnit.MILLISECONDS.toMinutes(this.durationMillis());
        return diffMinute / 60.0;
    }

    public int dayCountDate() {
        return dayOffsetDate() + 1;
    }

    public int dayOffsetDate() {
        return this.start.daysUntil(this.end);
    }

    public Period toPeriod() {
        return new Period(getStart(), getEnd());
    }

    public Datetime startPlus(int days) {
        if (this.start == null) {
            throw new CalendarException(ErrorCode.DATE_RANGE_NOT_INITIALIZED);
        }

        return this.start.plusDays(days);
    }

    public long durationMillis() {
        if (this.start == null || this.end == null) {
            throw new RuntimeException("start or end cannot be null");
        }
        return this.start.millisUntil(this.end);
    }

    /**
     * Identity comparison only: two separate ranges with the same bounds are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    public boolean encloses(DatetimeRange that) {
        return this.contains(that.start) && this.contains(that.end);
    }

    public boolean overlaps(DatetimeRange that) {
        return overlapsStrict(that, false);
    }

    /**
     * When isMiddleDay is set, or the range starts and ends at the same formatted instant, the end
     * check uses isAfterOrSame, so an end touching that's start still counts. Otherwise it uses
     * isAfter.
     */
    public boolean overlapsStrict(DatetimeRange that, boolean isMiddleDay) {
        if (isMiddleDay || this.start.toString().equals(this.end.toString())) {
            return this.end.isAfterOrSame(that.getStart(), isMiddleDay) && this.start.isBefore(that.getEnd(), isMiddleDay);
        } else {
            return this.end.isAfter(that.getStart(), isMiddleDay) && this.start.isBefore(that.getEnd(), isMiddleDay);
        }
    }

    public boolean partiallyContains(DatetimeRange datetimeRange) {
        return this.contains(datetimeRange.getStart()) || this.contains(datetimeRange.getEnd());
    }

    /**
     * True when start and end fall on the same day. Also true when the end is midnight and lies
     * exactly one day after the start, for example 00:00 on the 4th to 00:00 on the 5th.
     */
    public boolean isMultiDay() {
        return start.isSameDay(end, true) ||
                (end.getHour() == 0 && end.getMinute() == 0 && start.plusDays(1).isEqualTo(this.end));
    }

    public void setEnd(Datetime end) {
        this.end = end;
    }

    public void setStart(Datetime start) {
        this.start = start;
    }

    /**
     * Splits the absolute duration into days, hours and minutes: sec1 holds the minutes within the
     * hour and minute1 the hours within the day. Example: 90,061,000 ms gives day 1, minute1 1 and
     * sec1 1. Zero parts are omitted, the trailing space is trimmed, and a negative duration is
     * wrapped as -(...).
     */
    public String durationText() {
        long diff = durationMillis();
        int sign = 1;
        if (diff < 0) {
            diff *= -1;
            sign = -1;
        }
        long sec  = diff / 1000;
        int minute = (int)sec / 60;
        int sec1 = minute % 60;
        int hour = minute / 60;
        int minute1 = hour % 24;
        int day = hour / 24;
        String s = "";
        if (day != 0) {
            s = day + ResourceUtils.getString(R.string.day) + " ";
        }
        if (minute1 != 0) {
            s += minute1 + ResourceUtils.getString(R.string.time) + " ";
        }
        if (sec1 != 0) {
            s += sec1 + "분";
        }

        if (s.endsWith(" ")) {
            s = s.substring(0, s.length() - 1);
        }

        if (sign < 0) {
            return "-(" + s + ")";
        }

        return s;
    }

    @Override
    public String toString() {
        return this.start.toString() + " - " + this.end.toString();
    }
}
